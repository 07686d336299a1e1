/*
 * Abstract tag that subclasses describe through its getters: display text, a non-null header, an
 * id, type strings and an ARGB text colour, plus an optional regex pattern that may be null.
 */
package tagging;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public abstract class AbstractTagItem {
    @Nullable
    public Pattern pattern;


    public abstract String getText();

    @NonNull
    public abstract String getTagHeader();

    public abstract String getBizType();

    public abstract String getId();


    @ColorInt
    public abstract int getTextColor();

    public abstract String getFollowType();
}
