/*
 * Generic single-method callback; onResult takes an untyped Object rather than T.
 */
package unnamed;

public interface ResultCallback<T>
{
	void onResult(Object result);
}
