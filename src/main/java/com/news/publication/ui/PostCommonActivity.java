/*
 * Hosts the post composer, where a RadioGroup picks one of five post kinds (link, text, photo,
 * video, template), each backed by its own fragment in one container. A fragment is created the
 * first time its tab is checked, receives the activity's intent extras as arguments, and is
 * afterwards only hidden or shown, so its input survives tab switches. onCreate picks the starting
 * tab from the "content_type" extra, and for shared text it picks link or text according to
 * whether the text looks like a URL. The back key is offered to the current tab's draft dialog
 * first, and the bottom tab bar hides while the keyboard is up.
 */
package com.news.publication.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import app.callback3.ActionConsumer;
import app.dispatch2.CallbackDispatcher;
import app.group.ClickDispatcher;
import router.Route;
import app.regex.StringUtils;
import app.task3.MultiTaskRunnable;
import app.util9.PrefsCache;

import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.news.widget.ViewClickListener;
import com.news.publication.widget.PostSmoothInputLayout;
import com.galviza.britenex.R;

import permission.PermissionRequester;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route
public final class PostCommonActivity extends BaseAccountAuthenticatorActivity
        implements RadioGroup.OnCheckedChangeListener, PostSmoothInputLayout.KeyboardChangeListener {
    public BasePostFragment templateFragment;
    public BasePostFragment videoFragment;
    public BasePostFragment photoFragment;
    public BasePostFragment textFragment;
    public BasePostFragment linkFragment;
    /**
     * Used with matches(), so the whole string must look like a URL; the scheme is optional. For
     * example "news.com/page" matches ("news", ".com", then "/page"), while "see news.com" fails
     * because of the space.
     */
    public final Pattern urlPattern = Pattern.compile("((http|ftp|https)://)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-.,@?^=%&amp;:/~+#]*[\\w\\-@?^=%&amp;/~+#])?");

    /**
     * Storage permission is requested through this helper when no content type was passed.
     */
    public final PermissionRequester permissionHelper = new PermissionRequester(this);

    /**
     * Opens the system app-details screen for this package, where the user can grant a permission
     * that was refused; the dialog listeners call it with this activity.
     */
    public final void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * Only queues hide operations; the caller must then add or show the wanted fragment and commit
     * the same transaction. Fragments that were never created are skipped.
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        if (linkFragment != null) {
            transaction.hide(linkFragment);
        }
        if (textFragment != null) {
            transaction.hide(textFragment);
        }
        if (photoFragment != null) {
            transaction.hide(photoFragment);
        }
        if (videoFragment != null) {
            transaction.hide(videoFragment);
        }
        if (templateFragment != null) {
            transaction.hide(templateFragment);
        }
    }

    /**
     * The checked tab decides which fragment is asked; showSaveDraftDialog returning true means
     * that fragment took over the back press.
     */
    @Override
    public void onBackPressed() {
        RadioGroup radioGroup = (RadioGroup) findViewCached(R.id.radio_group);
        int checkedId = radioGroup.getCheckedRadioButtonId();
        boolean handled = false;
        if (checkedId == R.id.rb_link) {
            if (linkFragment != null) {
                handled = linkFragment.showSaveDraftDialog();
            }
        } else if (checkedId == R.id.rb_text) {
            if (textFragment != null) {
                handled = textFragment.showSaveDraftDialog();
            }
        } else if (checkedId == R.id.rb_photo) {
            if (photoFragment != null) {
                handled = photoFragment.showSaveDraftDialog();
            }
        } else if (checkedId == R.id.rb_video) {
            if (videoFragment != null) {
                handled = videoFragment.showSaveDraftDialog();
            }
        } else if (checkedId == R.id.rb_template) {
            if (templateFragment != null) {
                handled = templateFragment.showSaveDraftDialog();
            }
        }
        //如果都没有处理dialog
        if (!handled) {
            // Also reached when the checked tab's fragment was never created or no tab is checked,
            // so the activity closes as usual.
            super.onBackPressed();
        }
    }

    /**
     * Every branch follows the same steps: hide all, then add on first use or show the existing
     * one, then commit once. Using commitAllowingStateLoss means a switch after the state has been
     * saved does not throw.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_link) {
            // 链接
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragments(transaction);
            if (linkFragment == null) {
                // Passing the whole intent extras lets the new fragment see EXTRA_TEXT and the
                // other launch parameters.
                Bundle bundle = getIntent().getExtras();
                PostLinkFragment fragment = new PostLinkFragment();
                fragment.setArguments(bundle);
                linkFragment = fragment;
                transaction.add(R.id.container, linkFragment);
            } else {
                transaction.show(linkFragment);
            }
            transaction.commitAllowingStateLoss();
        } else if (checkedId == R.id.rb_text) {
            // 文字
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragments(transaction);
            if (textFragment == null) {
                Bundle bundle = getIntent().getExtras();
                PostTextFragment fragment = new PostTextFragment();
                fragment.setArguments(bundle);
                textFragment = fragment;
                transaction.add(R.id.container, textFragment);
            } else {
                transaction.show(textFragment);
            }
            transaction.commitAllowingStateLoss();
        } else if (checkedId == R.id.rb_photo) {
            // 图片
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragments(transaction);
            if (photoFragment == null) {
                Bundle bundle = getIntent().getExtras();
                PostPhotosFragment fragment = new PostPhotosFragment();
                fragment.setArguments(bundle);
                photoFragment = fragment;
                transaction.add(R.id.container, photoFragment);
            } else {
                transaction.show(photoFragment);
            }
            transaction.commitAllowingStateLoss();
        } else if (checkedId == R.id.rb_video) {
            // 视频
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragments(transaction);
            if (videoFragment == null) {
                Bundle bundle = getIntent().getExtras();
                PostVideoFragment fragment = new PostVideoFragment();
                fragment.setArguments(bundle);
                videoFragment = fragment;
                transaction.add(R.id.container, videoFragment);
            } else {
                transaction.show(videoFragment);
            }
            transaction.commitAllowingStateLoss();
        } else if (checkedId == R.id.rb_template) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            hideAllFragments(transaction);
            if (templateFragment == null) {
                Bundle bundle = getIntent().getExtras();
                PostTemplateFragment fragment = new PostTemplateFragment();
                fragment.setArguments(bundle);
                templateFragment = fragment;
                transaction.add(R.id.container, templateFragment);
            } else {
                transaction.show(templateFragment);
            }
            transaction.commitAllowingStateLoss();
            // 模板
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.post_activity_post_common);

        RadioGroup radioGroup = (RadioGroup) findViewCached(R.id.radio_group);
        // The listener must be registered before any setChecked call below, because that call is
        // what triggers onCheckedChanged and creates the first fragment.
        radioGroup.setOnCheckedChangeListener(this);

        // A missing extra gives -1, which takes the permission branch; any value without a case,
        // such as 0 or 6, leaves no tab checked and no fragment shown until the user picks one.
        int type = getIntent().getIntExtra("content_type", -1);
        getIntent().getStringExtra("refer");
        switch (type) {
            case 1:
                RadioButton rbLink = (RadioButton) findViewCached(R.id.rb_link);
                rbLink.setChecked(true);
                break;

            case 2:
                RadioButton rbText = (RadioButton) findViewCached(R.id.rb_text);
                rbText.setChecked(true);
                break;

            case 3:
                RadioButton rbPhoto = (RadioButton) findViewCached(R.id.rb_photo);
                rbPhoto.setChecked(true);
                break;

            case 4:
                RadioButton rbVideo = (RadioButton) findViewCached(R.id.rb_video);
                rbVideo.setChecked(true);
                break;
            case 5:
                RadioButton rbTemplate = (RadioButton) findViewCached(R.id.rb_template);
                rbTemplate.setChecked(true);
                break;

            case 12:
                String extra = getIntent().getStringExtra(Intent.EXTRA_TEXT);
                if (extra == null) {
                    break;
                }
                extra = StringUtils.replace(extra, "\n", "", false, 4);

                Matcher m = urlPattern.matcher(extra);
                if (m.matches()) {
                    rbLink = (RadioButton) findViewCached(R.id.rb_link);
                    rbLink.setChecked(true);
                } else {
                    rbText = (RadioButton) findViewCached(R.id.rb_text);
                    rbText.setChecked(true);
                }
                break;

            // The storage permission request's result goes to CallbackDispatcher and any error to
            // ActionConsumer.errorConsumer; no tab is checked on this path.
            case -1:
                permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new CallbackDispatcher(this), ActionConsumer.errorConsumer);
        }

        // The photo and video entries are separate views with their own click handlers, so taps on
        // them go to those listeners and not straight to the RadioGroup.
        findViewCached(R.id.fake_rb_photo).setOnClickListener(new ViewClickListener(this));

        findViewCached(R.id.fake_rb_video).setOnClickListener(new ClickDispatcher(this));

        FrameLayout dockView = (FrameLayout) findViewCached(R.id.radio_container);
        // 首次进入时在底部栏上弹出切换提示
        if (PrefsCache.getNewsPrefs().getBoolean("fist_post_switch", true)) {
            PrefsCache.getNewsPrefs().edit().putBoolean("fist_post_switch", false).apply();
            View popView = LayoutInflater.from(this).inflate(R.layout.post_pop_switch, null);
            if (dockView != null) {
                // Posting to the dock delays the popup until the bar has been laid out and can
                // serve as its anchor.
                dockView.post(new MultiTaskRunnable(this, popView, dockView));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super writes into a throwaway Bundle, so nothing it would save reaches outState; after
        // recreation no fragment or view state comes back and onCreate builds the tab again from
        // the intent.
        super.onSaveInstanceState(new Bundle()) ;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isVisibility) {
        // While the keyboard is visible the tab bar is GONE so it takes no space above the
        // keyboard, and it returns once the keyboard closes.
        if (isVisibility) {
            FrameLayout radioContainer = (FrameLayout) findViewCached(R.id.radio_container);
            radioContainer.setVisibility(View.GONE);
        } else {
            FrameLayout radioContainer = (FrameLayout) findViewCached(R.id.radio_container);
            radioContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps view ids to views found in this activity's content; it is never cleared, since the
     * content view is set once in onCreate.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<Integer, View>();

    /**
     * A lookup that finds nothing is not cached, so later calls search again; callers that cast
     * the result get null for ids missing from the layout.
     */
    public View findViewCached(int viewId) {
        View v = cachedViews.get(viewId);
        if (v == null) {
            v = findViewById(viewId);
            if (v != null) {
                cachedViews.put(viewId, v);
            } else {
                v = null;
            }
        }
        return v;

    }

    public final static int defaultValue = 0;

}
