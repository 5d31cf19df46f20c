/*
 * The mode picks the work. Modes 0 through 2 and the default each cast the target and argument to
 * that mode's types and hand them to one static library call. Mode 3 instead runs the argument
 * Runnable and then finishes a pending layout change on a MaterialButton.
 */
package unnamed;

import android.location.Location;
import android.widget.LinearLayout;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;

/**
 * Runs one of several library callbacks, chosen by {@code mode}, on a target and an argument.
 */
public final class ViewRunnable implements Runnable {

  public final int mode;
  public final Object target;
  public final Object argument;

  public ViewRunnable(int mode, Object target, Object argument) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        AbtIntegrationHelper.b((AbtIntegrationHelper) target,
            (ExperimentPayloadProto.ExperimentPayload) argument);
        break;
      case 1:
        AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher) target,
            (DecoderCounters) argument);
        break;
      case 2:
        LocationManagerCompat.a((Consumer) target, (Location) argument);
        break;
      case 3:
        MaterialButton mb = (MaterialButton) target;
        Runnable runnable = (Runnable) argument;
        int[] stateSet = MaterialButton.L;
        // The argument Runnable runs first, and only then is the button's layout updated and a
        // layout pass requested.
        runnable.run();
        LinearLayout.LayoutParams layoutParams = mb.A;
        // If field A holds layout params, they are applied, A is cleared and x is reset, so they
        // apply only once. requestLayout runs either way.
        if (layoutParams != null) {
          mb.setLayoutParams(layoutParams);
          mb.A = null;
          mb.x = -2.14748365E9f;
        }
        mb.requestLayout();
        break;
      default:
        VideoRendererEventListener.EventDispatcher.k((VideoRendererEventListener.EventDispatcher) target,
            (CodecParameters) argument);
        break;
    }
  }
}
