package unnamed;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Stand-in for Material's dialog builder ({@code MaterialAlertDialogBuilder}) under the name the app
 * code uses. All setters, {@code create} and {@code show} are Material's own.
 */
public class NoticeDialogBuilder extends MaterialAlertDialogBuilder {
    /** {@code overrideThemeResId} 0 keeps the theme's default dialog style. */
    public NoticeDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }
}
