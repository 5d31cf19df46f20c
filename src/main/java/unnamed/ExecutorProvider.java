/*
 * Provider whose get() returns the result of ExecutorsRegistrar.c(), called again on each get().
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

public final class ExecutorProvider implements Provider
{
	@Override
	public final Object get()
	{
		return ExecutorsRegistrar.c();
	}
}
