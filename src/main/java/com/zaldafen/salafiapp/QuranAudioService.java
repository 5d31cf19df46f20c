/*
 * Plays Quran verse audio from a media session service. onCreate builds one ExoPlayer, wraps it in
 * a MediaSession that every controller receives, and attaches a PlayerNotificationManager whose
 * listener moves the service into and out of the foreground. onStartCommand reads custom action
 * strings from intents to pause, play, skip, stop, or build a new verse queue. For START_PLAYBACK,
 * each queued item points at a saved file under the app's files directory when one exists, and
 * otherwise at a remote URL built from the host and path template stored in shared preferences.
 */
package com.zaldafen.salafiapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BackendSetting;
import unnamed.UrlBuilder;

public class QuranAudioService extends MediaSessionService {

    /**
     * Created in onCreate and set to null in onDestroy after release, which is why the transport
     * actions check for null before using it.
     */
    public ExoPlayer player;
    public MediaSession mediaSession;
    public PlayerNotificationManager notificationManager;
    /**
     * Holds the reciter display name, host and path template, which are read each time a queue is
     * built.
     */
    public SharedPreferences sharedPref;

    @Override
    public final void onCreate() {
        super.onCreate();
        sharedPref = getSharedPreferences("App Data", MODE_PRIVATE);

        player = new ExoPlayer.Builder(this).build();
        mediaSession = new MediaSession.Builder(this, player).build();

        // Create Notification Channel for Android O+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the playback notification silent, and this channel id has to
            // match the one passed to the notification builder below.
            NotificationChannel channel = new NotificationChannel("quran_audio_channel", "Quran Audio Playback", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Notification for Quran audio player");
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        // Notification id 1 comes back through onNotificationPosted into startForeground, so the
        // foreground notification and the player notification are the same one.
        notificationManager = new PlayerNotificationManager.Builder(this, 1, "quran_audio_channel")
                .setMediaDescriptionAdapter(new NotificationDescriptionAdapter())
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public final void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                        // Stop the service once the notification is cancelled.
                        stopSelf();
                    }

                    @Override
                    public final void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        // Keep the service in the foreground only while the notification is ongoing and playing.
                        if (ongoing && player.isPlaying()) {
                            startForeground(notificationId, notification);
                        } else {
                            stopForeground(false);
                        }
                    }
                }).build();
        notificationManager.setPlayer(player);
        // The platform token links the notification's controls to this session.
        notificationManager.setMediaSessionToken(mediaSession.getPlatformToken());

        player.addListener(new Player.Listener() {
            @Override
            public final void onEvents(Player player, Player.Events events) {
            }

            @Override
            public final void onIsPlayingChanged(boolean isPlaying) {
                // The STOP action detaches the player from the notification, so reattaching it
                // here when playback next starts brings the notification back.
                notificationManager.setPlayer(player);
            }
        });

    }

    @Override
    public final void onDestroy() {
        // Release MediaSession first
        if (mediaSession != null) {
            mediaSession.release();
            mediaSession = null;
        }

        if (notificationManager != null) {
            notificationManager.setPlayer(null);
        }

        // Release the player
        if (player != null) {
            player.release();
            player = null;
        }

        super.onDestroy();
    }

    @Override
    public final MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo) {
        // Every controller gets the same session, so all of them drive the one player.
        return mediaSession;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The superclass call comes first so MediaSessionService can handle its own intents, and
        // only the custom actions are handled below.
        super.onStartCommand(intent, flags, startId);
        // Handle custom actions
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.zaldafen.salafiapp.PAUSE":
                    if (player != null) player.setPlayWhenReady(false);
                    break;
                case "com.zaldafen.salafiapp.PLAY":
                    if (player != null) player.setPlayWhenReady(true);
                    break;
                case "com.zaldafen.salafiapp.NEXT":
                    if (player != null) player.seekToNextMediaItem();
                    break;
                case "com.zaldafen.salafiapp.PREVIOUS":
                    if (player != null) player.seekToPreviousMediaItem();
                    break;
                case "com.zaldafen.salafiapp.STOP":
                    // Stop playback and empty the queue. The player and the session stay for the
                    // next START_PLAYBACK while the reader's controller keeps the service bound;
                    // onDestroy releases them.
                    if (player != null) {
                        player.setPlayWhenReady(false);
                        // stop() is followed by clearMediaItems so that a later PLAY does not
                        // resume the old queue.
                        player.stop();
                        player.clearMediaItems();
                    }

                    if (notificationManager != null) {
                        notificationManager.setPlayer(null);
                    }

                    // Stop the service and remove it from the foreground
                    stopForeground(true);
                    stopSelf();
                    break;
                case "com.zaldafen.salafiapp.START_PLAYBACK":
                    // Get data from the intent to start playback
                    int sura = intent.getIntExtra("sura", 1);
                    int verse = intent.getIntExtra("verse", 1);
                    int max = intent.getIntExtra("max", 7);
                    boolean autoPlay = intent.getBooleanExtra("auto", false);

                    // Clear existing media items
                    try {
                        // Any exception while resetting is printed and then ignored, so building
                        // the new queue still goes ahead.
                        if (player.isPlaying()) player.stop();
                        player.clearMediaItems();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Create a list of MediaItems
                    String reciterName = sharedPref.getString("TELAWATKARI_NAME",
                            "\u0987\u09af\u09bc\u09be\u09b8\u09bf\u09b0 \u0986\u09a6-\u09a6\u09c1\u09b8\u09be\u09b0\u09c0");
                    String reciterServer = sharedPref.getString("TELAWAT_HOST", "everyayah.com");
                    String reciterPath = sharedPref.getString("TELAWAT_PATH", "/data/Yasser_Ad-Dussary_128kbps/{chapNo:%03d}{verseNo:%03d}.mp3");
                    List<MediaItem> mediaItems = new ArrayList<>();
                    // With autoPlay the queue runs from verse to max inclusive, so verse 3 and max
                    // 7 give five items, 3 to 7. Without it only the requested verse is queued. If
                    // verse is greater than max and autoPlay is set, the list is empty.
                    for (int currentVerse = verse; currentVerse <= (autoPlay ? max : verse); currentVerse++) { // Loop for remaining verses
                        // The placeholders become zero-padded three-digit numbers, so sura 2 and
                        // verse 5 turn {chapNo:%03d}{verseNo:%03d}.mp3 into 002005.mp3.
                        // Locale.ROOT keeps ASCII digits on any device locale.
                        String versePath = reciterPath.replace("{chapNo:%03d}", String.format(Locale.ROOT, "%03d", sura))
                                .replace("{verseNo:%03d}", String.format(Locale.ROOT, "%03d", currentVerse));
                        String path = UrlBuilder.builderOf(reciterServer).append(versePath).toString();
                        // The decoded prefix goes in front of the host-and-path string to form the
                        // remote URL recorded in the extras.
                        String audioUrl = AppUtils.decodeBase64("aHR0cHM6Ly8=").concat(path);

                        // The name is the reciter name followed by " - QURAN 2:5" for sura 2,
                        // verse 5. A file saved under exactly this name in the files directory is
                        // played instead of the network copy.
                        String audioFileName = reciterName.concat(" - QURAN " + sura + ":" + currentVerse);
                        File audioFile = new File(getApplicationContext().getFilesDir(), audioFileName);

                        Uri currentSessionUri;
                        // Uri to play, prefer local file
                        if (audioFile.exists()) {
                            currentSessionUri = Uri.fromFile(audioFile);
                        } else {
                            // Only the playback URI goes through BackendSetting.apply, and the
                            // audio_url extra keeps the URL as it was built.
                            currentSessionUri = Uri.parse(BackendSetting.apply(audioUrl));
                        }

                        // These extras go with each item's metadata, so a controller can tell
                        // which sura and verse is current and where its local file lives.
                        Bundle extras = new Bundle();
                        // put all the meta datas to the bundle
                        extras.putString("audio_url", audioUrl); // The remote URL
                        extras.putString("audio_file_name", audioFileName); // The local file name
                        extras.putInt("sura", sura);
                        extras.putInt("verse", currentVerse);
                        extras.putInt("max", max);
                        extras.putBoolean("auto_play", autoPlay);

                        extras.putString("audio_file_path", audioFile.getAbsolutePath()); // Local file path
                        extras.putString("audioUriThis", currentSessionUri.toString()); // The URI being played

                        // The title set here is what getCurrentContentTitle shows in the
                        // notification, and the artist is shown as its text.
                        MediaMetadata metadata = new MediaMetadata.Builder()
                                .setTitle("QURAN " + sura + ":" + currentVerse)
                                .setArtist(reciterName)
                                .setExtras(extras) // Set the bundle as extras
                                .build();

                        MediaItem mediaItem = new MediaItem.Builder()
                                .setUri(currentSessionUri)
                                .setMediaMetadata(metadata)
                                .build();
                        mediaItems.add(mediaItem);
                    }
                    // Set the list of media items and start playback
                    player.setMediaItems(mediaItems);
                    player.prepare();
                    player.setPlayWhenReady(true);
                    break;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // the intent may arrive as null, which the check above allows for.
        return START_STICKY; // Keep the service running until explicitly stopped
    }

    // Custom adapter for notifications (title, artist)
    public final class NotificationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
        @Override
        public final CharSequence getCurrentSubText(Player p) {
            return null;
        }

        @Override
        public final PendingIntent createCurrentContentIntent(Player player) {
            // Tapping the notification opens QuranActivity. Request code 0 with
            // FLAG_UPDATE_CURRENT reuses one PendingIntent, and FLAG_IMMUTABLE is required on
            // Android 12 and later.
            Intent intent = new Intent(QuranAudioService.this, QuranActivity.class);
            return PendingIntent.getActivity(QuranAudioService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        @Override
        public final CharSequence getCurrentContentText(Player player) {
            if (player.getCurrentMediaItem() != null) {
                // This is the reciter name stored as the artist when the queue was built.
                return player.getCurrentMediaItem().mediaMetadata.artist;
            }
            return "Unknown Artist";
        }

        @Override
        public final CharSequence getCurrentContentTitle(Player player) {
            if (player.getCurrentMediaItem() != null) {
                CharSequence title = player.getCurrentMediaItem().mediaMetadata.title;
                // This throws if the current item has no title, but items queued by START_PLAYBACK
                // always set one.
                Objects.requireNonNull(title);
                return title;
            }
            return "Unknown Title";
        }

        @Override
        public final Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            // No large icon
            return null;
        }
    }
}
