/*
 * Base screen for writing a post. When a subclass calls setContentView, it binds the shared
 * toolbar and option rows to the mention-aware editor and hands off to initData before applying
 * the intent extras. Option rows and typed # or @ open picker screens with fixed request codes.
 * onActivityResult sends each result back into the editor as a tag, or into the selected tribe,
 * privacy or location. Every text change re-evaluates the post button and enforces a
 * 3000-character cap. The post button leads to a login check with a PublishPostCallback, and
 * Companion turns the editor's tags into Post.Hashtag objects.
 */
package com.news.publication.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import app.core2.AppConfig;
import app.country.CountryManager;
import app.ui.DialogShower;
import app.dispatch.ApiFactory;
import app.group.PublishPostCallback;
import app.regex.StringUtils;
import app.util9.KeyboardHelper;
import app.util9.PrefsCache;
import apputil.RxSchedulers;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.base.BaseAccountAuthenticatorActivity;
import com.fentedex.common.data.Location;
import com.fentedex.common.data.Post;
import com.fentedex.common.data.TribesBean;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.common.utils.ClickSpans;
import com.fentedex.common.widget.CommonDialogFragment;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.fentedex.news.data.CommonConfigRequest;
import com.news.publication.data.Topic;
import com.news.publication.data.UserSearch;
import com.news.publication.net.ApiService;
import com.news.publication.widget.MentionEditText;
import com.news.publication.widget.PostOptionLayout;
import com.news.publication.widget.PostSmoothInputLayout;
import com.galviza.britenex.R;

import media.TimeFormatter;

import permission.PermissionRequester;
import permission.PermissionResult;

import stream.StreamObserver;

import reactive.SubscriptionHandle;

import ui.tag.TagModel;
import ui.tag.TagResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Most views are null-checked, but the layout must contain et_content, because insertMention,
 * hasContent, onActivityResult and the keyboard calls dereference mentionEditText without a check.
 */
