/*
 * Saves a seek bar's value as a Quran text-size preference and shows the number in a label on
 * every change.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldafen.salafiapp.QuranSettingsActivity;

/**
 * A text-size seek bar of the Quran settings: stores the size under its key and shows the number.
 */
public class QuranTextSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final QuranSettingsActivity activity;
    public final String key;
    public final TextView sizeView;

    public QuranTextSizeListener(QuranSettingsActivity activity, String key, TextView sizeView) {
        this.activity = activity;
        this.key = key;
        this.sizeView = sizeView;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This runs for every step, including programmatic setProgress calls. The stored value is
        // the raw progress, from 0 up to the bar's max, with no scaling.
        activity.prefs.edit().putInt(key, progress).commit();
        sizeView.setText(String.valueOf(progress));
    }

    /**
     * Nothing is needed when a drag starts or stops, because every step is already saved.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
