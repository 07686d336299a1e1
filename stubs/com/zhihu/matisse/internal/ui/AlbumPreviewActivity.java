/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the large
 * view of one picked-from item ("extra_item"); back returns to the grid with the selection
 * unchanged.
 */
package com.zhihu.matisse.internal.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Item;

public class AlbumPreviewActivity extends AppCompatActivity {
    public static final String EXTRA_ITEM = "extra_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        image.setImageResource(R.drawable.ic_default);
        setContentView(image);
        Item item = getIntent().getParcelableExtra(EXTRA_ITEM);
        if (item != null) {
            Glide.with(this).load(item.getContentUri()).placeholder(R.drawable.ic_default).into(image);
        }
        setResult(RESULT_CANCELED);
    }
}
