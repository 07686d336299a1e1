/*
 * Hosts the photo wall editor, opened from the profile: UserAlbumChooseFragment picks up to three
 * images, then replaces itself in activity_root with UserAlbumCropFragment, which uploads and
 * saves them and closes this screen with RESULT_OK.
 */
package com.fentedex.news.user;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.fentedex.news.base.NewsBaseActivity;
import com.galviza.britenex.R;

public class UserAlbumEditActivity extends NewsBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.activity_root);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_root, new UserAlbumChooseFragment())
                    .commit();
        }
    }
}
