/*
 * Abstract tag description: subclasses supply the id, header, display text, text color and the
 * business and follow type strings, while pattern is an optional regex that can be set.
 */
package ui.tag;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public abstract class TagModel {
    @Nullable
    public Pattern pattern;

    public abstract String getBizType();

    public abstract String getFollowType();

    public abstract String getId();

    @NonNull
    public abstract String getTagHeader();

    @ColorInt
    public abstract int getTextColor();

    public abstract String getText();
}
