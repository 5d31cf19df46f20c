/*
 * Helpers that read colors, drawables and dimensions from styled attribute arrays. The color and
 * drawable lookups load a referenced resource through AppCompatResources. They fall back to the
 * array's own getter when the attribute has no value, the id is 0, or the load gives null. The
 * dimension lookup follows a theme attribute reference before reading the size.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class ResourceUtils {
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int styleableChatColorPrimary) {
        if (typedArray.hasValue(styleableChatColorPrimary)) {
            // An id of 0 means the value is not a resource reference, such as an inline color, so
            // AppCompat loading is skipped.
            int resourceId = typedArray.getResourceId(styleableChatColorPrimary, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return typedArray.getColorStateList(styleableChatColorPrimary);
    }

    /**
     * Same lookup as getColorStateList, for AppCompat's TintTypedArray.
     */
    public static ColorStateList getTintColorStateList(Context context, TintTypedArray tintTypedArray, int styleableChatColorPrimary) {
        if (tintTypedArray.hasValue(styleableChatColorPrimary)) {
            int resourceId = tintTypedArray.getResourceId(styleableChatColorPrimary, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return tintTypedArray.getColorStateList(styleableChatColorPrimary);
    }

    public static int getDimensionPixelSize(int index, int defaultValue, Context context, TypedArray typedArray) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is a theme attribute reference, resolved against the context's theme
        if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
            // The referenced attribute is read from the theme, and the temporary array is recycled
            // before returning. If the theme does not define it, defaultValue is returned.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, defaultValue);
            obtainStyledAttributes.recycle();
            return dimensionPixelSize;
        }
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int styleableChatColorPrimary) {
        if (typedArray.hasValue(styleableChatColorPrimary)) {
            int resourceId = typedArray.getResourceId(styleableChatColorPrimary, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return typedArray.getDrawable(styleableChatColorPrimary);
    }

    public static boolean isFontScaleLarge(Context context) {
        // A font scale of 1.3 or more counts as large: 1.3 gives true, 1.15 gives false.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}
