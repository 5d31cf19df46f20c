/*
 * Transform that casts its input to Void and returns MediaSessionService.e of it.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

public final class MediaSessionMapper implements Transform {
  @Override
  public final Object apply(Object obj) {
    return MediaSessionService.e((Void) obj);
  }
}
