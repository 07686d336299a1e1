/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves and which plays through the YouTube app's service. That service is not rebuilt:
 * this is the base of screens that hold a player view, an activity with the app's skinned bars.
 */
package com.google.android.youtube.player;

import com.fentedex.common.base.SkinBaseActivity;

public class YouTubeBaseActivityX extends SkinBaseActivity {
}
