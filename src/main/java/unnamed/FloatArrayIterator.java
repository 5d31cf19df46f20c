/*
 * Walks a float array from front to back and returns each value boxed as a Float. position is the
 * index of the next value, and remove() always throws because the data is read-only.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMutableList;

public final class FloatArrayIterator implements Iterator, KMutableList
{
	public final float[] values;
	public int position;

	public FloatArrayIterator(float[] values)
	{
		super();
		this.values = values;
	}

	@Override
	public final boolean hasNext()
	{
		return this.position < this.values.length;
	}

	@Override
	public final Object next()
	{
		try {
			return this.values[this.position++];
		} catch (ArrayIndexOutOfBoundsException e) {
			// The index expression has already bumped position past the end, so undoing it keeps
			// position at values.length and hasNext() false; the message then goes to
			// ExtractorSource.throwNoSuchElement.
			--this.position;
			ExtractorSource.throwNoSuchElement(e.getMessage());
			return 0.0F;
		}
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
