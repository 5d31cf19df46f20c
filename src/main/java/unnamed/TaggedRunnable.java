/*
 * Runs a settings choice: takes the activity held by the callback in target and writes one of two
 * fixed strings under BANGLA_ORTHO_SELECTION in its prefs, chosen by the key in value.
 */
package unnamed;

import com.zaldafen.salafiapp.QuranSettingsActivity;
import com.zaldafen.salafiapp.QuranSettingsCallback;

/**
 * Every kind treats target as a QuranSettingsCallback and value as a String key (the library
 * kinds 0 and 1 were unreached).
 */
public final class TaggedRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object value;

	public TaggedRunnable (int kind, Object target, Object value) {
		this.kind = kind;
		this.target = target;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (kind) {
			default: {
				QuranSettingsCallback callback = (QuranSettingsCallback) target;
				String key = (String) value;
				QuranSettingsActivity activity = callback.activity;

				// Keys other than "1" or "2" write nothing, and a null key makes the String switch
				// throw NullPointerException.
				switch (key) {
					case "1": PrefsHelper.putString (activity.prefs, "BANGLA_ORTHO_SELECTION", "\u0986\u09ac\u09c1 \u09ac\u0995\u09b0 \u099c\u09be\u0995\u09be\u09b0\u09bf\u09af\u09bc\u09be"); break;
					case "2": PrefsHelper.putString (activity.prefs, "BANGLA_ORTHO_SELECTION", "\u09ae\u09cb\u0983 \u09ae\u09b9\u09bf\u0989\u09a6\u09cd\u09a6\u09bf\u09a8 \u0996\u09be\u09a8"); break;
				}

				break;
			}
		}
	}
}
