/*
 * Supplier whose mode picks the call made on each get. Mode 0 passes the stored object as a
 * Context to ExoPlayer.Builder.u. Any other mode casts it to SimpleBasePlayer.State for
 * SimpleBasePlayer.k.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerFactory implements Supplier {

  public final int mode;

  public final Object context;

  public PlayerFactory(Object context, int mode) {
    this.mode = mode;
    this.context = context;
  }

  @Override
  public final Object get() {
    switch (this.mode) {
      case 0:
        return ExoPlayer.Builder.u((Context) context);
    }
    return SimpleBasePlayer.k((SimpleBasePlayer.State) context);
  }
}
