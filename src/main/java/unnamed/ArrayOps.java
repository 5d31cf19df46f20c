/*
 * Static helpers for arrays and ranges. They cover null-tolerant comparison, copying ranges of
 * primitive and object arrays, filling, and conversion of a long read as unsigned. They also find
 * the last element of an integer progression and pick the larger of two Dp values. The copy and
 * fill helpers end in System.arraycopy or java.util.Arrays. The "WithDefaults" variants take a bit
 * mask: when a bit is set, the matching argument is replaced by a default before the call is
 * delegated.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;

import java.util.Arrays;
import java.util.List;

public class ArrayOps {
    /**
     * Null sorts before any non-null value. Identical references, including two nulls, compare as
     * equal without calling compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        int result;
        if (first == second) {
            result = 0;
        } else if (first == null) {
            result = -1;
        } else if (second == null) {
            result = 1;
        } else {
            result = first.compareTo(second);
        }

        return result;
    }
    public static void copyIntRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        // Calling getClass on a null array throws NullPointerException here, before the copy
        // starts.
        source.getClass();
        destination.getClass();
        // The count copied is endIndex - startIndex. For example, start 2 and end 5 copy elements
        // 2, 3 and 4 to destinationOffset, destinationOffset+1 and destinationOffset+2.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
    public static void copyByteRange(byte[] source, int destinationOffset, int startIndex, byte[] destination, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
    public static void copyCharRange(char[] source, char[] destination, int destinationOffset, int startIndex, int endIndex) {
        destination.getClass();
        source.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyDoubleRange(double[] source, double[] destination, int destinationOffset, int startIndex, int endIndex) {
        destination.getClass();
        source.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
    public static void copyFloatRange(float[] source, int destinationOffset, float[] destination, int startIndex, int endIndex) {
        destination.getClass();
        source.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
    public static void copyLongRange(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        destination.getClass();
        source.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
    public static void copyObjectRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        destination.getClass();
        source.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
    /**
     * Mask bit 2 resets the destination offset to 0, and bit 8 sets the end to source.length. The
     * start is always 0, so mask 10 copies the whole source to the front of destination.
     */
    public static void copyIntRangeWithDefaults(int destinationOffset, int endIndex, int mask, int[] source, int[] destination) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        if ((mask & 8) != 0) {
            endIndex = source.length;
        }

        copyIntRange(destinationOffset, 0, endIndex, source, destination);
    }
    public static void copyFloatRangeWithDefaults(int destinationOffset, float[] source, float[] destination, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        // With bit 8 clear, the end is 6, so the first six source elements are copied. With bit 8
        // set, every element is copied.
        copyFloatRange(source, destinationOffset, destination, 0, (mask & 8) != 0 ? source.length : 6);
    }

    public static void copyLongArrayFrom(long[] source, long[] dest, int destinationOffset) {
        copyLongRange(source, dest, destinationOffset, 0, source.length);
    }

    /**
     * Bit 2 zeroes the destination offset, bit 4 zeroes the start and bit 8 sets the end to
     * source.length. Mask 14 therefore copies all of source to the start of destination.
     */
    public static void copyObjectRangeWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        if ((mask & 8) != 0) {
            endIndex = source.length;
        }

        copyObjectRange(source, destination, destinationOffset, startIndex, endIndex);
    }
    public static byte[] copyOfRangeBytes(byte[] array, int start, int end) {
        byte[] copyOfRange = null;
        array.getClass();
        // Only the end is checked against the length here. Arrays.copyOfRange itself throws for a
        // negative start or a start after the end.
        checkRangeBounds(end, array.length);
        copyOfRange = Arrays.copyOfRange(array, start, end);
        copyOfRange.getClass();
        return copyOfRange;
    }

    public static Object[] copyOfRangeObjects(int beginIndex, int endIndex, Object[] array) {
        Object[] copyOfRange = null;
        array.getClass();
        checkRangeBounds(endIndex, array.length);
        copyOfRange = Arrays.copyOfRange(array, beginIndex, endIndex);
        copyOfRange.getClass();
        return copyOfRange;
    }
    /**
     * An end equal to size is allowed, since it is exclusive. Only an end beyond size reaches
     * MultiRoleAdapter.throwIndexOutOfBounds, which receives the two message fragments and both
     * numbers.
     */
    public static final void checkRangeBounds(int toIndex, int size) {
        if (toIndex > size) {
            MultiRoleAdapter.throwIndexOutOfBounds(") is greater than size (", toIndex, size, "toIndex (");
        }

    }

    public static List asList(Object[] array) {
        List list = null;
        array.getClass();
        list = Arrays.asList(array);
        list.getClass();
        return list;
    }
    public static void fillNulls(int fromIndex, int toIndex, Object[] array) {
        array.getClass();
        Arrays.fill(array, fromIndex, toIndex, (Object)null);
    }
    /**
     * Filling always starts at index 0. Mask bit 4 replaces endIndex with array.length so the
     * whole array is filled.
     */
    public static void fillInts(int[] array, int value, int endIndex, int mask) {
        if ((mask & 4) != 0) {
            endIndex = array.length;
        }
        array.getClass();
        Arrays.fill(array, 0, endIndex, value);

    }
    public static void fillLongs(long[] array, long value) {
        array.getClass();
        Arrays.fill(array, 0, array.length, value);
    }
    /** Converts the value, read as unsigned, to a double. */
    public static final double unsignedLongToDouble(long x) {
        // The top 53 bits are shifted down and scaled back by 2048, and the low 11 bits are added.
        // Each part fits a double exactly. For x = -1 this gives (2^53-1)*2048 + 2047 = 2^64-1,
        // which rounds to 1.8446744073709552E19.
        return (x >>> 11) * 2048.0 + (x & 2047L);
    }
    /**
     * Returns the last value start + k*step that does not pass end. An empty range (start >= end
     * for a positive step, start <= end for a negative one) returns end. For example, start 0, end
     * 10, step 3: endModulo 1, startModulo 0, difference 1, result 9.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            // Java's % keeps the sign of the dividend, so a negative remainder is shifted into
            // 0..step-1. For example, -7 % 3 = -1 becomes 2.
            int endModulo = end % step;
            if (endModulo < 0) {
                endModulo += step;
            }
            int startModulo = start % step;
            if (startModulo < 0) {
                startModulo += step;
            }
            int differenceModulus = (endModulo - startModulo) % step;
            if (differenceModulus < 0) {
                differenceModulus += step;
            }
            return end - differenceModulus;
        } else if (step < 0) {
            if (start <= end) {
                return end;
            }
            // For a negative step the gap is measured from end upward. For example, start 10, end
            // 0, step -3: startModulo 1, endModulo 0, result 0 + 1 = 1, matching the sequence 10,
            // 7, 4, 1.
            int positiveStep = -step;
            int startModulo = start % positiveStep;
            if (startModulo < 0) {
                startModulo += positiveStep;
            }
            int endModulo = end % positiveStep;
            if (endModulo < 0) {
                endModulo += positiveStep;
            }
            int differenceModulus = (startModulo - endModulo) % positiveStep;
            if (differenceModulus < 0) {
                differenceModulus += positiveStep;
            }
            return end + differenceModulus;
        }
        ErrorHelper.fail("Step is zero.");
        return 0;
    }
    /**
     * If the two values compare equal, a is returned.
     */
    public static Comparable maxDp(Dp a, Dp b) {
        a.getClass();
        b.getClass();
        return a.compareTo(b) >= 0 ? a : b;
    }
}
