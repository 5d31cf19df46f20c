/*
 * TextWatcher whose three callbacks are all empty. Attaching it to an EditText changes nothing
 * about the input, and it reads or writes no list state.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The video search boxes' text watcher. It holds no screen, so typing changes nothing: the list
 * screen searches when its search button is pressed and the player filters on its own button.
 */
public final class SearchQueryWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
