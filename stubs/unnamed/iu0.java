package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stand-in for Material's dialog builder ({@code MaterialAlertDialogBuilder}) under its obfuscated
 * name, with the obfuscated setters the app calls; each hands on to Material's setter.
 */
public class iu0 extends MaterialAlertDialogBuilder {
    public iu0(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    /** setCancelable */
    public iu0 a(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    /** setMessage */
    public iu0 b(CharSequence message) {
        setMessage(message);
        return this;
    }

    /** setNegativeButton */
    public iu0 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** setNeutralButton */
    public iu0 d(CharSequence text, DialogInterface.OnClickListener listener) {
        setNeutralButton(text, listener);
        return this;
    }

    /** setPositiveButton */
    public iu0 g(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setTitle */
    public iu0 i(CharSequence title) {
        setTitle(title);
        return this;
    }
}