public abstract class BasePostActivity extends BaseAccountAuthenticatorActivity
        implements View.OnClickListener, MentionEditText.OnMentionCharacterListener, TextWatcher {

    /**
     * Holds no state; it only exposes toHashtags, so one shared instance serves every screen.
     */
    public static final Companion Companion = new Companion();

    public MentionEditText mentionEditText;
    public Button postButton;
    /**
     * Set in onCreate, so it stays null before then; holders can reach the activity without
     * keeping it from being collected.
     */
    public WeakReference<BasePostActivity> activityRef;
    public PostOptionLayout topicOption;
    public PostOptionLayout privateOption;
    public PostOptionLayout tribeOption;
    /**
     * Filled only by the location picker result (request 500); it becomes null again when that
     * picker returns no location.
     */
    public Location selectLocation;
    /**
     * Comes first from the "param_tribe" extra and is then replaced by any tribe picker result
     * (request 300).
     */
    public TribesBean selectTribe;
    public View mentionOption;
    public PostOptionLayout locationOption;
    public TextView inputCountView;

    public BasePostActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void setContentView(int layoutResID) {
        // All view lookup and listener wiring happen here, so a subclass must set its layout
        // through this resource-ID overload for the shared buttons to respond.
        super.setContentView(layoutResID);
        AppCompatImageView backView = findViewById(R.id.iv_back);
        postButton = findViewById(R.id.btn_post);
        topicOption = findViewById(R.id.option_topic);
        privateOption = findViewById(R.id.option_private);
        mentionOption = findViewById(R.id.option_mention);
        locationOption = findViewById(R.id.option_location);

        if (backView != null) {
            backView.setOnClickListener(this);
        }
        if (postButton != null) {
            postButton.setOnClickListener(this);
        }
        if (topicOption != null) {
            topicOption.setOnClickListener(this);
        }
        if (privateOption != null) {
            privateOption.setOnClickListener(this);
        }
        if (mentionOption != null) {
            mentionOption.setOnClickListener(this);
        }
        if (locationOption != null) {
            locationOption.setOnClickListener(this);
        }
        mentionEditText = findViewById(R.id.et_content);
        if (mentionEditText != null) {
            // The activity is both the mention listener (for # and @) and the TextWatcher, so
            // afterTextChanged runs on every edit, including programmatic ones.
            mentionEditText.setOnMentionInputListener(this);
            mentionEditText.addTextChangedListener(this);
        }

        inputCountView = findViewById(R.id.input_count);
        PostSmoothInputLayout smoothInputLayout = findViewById(R.id.smoothInput);
        if (smoothInputLayout != null) {
            smoothInputLayout.setInputView(mentionEditText);
            if (smoothInputLayout.inputView != null) {
                // Focus and the soft keyboard are requested at once, so the screen opens ready for
                // typing.
                smoothInputLayout.inputView.requestFocus();
                KeyboardHelper.showKeyboard(smoothInputLayout.inputView);
            }
        }
        tribeOption = findViewById(R.id.option_tribe);
        boolean isTest = AppConfig.IS_TEST;
        if (tribeOption != null) {
            // The tribe row is always shown, whatever the test flag is.
            tribeOption.setVisibility(View.VISIBLE);
        }
        if (tribeOption != null) {
            tribeOption.setOnClickListener(this);
        }
        // initData runs after every view field is bound but before the topic, tribe and refer
        // extras are read, so subclasses can already use the views here.
        initData();
        Topic topic = getIntent().getParcelableExtra("param_topic");
        if (topic != null) {
            // A topic is inserted only when both id and text are non-null and non-blank; for
            // example, id "12" with text " " is skipped.
            boolean isEmpty = topic.id == null || StringUtils.isBlank(topic.id);
            if (!isEmpty) {
                isEmpty = topic.text == null || StringUtils.isBlank(topic.text);
            }
            if (!isEmpty) {
                mentionEditText.insertMention(topic);
            }
        }
        selectTribe = getIntent().getParcelableExtra("param_tribe");
        if (selectTribe != null) {
            if (tribeOption != null) {
                tribeOption.setDesc(selectTribe.getName());
            }
        }

        // Normalised to an empty string so that buildSendReport never passes null as the refer
        // value.
        referSource = getIntent().getStringExtra("refer");
        if (referSource == null) {
            referSource = "";
        }
    }

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);

        // 拉取 post_hashtag_white_list 配置
        List<CommonConfigRequest> list = new ArrayList<>();
        // Asks for the post_hashtag_white_list config for the current country code. The body is a
        // JSON array holding one CommonConfigRequest, and the response is delivered on the main
        // thread through HashtagWhiteListObserver.
        list.add(new CommonConfigRequest("post_hashtag_white_list",
                "common", "application", CountryManager.getCountryCode()));
        String json = new Gson().toJson(list);
        ThreadPoolExecutor executor = ThreadPools.executor;
        ApiFactory.getService(ApiService.class).getCommonConfigObsevable(json)
                .compose(ResponseTransformer.schedulers).subscribe(new HashtagWhiteListObserver());

        // 初始化 Google Places
        if (!Places.isInitialized()) {
            // Places is set up at most once per process, using a key from Firebase Remote Config.
            // If the key is empty, Places stays uninitialised and the next onCreate tries again.
            String gcpApiKey = FirebaseRemoteConfig.getInstance().getString("GCP_API_KEY");
            if (!TextUtils.isEmpty(gcpApiKey)) {
                Places.initialize(this, gcpApiKey);
            }
        }
    }

    /**
     * These are overridable hooks with neutral defaults. A null from getExtraTags makes
     * buildSendReport report "0".
     */
    public Post.PreSource getPreSource() {
        return null;
    }

    public abstract String getPageName();

    public List<String> getExtraTags() {
        return null;
    }

    public List<String> getMediaList() {
        return null;
    }

    public boolean isTop() {
        return false;
    }

    /**
     * Matches the fallback of 1 that onActivityResult uses when a privacy result has no "RESULT"
     * extra.
     */
    public int getDefaultPrivacy() {
        return 1;
    }

    /**
     * Topics and users both take this path as TagModel, so the editor's tag handling is shared
     * between them.
     */
    public void insertMention(TagModel tagModel) {
        mentionEditText.insertMention(tagModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The return from the system location settings is checked before the result-code test,
        // because it does not depend on resultCode or data. If GPS is now on, the permission flow
        // restarts and the method returns early, so the keyboard is not re-shown.
        if (requestCode == 5000) { // GPS设置页面返回
            boolean gpsEnabled = isGpsEnabled();
            if (gpsEnabled) {
                requestLocationPermission();
                return;
            }
        }
        // Cancelled or empty results skip every branch but still reach the keyboard restore at the
        // end.
        if (resultCode != RESULT_OK || data == null) {
            // do nothing
        } else if (requestCode == 100) {
            // Falls back to 1 when the picker sends no "RESULT" value.
            int selectPrivacy = data.getIntExtra("RESULT", 1);
            privateOption.setPrivacy(selectPrivacy);
        } else if (requestCode == 200) {// topics
            Topic topic = data.getParcelableExtra("RESULT");
            // Tag insertion changes the text, so the button state is refreshed explicitly right
            // after.
            insertMention(topic);
            updateSubmitState();
        } else if (requestCode == 300) {// Tribe
            selectTribe = data.getParcelableExtra("RESULT");
            if (tribeOption != null) {
                if (selectTribe != null) {
                    tribeOption.setDesc(selectTribe.getName());
                }
            }
        } else if (requestCode == 400) {// mention
            UserSearch userSearch = data.getParcelableExtra("RESULT");
            insertMention(userSearch);
            updateSubmitState();
        } else if (requestCode == 500) {
            selectLocation = data.getParcelableExtra("RESULT");
            if (locationOption != null) {
                if (selectLocation != null) {
                    // A null location in the result resets the row to the default post_location
                    // label instead of keeping the old name.
                    locationOption.setDesc(selectLocation.name);
                } else {
                    locationOption.setDesc(getString(R.string.post_location));
                }
            }
            updateSubmitState();
        }
        // The keyboard comes back after any picker result, except the early return for GPS being
        // switched on.
        KeyboardHelper.showKeyboard(mentionEditText);
        mentionEditText.requestFocus();
    }


    /**
     * The button is enabled exactly when the editor holds at least one character. This runs on
     * every text change and after tag and location results.
     */
    public final void updateSubmitState() {
        boolean enabled = hasContent();
        if (postButton != null) {
            postButton.setEnabled(enabled);
        }
    }

    public boolean hasContent() {
        Editable editable = mentionEditText.getText();
        // Only length counts, so whitespace-only text such as " " enables the button.
        return editable != null && !TextUtils.isEmpty(editable.toString());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            KeyboardHelper.hideKeyboard(mentionEditText);
            finish();
            // The click is reported after finish(); finish only schedules the close, so this line
            // still runs.
            AnalyticsReporter.report(new Report.Builder()
                        .action("button_click")
                        .refer("post_page")
                    .build());
        } else if (id == R.id.btn_post) {
            KeyboardHelper.hideKeyboard(mentionEditText);
            // Returns early when isFastClick reports true, which drops a repeat tap after the
            // keyboard has already been hidden.
            if (TimeFormatter.isDuplicateClick()) {
                return;
            }
            // The guide flag is cleared before the login check, so it stays cleared even when
            // login is not completed.
            PrefsCache.getNewsPrefs().edit().putBoolean("show_post_guide", false).apply();
            AccountHelper accountHelper = AccountHelper.getInstance();
            PublishPostCallback callback = new PublishPostCallback(this);
            // Publishing continues inside PublishPostCallback once the login check resolves;
            // nothing else in this method runs afterward.
            accountHelper.startLogin(this, callback, "post", true);
        } else if (id == R.id.option_topic) {
            Intent intent = new Intent(this, SelectHashtagActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing picker instance in the task
            // instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 200);
        } else if (id == R.id.option_private) {
            int privacy = privateOption.getPrivacy();
            Intent intent = new Intent(this, SelectAuthorityActivity.class);
            // The current privacy is sent as "select" and the result returns under request 100,
            // where privateOption is updated.
            intent.putExtra("select", privacy);
            intent.putExtra("requestCode", 100);
            startActivityForResult(intent, 100);
        } else if (id == R.id.option_mention) {
            Intent intent = new Intent(this, SelectUserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 400);
        } else if (id == R.id.option_location) {
            // Location never opens its picker directly; it always passes through the permission
            // and GPS checks first.
            requestLocationPermission();
        } else if (id == R.id.option_tribe) {
            Intent intent = new Intent(this, SelectTribeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 300);

        }
    }

    public final boolean isGpsEnabled() {
        Object service = getSystemService(Context.LOCATION_SERVICE);
        // The instanceof guard treats a missing or unexpected service as GPS being off instead of
        // throwing.
        LocationManager lm = service instanceof LocationManager ? (LocationManager) service : null;
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public final void requestLocationPermission() {
        // The permission result leads to one of three outcomes: granted, denied with a rationale
        // to show, or denied without one.
        PermissionRequester requester = new PermissionRequester(this);
        requester.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new StreamObserver<PermissionResult>() {
                    @Override
                    public void onSubscribe(SubscriptionHandle d) {
                    }

                    @Override
                    public void onNext(PermissionResult permissionResult) {
                        // If the permission is granted and GPS is on, the picker opens under
                        // request 500. If GPS is off, a dialog offers the location settings under
                        // request 5000, and onActivityResult re-enters this method when that
                        // screen returns with GPS enabled.
                        if (permissionResult.granted) {
                            if (isGpsEnabled()) {
                                BasePostActivity activity = BasePostActivity.this;
                                Intent intent = new Intent(activity, SelectLocationActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                activity.startActivityForResult(intent, 500);
                            } else {
                                String msg = getString(R.string.post_gps_open);

                                String dialogName = getString(R.string.post_cancel);
                                CommonDialogFragment.Builder.OnClickListener dialogCancelClickListener = new CommonDialogFragment.Builder.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog) {
                                        super.onClick(dialog);
                                        dialog.dismiss();
                                    }
                                };

                                String setConfirmTitle = getString(R.string.post_setting);
                                CommonDialogFragment.Builder.OnClickListener dialogOkClickListener = new CommonDialogFragment.Builder.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog) {
                                        super.onClick(dialog);
                                        dialog.dismiss();

                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        BasePostActivity.this.startActivityForResult(intent, 5000);
                                    }
                                };
                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                CommonDialogFragment fragment = new CommonDialogFragment();
                                // The dialog is configured entirely through Bundle keys read by
                                // CommonDialogFragment. The title is null, and the listeners are
                                // stored as Parcelables.
                                Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", msg);
                                bundle.putString("STRING_OK", setConfirmTitle);
                                bundle.putParcelable("ONOKCLICKLISTENER", dialogOkClickListener);
                                bundle.putString("STRING_CANCEL", dialogName);
                                bundle.putParcelable("ONCANCELCLICKLISTENER", dialogCancelClickListener);
                                bundle.putBoolean("canceledOnTouchOutside", true);
                                bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                                bundle.putParcelable("ONDISMISSLISTENER", null);
                                DialogShower.show(fragment, bundle, supportFragmentManager, fragment, "change_language");
                            }
                        } else if (permissionResult.shouldShowRationale) {
                            String msg = getString(R.string.post_gps_allow);

                            String dialogName = getString(R.string.post_deny);
                            CommonDialogFragment.Builder.OnClickListener dialogCancelClickListener = new CommonDialogFragment.Builder.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog) {
                                    super.onClick(dialog);
                                    dialog.dismiss();
                                }
                            };

                            String setConfirmTitle = getString(R.string.post_allow);
                            CommonDialogFragment.Builder.OnClickListener dialogOkClickListener = new CommonDialogFragment.Builder.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog) {
                                    super.onClick(dialog);
                                    // The new permission request starts before the dialog is
                                    // dismissed; its result comes back through a fresh observer.
                                    requestLocationPermission(); // 再触发
                                    dialog.dismiss();
                                }
                            };
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            CommonDialogFragment fragment = new CommonDialogFragment();
                            Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", msg);
                            bundle.putString("STRING_OK", setConfirmTitle);
                            bundle.putParcelable("ONOKCLICKLISTENER", dialogOkClickListener);
                            bundle.putString("STRING_CANCEL", dialogName);
                            bundle.putParcelable("ONCANCELCLICKLISTENER", dialogCancelClickListener);
                            bundle.putBoolean("canceledOnTouchOutside", true);
                            bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                            bundle.putParcelable("ONDISMISSLISTENER", null);
                            DialogShower.show(fragment, bundle, supportFragmentManager, fragment, "change_language");
                        } else {
                            String msg = getString(R.string.post_gps_app_info);

                            String dialogName = getString(R.string.post_cancel);
                            CommonDialogFragment.Builder.OnClickListener dialogCancelClickListener = new CommonDialogFragment.Builder.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog) {
                                    super.onClick(dialog);
                                    dialog.dismiss();
                                }
                            };

                            String setConfirmTitle = getString(R.string.post_goto_app);
                            CommonDialogFragment.Builder.OnClickListener dialogOkClickListener = new CommonDialogFragment.Builder.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog) {
                                    super.onClick(dialog);
                                    // 打开应用详情设置页
                                    Intent localIntent = new Intent();
                                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The "package:" URI selects this app's own details page. It
                                    // is opened with startActivity and no request code, so nothing
                                    // resumes the location flow on return.
                                    localIntent.setData(Uri.parse("package:" + BasePostActivity.this.getPackageName()));
                                    BasePostActivity.this.startActivity(localIntent);
                                    dialog.dismiss();
                                }
                            };
                            FragmentManager supportFragmentManager = getSupportFragmentManager();
                            CommonDialogFragment fragment = new CommonDialogFragment();
                            Bundle bundle = androidx.fragment.app.c_2.a("STRING_TITLE", null, "STRING_MSG", msg);
                            bundle.putString("STRING_OK", setConfirmTitle);
                            bundle.putParcelable("ONOKCLICKLISTENER", dialogOkClickListener);
                            bundle.putString("STRING_CANCEL", dialogName);
                            bundle.putParcelable("ONCANCELCLICKLISTENER", dialogCancelClickListener);
                            bundle.putBoolean("canceledOnTouchOutside", true);
                            bundle.putParcelable("CANCELEDONTOUCHOUTSIDE_LISTENER", null);
                            bundle.putParcelable("ONDISMISSLISTENER", null);
                            DialogShower.show(fragment, bundle, supportFragmentManager, fragment, "change_language");
                        }
                    }

                    // Errors are ignored, so a failed request leaves the location unchanged with
                    // no message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onMentionCharacterInput(String character) {
        // Typing # or @ opens the same pickers with the same request codes as the option rows, so
        // the results go through the same onActivityResult branches.
        if ("#".equals(character)) {
            Intent intent = new Intent(this, SelectHashtagActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 200);
        } else if ("@".equals(character)) {
            Intent intent = new Intent(this, SelectUserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivityForResult(intent, 400);
        }
    }

    /**
     * Builds the post_send analytics event from the given post and this screen's hooks.
     * actionParam is the extra-tag count; for example, two extra tags give "2".
     */
    public Report.Builder buildSendReport(Post post) {
        Report.Builder builder = new Report.Builder().action("post_send");
        builder.refer(referSource);

        List<String> extraTags = getExtraTags();
        builder.actionParam(extraTags == null ? "0" : String.valueOf(extraTags.size()));
        builder.sourceType(post.getTypeString());
        builder.followTopics(post.getPrivacy());
        builder.bottom(post.getAudienceString());
        builder.top(isTop() ? "yes" : "no");
        return builder;
    }

    /**
     * Taken from the "refer" extra in setContentView; it is never null after that.
     */
    public String referSource = "";

    public static List<?> cachedList;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs before the null checks, so the button state tracks every edit.
        updateSubmitState();
        if (mentionEditText == null || editable == null) {
            return;
        }
        int len = editable.toString().length();
        // The counter appears only near the limit. At 2991 characters it shows "2991/3000" with
        // the number in red; at 2990 or fewer it is cleared.
        if (len > 2990) {
            ClickSpans spans = new ClickSpans();
            spans.appendColor(String.valueOf(len), Color.RED);
            spans.appendText("/3000");

            inputCountView.setText(spans);
        } else {
            inputCountView.setText("");
        }
        // For text longer than 3000 characters, for example 3005, the first 3000 are kept and the
        // cursor moves to the end. setText fires afterTextChanged again with length 3000, which
        // shows "3000/3000" and does not truncate again, so the recursion ends.
        if (editable.toString().length() > 3000) {
            mentionEditText.setText(editable.toString().substring(0, 3000));
            mentionEditText.setSelection(3000);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Produces one Post.Hashtag per entry, in the order getAllMentionList returns them.
         * followType maps to type, and the other fields are copied by name; an editor with no tags
         * gives an empty list.
         */
        public final List<Post.Hashtag> toHashtags(MentionEditText mentionEditText) {
            List<TagResult> allMentionList = mentionEditText.getAllMentionList();
            List<Post.Hashtag> arrayList = new ArrayList<>();
            for (Object obj : allMentionList) {
                TagResult tagResult = (TagResult) obj;
                Post.Hashtag hashtag = new Post.Hashtag();
                hashtag.id = tagResult.id;
                hashtag.hashtag = tagResult.text;
                hashtag.header = tagResult.header;
                hashtag.name = tagResult.name;
                hashtag.start = tagResult.start;
                hashtag.length = tagResult.length;
                hashtag.bizType = tagResult.bizType;
                hashtag.type = tagResult.followType;
                arrayList.add(hashtag);
            }
            return arrayList;
        }
    }
}
