/*
 * The short name that the code gives ExoPlayer's AudioFocusManager (served 2.14.2,
 * package-private there) where ExoPlayer's own code, merged into app classes, handles a focus
 * change: a() abandons focus, b(command) tells the player to play or pause, c(state) sets the
 * focus state, d the audio attributes; a_2 is its focus listener (this$0 the manager). The served
 * player runs its own copy; nothing in the app builds one.
 */
package com.google.android.exoplayer2;

public abstract class c_2 {
    public v9.e_2 d;

    public abstract void a();

    public abstract void b(int playerCommand);

    public abstract void c(int audioFocusState);

    public abstract static class a_2 {
        public c_2 this$0;
    }
}
