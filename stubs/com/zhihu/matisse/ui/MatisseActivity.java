/*
 * Stand-in for Matisse (com.zhihu.matisse), the image picker, which no registry serves: the picker
 * screen: it shows MatisseFragment for the session named by the "id" extra and answers with the
 * fragment's result. s holds the digests of the pictures taken with the camera in the picker.
 */
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MatisseActivity extends AppCompatActivity implements MatisseFragment.MatisseResultCallback {
    /** MD5 digests of the pictures taken with the camera in the picker. */
    public static final Set<String> s = new CopyOnWriteArraySet<>();
    /** The same digests, under the name the post screens read them by. */
    public static final Set<String> captures = s;
    /** The picker's settings, kept under the id the launcher gave the intent. */
    public selection.SelectionSpec selectionSpec;
    /** The camera capture of the picker, when the session takes pictures. */
    public capture.CaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectionSpec = selection.SelectionSpec.getInstance(getIntent().getStringExtra("id"));
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            MatisseFragment fragment = new MatisseFragment();
            Bundle args = new Bundle();
            args.putString("id", getIntent().getStringExtra("id"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    @Override
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void deliverResult(Intent result) {
        setResult(RESULT_OK, result);
        finish();
    }
}
