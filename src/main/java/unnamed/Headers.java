/*
 * Stores header pairs in one flat array that alternates names and values. get scans backwards
 * ignoring case, so a repeated name yields its last value. Equality and hashing compare the raw
 * array by order and case, and toString masks values whose names HeaderUtil flags as sensitive.
 * Builder edits a growable list in the same alternating layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class Headers implements Iterable<Pair<? extends String, ? extends String>>,
        KMappedMarker {

    /**
     * Shared instance with no pairs; its size() is 0.
     */
    public static final Headers EMPTY = new Headers(new String[0]);

    /**
     * Names sit at even indexes, and each value sits at the next index; the constructor keeps the
     * passed array as it is.
     */
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public String get(String str) {
        String[] strings = namesAndValues;

        // Starts at the last name and steps back two at a time, down to the bound from
        // Progressions.lastElement. For example, in [A,1,a,2], get("A") checks index 2 first; "a"
        // matches ignoring case, so it returns 2 when the guard admits that index.
        int i = strings.length - 2;
        int last = Progressions.lastElement(i, 0, -2);
        if (last <= i) {
            while (true) {
                String str2 = strings[i];
                boolean equal = str.equalsIgnoreCase(str2);
                if (equal) {
                    break;
                }
                if (i == last) {
                    return null;
                }
                i -= 2;
            }
            i += 1;
            return strings[i];
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;

        Headers otherHeaders;
        boolean isHeaders = other instanceof Headers;
        if (isHeaders) {
            otherHeaders = (Headers)other;
            String[] otherArray = otherHeaders.namesAndValues;
            // Order and case both count: [A,1] and [a,1] are unequal even though get treats them
            // alike.
            result = Arrays.equals(namesAndValues, otherArray);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        String[] array = namesAndValues;
        return Arrays.hashCode(array);
    }

    @Override
    public Iterator<Pair<? extends String, ? extends String>> iterator() {
        // Builds every pair up front, so the iterator reflects the array as it was when iterator()
        // was called.
        int size = size();
        Pair<String, String>[] pairs = new Pair[size];
        for (int i = 0; i < size; i++) {
            String name = HeadersCommon.name(this, i);
            String value = HeadersCommon.value(this, i);
            Pair<String, String> pair = new Pair<>(name, value);
            pairs[i] = pair;
        }
        ArrayIterator<Pair<? extends String, ? extends String>> iter = new ArrayIterator<>(pairs);
        Iterator<Pair<? extends String, ? extends String>> iterator = iter;
        return iterator;
    }

    public int size() {
        // An odd trailing entry is not counted.
        return namesAndValues.length / 2;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        int size = size();
        for (int i = 0; i < size; i++) {
            String name = HeadersCommon.name(this, i);
            String value = HeadersCommon.value(this, i);
            builder.append(name);
            builder.append(": ");

            String secret = "██";
            boolean isSecure = HeaderUtil.isSensitive(name);
            if (isSecure) {
                value = secret;
            }
            builder.append(value);
            String lineEnd = "\n";
            builder.append(lineEnd);
        }

        return builder.toString();
    }

    public static final class Builder {
        public final ArrayList<String> namesAndValues = new ArrayList(20);

        /**
         * Compares each name ignoring case. After removing a name and the value that slides into
         * its slot, i steps back two, so the next pair, now shifted to i, is checked too. For
         * example, [X,1,x,2,Y,3] with x removed leaves [Y,3].
         */
        public final void removeAll(String name) {
            int i = 0;
            while (i < namesAndValues.size()) {
                boolean matches = name.equalsIgnoreCase(namesAndValues.get(i));
                if (matches) {
                    namesAndValues.remove(i);
                    namesAndValues.remove(i);
                    i -= 2;
                }
                i += 2;
            }
            return;
        }
    }
}
