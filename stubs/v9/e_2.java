/*
 * Stand-in: ExoPlayer's AudioAttributes under the short name that ExoPlayer's own code, merged
 * into app classes (the audio focus change in com.fentedex.news.football.activity.ActionRunnable),
 * reads: a the content type (1 speech). The served player keeps its own attributes.
 */
package v9;

public final class e_2 {
    public final int a;

    public e_2(int contentType) {
        this.a = contentType;
    }
}
