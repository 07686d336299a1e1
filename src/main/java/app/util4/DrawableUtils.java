/*
 * Loads a drawable resource and tints it with a color value, not a color resource id.
 */
package app.util4;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {
    public static Drawable tintDrawable(@NonNull Context context, @DrawableRes int iconResId, @ColorInt int colorId){
        Drawable drawable = AppCompatResources.getDrawable(context, iconResId);
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawable.mutate();
        DrawableCompat.setTint(drawable, colorId);
        return drawable;
    }

}
