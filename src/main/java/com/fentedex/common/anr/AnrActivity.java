/*
 * Shows an ANR report passed in the intent under EXTRA_KEY_ANR_INFO and lets the user copy or
 * share it. onCreate fills one TextView for each AnrInfo field, plus the device model, brand and
 * SDK level. The options menu can copy the AnrReportFormatter.formatAnrInfo text to the clipboard,
 * share that text, or draw the scroll view into a JPEG in the cache directory and share it through
 * FileProvider. When the extra is missing, the views keep their layout defaults while the menu
 * stays available.
 */
package com.fentedex.common.anr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.galviza.britenex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import t.AnrReportFormatter;

public class AnrActivity extends AppCompatActivity {

    public AnrInfo anrInfo;

    public ScrollView scrollView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.more_activity_anr);

        Toolbar toolBar = findViewById(R.id.tool_bar);
        if (toolBar != null) {
            setSupportActionBar(toolBar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("ANR信息");
            }
        }

        Intent intent = getIntent();
        // getParcelableExtra returns null when the extra is absent, and then all the field binding
        // below is skipped.
        anrInfo = intent.getParcelableExtra("EXTRA_KEY_ANR_INFO");

        scrollView = findViewById(R.id.scroll_view);

        if (anrInfo != null) {

            TextView anrInfoTv = findViewById(R.id.tv_anr_info);
            TextView classNameTv = findViewById(R.id.tv_class_name);
            TextView methodNameTv = findViewById(R.id.tv_method_name);
            TextView lineNumberTv = findViewById(R.id.tv_line_number);
            TextView exceptionTypeTv = findViewById(R.id.tv_exception_type);
            TextView timeTv = findViewById(R.id.tv_time);
            TextView deviceModelTv = findViewById(R.id.tv_device_model);
            TextView deviceBrandTv = findViewById(R.id.tv_device_brand);
            TextView sysVersionTv = findViewById(R.id.tv_sys_version);
            TextView fullInfoTv = findViewById(R.id.tv_full_info);

            anrInfoTv.setText(anrInfo.getExceptionMsg());

            classNameTv.setText(anrInfo.getClassName());

            methodNameTv.setText(anrInfo.getMethodName());

            // The line number is converted with String.valueOf because setText(int) would treat it
            // as a string resource id; the SDK level below is converted for the same reason.
            lineNumberTv.setText(String.valueOf(anrInfo.getLineNumber()));

            exceptionTypeTv.setText(anrInfo.getExceptionType());

            timeTv.setText(AnrReportFormatter.formatTime("yyyy-MM-dd HH:mm:ss", anrInfo.getTime()));

            fullInfoTv.setText(anrInfo.getFullException());

            deviceModelTv.setText(Build.MODEL);
            deviceBrandTv.setText(Build.BRAND);
            sysVersionTv.setText(String.valueOf(Build.VERSION.SDK_INT));

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.anr_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
            if (item.getItemId() == R.id.action_copy_text) {

                String anrInfoText = AnrReportFormatter.formatAnrInfo(anrInfo);

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // If no clipboard service is returned, nothing is copied and no toast appears, but
                // the item is still reported as handled.
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText(null, anrInfoText);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this, "拷贝成功", Toast.LENGTH_SHORT).show();
                }
                return true;
            }else if (item.getItemId() == R.id.action_share_text) {
                String anrInfoText = AnrReportFormatter.formatAnrInfo(anrInfo);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, anrInfoText);

                Intent chooser = Intent.createChooser(shareIntent, "分享到");

                // The chooser is started only when resolveActivity finds a handler, which avoids
                // ActivityNotFoundException.
                if (chooser.resolveActivity(getPackageManager()) != null) {
                    startActivity(chooser);
                }

                return true;
            }else if (item.getItemId() == R.id.action_share_image) {

                Bitmap image = null;

                if (scrollView != null) {

                    // The height is the sum of the children's heights, so the image covers all the
                    // scrolled content, not just the visible part; a single child 2400 px tall
                    // inside a 1200 px view gives a 2400 px bitmap.
                    int totalHeight = 0;

                    for (int i = 0; i < scrollView.getChildCount(); i++) {

                        totalHeight += scrollView.getChildAt(i).getHeight();
                    }

                    image = Bitmap.createBitmap(scrollView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(image);

                    // The canvas is filled white first because a new ARGB_8888 bitmap is
                    // transparent and JPEG has no alpha channel, so transparent areas would come
                    // out black.
                    canvas.drawRGB(255, 255, 255);

                    scrollView.draw(canvas);
                }

                if (image != null) {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

                    // The file name comes from the current time to the second, so two shares
                    // within the same second write to the same cache file.
                    File imageFile = new File(getCacheDir(), "anr_" + AnrReportFormatter.formatTime("yyyyMMddHHmmss_", System.currentTimeMillis()) + ".jpg");
                    FileOutputStream outputStream = null;
                    try {
                        outputStream = new FileOutputStream(imageFile);
                        // Quality 80 is on JPEG's 0 to 100 scale; the bitmap is recycled only when
                        // compressing and closing finish without an IOException.
                        image.compress(format, 80, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        image.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return true;
                    }


                    // getUriForFile throws IllegalArgumentException unless a provider with the
                    // authority packageName + ".fileprovider" exists and is configured to cover
                    // the cache directory.
                    Uri imageUri = FileProvider.getUriForFile(this, getPackageName()
                            + ".fileprovider", imageFile);

                    if (imageUri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The read grant lets the receiving app open the content URI without
                        // access to this app's storage.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(shareIntent, "分享到");

                        if (chooser.resolveActivity(getPackageManager()) != null) {
                            startActivity(chooser);
                        }
                    }

                }

                return true;
            }

        // Menu items not handled above fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
