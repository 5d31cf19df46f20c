/*
 * Supplier whose get returns DefaultMediaNotificationProvider.a() on each call.
 */
package unnamed;

import androidx.media3.session.DefaultMediaNotificationProvider;

public final class MediaNotificationSupplier implements Supplier {
  @Override
  public final Object get() {
    return DefaultMediaNotificationProvider.a();
  }
}
