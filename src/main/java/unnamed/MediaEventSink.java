/*
 * Playback control contract. setOption ties the type of its value to the option, and resolve turns
 * a MediaRequest into a MediaResource.
 */
package unnamed;

public interface MediaEventSink {
  void seekTo(long position);

  void setPlayWhenReady(boolean playWhenReady);

  <T> void setOption(Option<? super T> option, T value);

  void setRepeatMode(int repeatMode);

  void setSpeed(double speed);

  void setTitle(String title);

  void stop();

  MediaResource resolve(MediaRequest request);

}
