/*
 * Implements every callback it declares from the media3 Player.Listener interface with an empty
 * body marked final. Because each of them is final, a subclass cannot override any of these
 * callbacks and so cannot react to player events through them; it only gets an object that can be
 * registered as a listener. The class is abstract, so it must still be subclassed before an
 * instance exists.
 */
package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

// Player listener whose callbacks all do nothing
public abstract class PlayerListenerAdapter implements Player.Listener {
	@Override
	public final void onAudioAttributesChanged (AudioAttributes audioAttributes) {}
	@Override
	public final void onAudioSessionIdChanged (int audioSessionId) {}
	@Override
	public final void onAvailableCommandsChanged (Player.Commands availableCommands) {}
	@Override
	public final void onCues (CueGroup cueGroup) {}
	@Override
	public final void onDeviceInfoChanged (DeviceInfo deviceInfo) {}
	@Override
	public final void onDeviceVolumeChanged (int volume, boolean muted) {}
	/**
	 * onEvents receives the player together with the set of events raised in one round; here that
	 * combined report is dropped as well.
	 */
	@Override
	public final void onEvents (Player player, Player.Events events) {}
	@Override
	public final void onIsLoadingChanged (boolean isLoading) {}
	/**
	 * onLoadingChanged and onIsLoadingChanged are both declared by Player.Listener for the same
	 * loading state, so both are stubbed.
	 */
	@Override
	public final void onLoadingChanged (boolean isLoading) {}
	@Override
	public final void onMaxSeekToPreviousPositionChanged (long maxSeekToPreviousPositionMs) {}
	@Override
	public final void onMediaItemTransition (MediaItem mediaItem, int reason) {}
	@Override
	public final void onMetadata (Metadata metadata) {}
	@Override
	public final void onPlayWhenReadyChanged (boolean playWhenReady, int reason) {}
	@Override
	public final void onPlaybackParametersChanged (PlaybackParameters playbackParameters) {}
	@Override
	public final void onPlaybackSuppressionReasonChanged (int playbackSuppressionReason) {}
	@Override
	public final void onPlayerErrorChanged (PlaybackException error) {}
	/**
	 * This takes the combined playWhenReady and state pair, while onPlayWhenReadyChanged reports
	 * the first half on its own.
	 */
	@Override
	public final void onPlayerStateChanged (boolean playWhenReady, int playbackState) {}
	@Override
	public final void onPlaylistMetadataChanged (MediaMetadata mediaMetadata) {}
	@Override
	public final void onPositionDiscontinuity (Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
	/**
	 * The one-argument onPositionDiscontinuity is a separate overload of the three-argument form
	 * above, so each needs its own stub.
	 */
	@Override
	public final void onPositionDiscontinuity (int reason) {}
	@Override
	public final void onRenderedFirstFrame() {}
	@Override
	public final void onRepeatModeChanged (int repeatMode) {}
	@Override
	public final void onSeekBackIncrementChanged (long seekBackIncrementMs) {}
	@Override
	public final void onSeekForwardIncrementChanged (long seekForwardIncrementMs) {}
	@Override
	public final void onShuffleModeEnabledChanged (boolean shuffleModeEnabled) {}
	@Override
	public final void onSkipSilenceEnabledChanged (boolean skipSilenceEnabled) {}
	@Override
	public final void onSurfaceSizeChanged (int width, int height) {}
	@Override
	public final void onTimelineChanged (Timeline timeline, int reason) {}
	@Override
	public final void onTrackSelectionParametersChanged (TrackSelectionParameters parameters) {}
	@Override
	public final void onTracksChanged (Tracks tracks) {}
	@Override
	public final void onVideoSizeChanged (VideoSize videoSize) {}
	@Override
	public final void onVolumeChanged (float volume) {}
	/**
	 * The raw List parameter still overrides the generic onCues(List) of Player.Listener, since
	 * both erase to the same signature; the CueGroup overload above is separate.
	 */
	@Override
	public final void onCues (List cues) {}
}
