/*
 * Stand-in for android-youtubeExtractor's VideoMeta under the code's short name (the video's meta
 * data, which the callers only pass on). See c_2.
 */
package dg;

public class b_2 {
}
