/*
 * Scores one way of filling a fixed width with small, medium and large items, and searches count
 * combinations for the cheapest. The constructor clamps and snaps the small size, derives the
 * large size so the row adds up to the baseline with medium at the midpoint, trades up to a tenth
 * of the medium width toward the requested large size, then sets cost. bestArrangement builds one
 * instance per count combination with a rising priority and keeps the lowest cost.
 */
package unnamed;

import androidx.core.math.MathUtils;

public final class LayoutArrangement {
	public final int largeCount;
	public final int priority;

	public float smallSize;
	public int smallCount;
	public float mediumSize;
	public int mediumCount;
	public float largeSize;
	/**
	 * Set to Float.MAX_VALUE when the derived sizes break the required small < medium < large
	 * order.
	 */
	public final float cost;

	public LayoutArrangement (int priority, float requestedSmallSize, float minItem, float maxItem, int smallCount, float mediumSize, int mediumCount, float largeSize, int largeCount, float baselineSize) {
		this.priority = priority;

		// Actual item size may be clamped if below the minimum or above the maximum
		float clampedSmallSize = MathUtils.clamp (requestedSmallSize, minItem, maxItem);

		this.smallSize = clampedSmallSize;
		this.smallCount = smallCount;
		this.mediumSize = mediumSize;
		this.mediumCount = mediumCount;
		this.largeSize = largeSize;
		this.largeCount = largeCount;

		final float freeWidth = baselineSize - (smallSize * smallCount + (mediumSize * mediumCount + largeSize * largeCount));

		// Snap clamped small size properly to exactly match the baseline size
		if (smallCount > 0 && freeWidth > 0) {
			// Example: baseline 100, requested small 10 (min 5, max 20), two small, no medium, two
			// large of 30: free width is 20, small grows by min(10, 10) to 20, large becomes (100
			// - 40) / 2 = 30, so cost is 0.
			clampedSmallSize += Math.min (freeWidth / smallCount, maxItem - this.smallSize);
			this.smallSize = clampedSmallSize;
		} else if (smallCount > 0 && freeWidth < 0) {
			clampedSmallSize += Math.max (freeWidth / smallCount, minItem - this.smallSize);
			this.smallSize = clampedSmallSize;
		}

		// Medium items sit halfway between small and large
		if (smallCount <= 0) clampedSmallSize = 0;
		this.smallSize = clampedSmallSize;
		this.largeSize = (baselineSize - (smallSize * (smallCount + .5f * mediumCount))) / (largeCount + .5f * mediumCount);
		this.mediumSize = .5f * (smallSize + this.largeSize);

		if (mediumCount > 0 && largeSize != this.largeSize) {
			// Shift up to a tenth of the medium width towards or away from the large items
			final float availableWidthFromMedium = this.mediumSize * .1f * mediumCount;
			final float requiredWidthFromMedium = (largeSize - this.largeSize) * largeCount;
			final float delta = Math.min (Math.abs (requiredWidthFromMedium), availableWidthFromMedium);

			if (requiredWidthFromMedium > 0) {
				this.mediumSize -= delta / mediumCount;
				this.largeSize += delta / largeCount;
			} else {
				this.mediumSize += delta / mediumCount;
				this.largeSize -= delta / largeCount;
			}
		}

		// Arrangement cost - difference between actual and baseline large item size, weighted by priority
		if (largeCount > 0 && this.smallCount > 0 && mediumCount > 0) {
			// A negated comparison is also true when a size is NaN, so such candidates get
			// Float.MAX_VALUE too.
			if (!(this.largeSize > this.mediumSize) || !(this.mediumSize > smallSize)) {
				cost = Float.MAX_VALUE;
				return;
			}
		} else if (largeCount > 0 && this.smallCount > 0 && !(this.largeSize > smallSize)) {
			cost = Float.MAX_VALUE;
			return;
		}

		// The same size gap costs more for later candidates, since priority rises by one per
		// candidate.
		cost = priority * Math.abs (largeSize - this.largeSize);
	}

	public static LayoutArrangement bestArrangement (float totalWidth, float requestedSmallSize, float minItem, float maxItem, int[] sc, float med, int[] mc, float large, int[] lc) {
		int priority = 1;

		LayoutArrangement best = null;

		for (int l : lc) {
			for (int m : mc) {
				for (int s : sc) {
					final LayoutArrangement arr = new LayoutArrangement (priority++, requestedSmallSize, minItem, maxItem, s, med, m, large, l, totalWidth);

					// Strict < keeps the earliest candidate on ties; if any count array is empty,
					// no candidate is built and null is returned.
					if ((best == null) || (arr.cost < best.cost)) {
						if (arr.cost == 0f) return arr;
						best = arr;
					}
				}
			}
		}

		return best;
	}

	@Override
	public final String toString () {
		return "Arrangement [priority=" + priority + ", smallCount=" + smallCount + ", smallSize=" + smallSize + ", mediumCount=" + mediumCount + ", mediumSize=" + mediumSize + ", largeCount=" + largeCount + ", largeSize=" + largeSize + ", cost="
				+ cost + "]";
	}
}
