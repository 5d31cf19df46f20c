/*
 * Abstract holder exposing two byte arrays, one per accessor, for subclasses to supply.
 */
package unnamed;

public abstract class ByteHolder
{
	public abstract byte[] getFirstBytes();

	public abstract byte[] getSecondBytes();
}
