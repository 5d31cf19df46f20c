/*
 * One adapter serving two library callbacks over three stored objects, whose meaning depends on
 * which interface is called. create casts them to track selection parameters and two strings and
 * passes them, with its own arguments, to DefaultTrackSelector.g. invoke casts them to an event
 * time, load event info and media load data for DefaultAnalyticsCollector.Z with the given
 * listener.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class TrackInfoFactoryAdapter
    implements DefaultTrackSelector.TrackInfo.Factory, ListenerSet.Event {

  /**
   * Holds the first argument of whichever call is made: the parameters for create, or the event
   * time for invoke.
   */
  public final Object parameters;
  public final Object rendererId;
  public final Object trackType;

  public TrackInfoFactoryAdapter(Object parameters, Object rendererId, Object trackType) {
    this.parameters = parameters;
    this.rendererId = rendererId;
    this.trackType = trackType;
  }

  @Override
  public List create(int i, TrackGroup trackGroup, int[] supportedTrackTypes) {
    return DefaultTrackSelector.g(
        (DefaultTrackSelector.Parameters) parameters,
        (String) rendererId,
        (String) trackType,
        i,
        trackGroup,
        supportedTrackTypes);
  }

  @Override
  public void invoke(Object listener) {
    DefaultAnalyticsCollector.Z(
        (AnalyticsListener.EventTime) parameters,
        (LoadEventInfo) rendererId,
        (MediaLoadData) trackType,
        (AnalyticsListener) listener);
  }
}
