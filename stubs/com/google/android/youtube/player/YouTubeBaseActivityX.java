/*
 * Stand-in for the YouTube Android Player API (com.google.android.youtube.player), which no
 * registry serves and which plays through the YouTube app's service. That service is not rebuilt:
 * the base
 * of screens that hold a player view.
 */
package com.google.android.youtube.player;

import androidx.appcompat.app.AppCompatActivity;

public class YouTubeBaseActivityX extends AppCompatActivity {
}
