/*
 * Firebase ComponentFactory whose create passes the ComponentContainer straight to
 * DatabaseRegistrar.a and returns that result unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.database.DatabaseRegistrar;

public final class DatabaseComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return DatabaseRegistrar.a(componentContainer);
    }
}
