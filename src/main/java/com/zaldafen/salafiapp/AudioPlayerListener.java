/*
 * Mirrors player events onto the reader screen's audio bar. The play/pause icon follows whether
 * audio is playing, and the file name text shows the current item's title. The bar appears once
 * the player is ready and hides when playback ends. Any player error shows a short toast. Every
 * callback writes only to views owned by the QuranActivity passed in, so the callbacks must arrive
 * on the main thread.
 */
package com.zaldafen.salafiapp;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import unnamed.PlayerListenerAdapter;

public final class AudioPlayerListener extends PlayerListenerAdapter {

    public final QuranActivity activity;
    public AudioPlayerListener(QuranActivity activity) { this.activity = activity; }

    @Override public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            activity.audioPlayPauseButton.setImageResource(R.drawable.icon_pause_circle_round);
        } else {
            activity.audioPlayPauseButton.setImageResource(R.drawable.icon_play_circle_baseline);
        }
    }

    @Override public final void onMediaMetadataChanged(MediaMetadata metadata) {
        activity.audioFileNameText.setText(metadata.title);
    }

    /**
     * Only READY and ENDED change visibility. IDLE and BUFFERING leave the bar as it was, so a
     * buffering gap does not hide the controls.
     */
    @Override public final void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            activity.audioLayout.setVisibility(View.VISIBLE);
        } else if (state == Player.STATE_ENDED) {
            activity.audioLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The exception itself is neither shown nor logged; the user sees only one fixed message in a
     * short toast.
     */
    @Override public final void onPlayerError(PlaybackException e) {
        Toast.makeText(activity.getApplicationContext(), "\u09ae\u09bf\u09a1\u09bf\u09af\u09bc\u09be \u09aa\u09cd\u09b2\u09c7\u09af\u09bc\u09be\u09b0 \u09aa\u09cd\u09b0\u09c7\u09aa\u09be\u09b0\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5", Toast.LENGTH_SHORT).show();
    }
}
