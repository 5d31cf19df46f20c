// Stand-in for kotlin.Pair as the app's copy of OkHttp Headers names it: a name/value pair.
package unnamed;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
