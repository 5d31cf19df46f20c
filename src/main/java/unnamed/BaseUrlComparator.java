/*
 * Adapts BaseUrlExclusionList's static comparison to a raw Comparator; both arguments must be
 * BaseUrl instances, or compare throws ClassCastException.
 */
package unnamed;

import androidx.media3.exoplayer.dash.BaseUrlExclusionList;
import androidx.media3.exoplayer.dash.manifest.BaseUrl;

import java.util.Comparator;

/**
 * Orders {@link BaseUrl} instances as {@link BaseUrlExclusionList} does.
 */
public final class BaseUrlComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    return BaseUrlExclusionList.a((BaseUrl) first, (BaseUrl) second);
  }
}
