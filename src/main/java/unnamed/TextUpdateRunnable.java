/*
 * Runnable that holds a text view and a message and sets the text when run, so it can be posted to
 * the main thread.
 */
package unnamed;

import android.widget.TextView;

/**
 * Puts a message into a text view on the UI thread (the sura download's error line).
 */
public final class TextUpdateRunnable implements Runnable {
    public final int kind;
    public final TextView view;
    public final String text;

    public TextUpdateRunnable(int kind, TextView view, String text) {
        this.kind = kind;
        this.view = view;
        this.text = text;
    }

    @Override
    public final void run() {
        // Must run on the UI thread; calling setText from another thread throws.
        view.setText(text);
    }
}
