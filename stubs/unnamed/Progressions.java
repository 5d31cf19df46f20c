// Stand-in for kotlin.internal.ProgressionUtilKt.getProgressionLastElement: the last value a stepped range reaches.
package unnamed;

public final class Progressions {
    public static int lastElement(int start, int end, int step) {
        if (step > 0) return start >= end ? end : end - diffMod(end, start, step);
        return start <= end ? end : end + diffMod(start, end, -step);
    }

    private static int diffMod(int a, int b, int c) {
        return Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c);
    }
}
