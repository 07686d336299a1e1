/*
 * Builds a panel with increase and decrease controls that step the font size held in an
 * ArticleSettings object within 0 to 11. Clicks go through onClick to putFontSizeValue, which
 * passes the value to d_2.a under the "font_size" key, writes it into the shared settings object,
 * recolors both controls and then notifies the listener. Because the settings object is shared
 * with the caller, the caller already sees the new size when onFontSizeChanged fires.
 */
package com.fentedex.news.newsdetail;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.d_2;

import com.galviza.britenex.R;

import app.newsdetail.ArticleSettings;

public class FontSizePanel extends RelativeLayout implements View.OnClickListener {

    public ArticleSettings fontState;

    public FontSizeListener listener;

    public TextView upScaleText;
    public TextView downScaleText;

    public ImageView upArrow;
    public ImageView downArrow;

    public FontSizePanel(Context context, @NonNull ArticleSettings fontState, FontSizeListener listener) {
        super(context);
        inflate(context, R.layout.more_news_font_panel, this);
        upScaleText = (TextView) findViewById(R.id.up_scale);
        downScaleText = (TextView) findViewById(R.id.down_scale);
        upArrow = (ImageView) findViewById(R.id.up_arrow);
        downArrow = (ImageView) findViewById(R.id.down_arrow);
        View upContainer = findViewById(R.id.up_container);
        upContainer.setOnClickListener(this);
        View downContainer = findViewById(R.id.down_container);
        downContainer.setOnClickListener(this);
        this.fontState = fontState;
        this.listener = listener;

        updateTextColors();
    }

    /**
     * Each control takes one color at its limit and another otherwise: at size 11 the up side uses
     * "#9ca0ab", at size 0 the down side does, and any size in between shows both sides with
     * "#353a45".
     */
    public final void updateTextColors() {
        // up
        int upColor = Color.parseColor(fontState.fontSize >= 11 ? "#9ca0ab" : "#353a45");
        upScaleText.setTextColor(upColor);
        upArrow.setColorFilter(upColor);
        // down
        int downColor = Color.parseColor(fontState.fontSize > 0 ? "#353a45" : "#9ca0ab");
        downScaleText.setTextColor(downColor);
        downArrow.setColorFilter(downColor);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks at a limit are ignored, so a step never moves the size below 0 or above 11; a
        // down click at 0 changes nothing and fires no callback.
        if (id == R.id.down_container) {
            if (fontState.fontSize > 0) {
                putFontSizeValue(fontState.fontSize - 1);
            }
        } else if (id == R.id.up_container) {
            if (fontState.fontSize < 11) {
                putFontSizeValue(fontState.fontSize + 1);
            }
        }
    }

    private void putFontSizeValue(int value) {
        d_2.a("font_size", value);
        // The field is written before updateTextColors so the recolor reads the new value, and
        // before the listener so it sees it too.
        fontState.fontSize = value;
        updateTextColors();
        if (listener != null) {
            listener.onFontSizeChanged();
        }
    }

    public interface FontSizeListener {
        void onFontSizeChanged();
    }
}
