package view.scale;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MediaRequest {
    public String path;
    public ScaleType scaleType;

    public boolean enabled = false;


    /**
     * Checks that the path is not empty and that a scale type is chosen; fails if the path was never set.
     * @return Whether or not the media is valid
     */
    public boolean isValid() {
        String path = this.path;
        if (path == null) {
            Intrinsics.checkNotNullParameter(null, "path");
            throw null;
        }
        return !TextUtils.isEmpty(path) && scaleType!=null;
    }


    /**
     * Sets the path and picks the scale type for the given index; unknown indices fall back to ScaleToFill.
     * @param path Path to the asset
     * @param scaleIndex Index of the scale type
     * @return This request
     */
    public MediaRequest setPathAndScale(String path, int scaleIndex) {
        this.path = path;
        ScaleType scale;
        switch(scaleIndex) {
            case 1: {
                scale = ScaleType.ScaleAspectFitCenter;
                break;
            }
            case 2: {
                scale = ScaleType.ScaleAspectFill;
                break;
            }
            case 3: {
                scale = ScaleType.TopFill;
                break;
            }
            case 4: {
                scale = ScaleType.BottomFill;
                break;
            }
            case 5: {
                scale = ScaleType.LeftFill;
                break;
            }
            case 6: {
                scale = ScaleType.RightFill;
                break;
            }
            case 7: {
                scale = ScaleType.TopFit;
                break;
            }
            case 8: {
                scale = ScaleType.BottomFit;
                break;
            }
            case 9: {
                scale = ScaleType.LeftFit;
                break;
            }
            case 10: {
                scale = ScaleType.RightFit;
                break;
            }
            default: {
                scale = ScaleType.ScaleToFill;
                break;
            }
        }

        this.scaleType = scale;
        return this;
    }

}
