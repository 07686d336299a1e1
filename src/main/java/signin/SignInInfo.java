/*
 * Gson model of a sign-in response: a list of SignInDay entries, the "isSignIn" value kept as a
 * string, and a day count. Each SignInDay exposes count, day, image and nativeImage through
 * getters.
 */
package signin;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignInInfo implements Serializable {
    @SerializedName(value = "dayList")
    private List<SignInDay> dayList;
    /**
     * Whatever JSON value arrives under "isSignIn" is held as a String, not a boolean.
     */
    @SerializedName(value = "isSignIn")
    private String signInStatus;
    @SerializedName(value = "signInDays")
    private int signInDays;

    /**
     * Returns null when the JSON lacks "dayList", because Gson leaves absent fields at their
     * defaults.
     */
    public List<SignInDay> getDayList() {
        return dayList;
    }

    public String getSignInStatus() {
        return signInStatus;
    }

    public int getSignInDays() {
        return signInDays;
    }

    /**
     * Being static nested, it deserializes without an enclosing SignInInfo instance.
     */
    public static class SignInDay implements Serializable {
        @SerializedName(value = "id")
        private int dayId;
        @SerializedName(value = "day")
        private int day;
        @SerializedName(value = "count")
        private int count;
        @SerializedName(value = "type")
        private int type;
        @SerializedName(value = "image")
        private String image;
        @SerializedName(value = "nativeImage")
        private String nativeImage;

        public int getCount() {
            return count;
        }

        public int getDay() {
            return day;
        }

        public String getImage() {
            return image;
        }

        public String getNativeImage() {
            return nativeImage;
        }
    }
}
