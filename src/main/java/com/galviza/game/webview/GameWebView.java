/*
 * A WebView subclass that passes game events to at most one GameListener. Callers register the
 * listener through the setter. setOrientation then forwards the orientation value it receives to
 * that listener.
 */
package com.galviza.game.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GameWebView extends WebView {

    /**
     * A null value means there is no listener, so events are dropped. The field is public, so code
     * can also replace it directly without calling the setter.
     */
    @Nullable
    public GameListener gameListener;

    public GameWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface GameListener {
        void onGameClosed();

        void onOrientationChanged(int orientation);

        void onGameMessage(String kind);
    }

    @Nullable
    public GameListener getGameListener() {
        return gameListener;
    }

    public void setGameListener(@Nullable GameListener gameListener) {
        this.gameListener = gameListener;
    }

    /**
     * 游戏横竖屏变化
     */
    public void setOrientation(int orientation) {
        // If no listener is registered, the orientation change is ignored without any error.
        if (gameListener != null) {
            gameListener.onOrientationChanged(orientation);
        }
    }
}
