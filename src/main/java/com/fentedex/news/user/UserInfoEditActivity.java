/*
 * Lets the signed-in user view and edit their profile: avatar, nickname, bio, birthday, gender,
 * email and phone. onCreate fills each LineTextViewPanel from the shared AccountInfo and decides
 * which red points and contact panels appear. onClick sends each tap to a child screen, a dialog
 * or the gender popup. Text fields round-trip through ChangeUserInfoActivity with request codes 12
 * to 15, and onActivityResult stores the returned value on the account and refreshes its panel.
 * Avatar changes pass through permission checks, the gallery or camera, then AvatarCropActivity,
 * while birthday and gender go straight to the server through updateUserInfo.
 */
package com.fentedex.news.user;

import app.avatar.BirthdaySetListener;
import app.avatar.EditActivityTouchListener;
import app.avatar.ImagePicker;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.AccountInfo;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.utils.ConnectivityMonitor;
import com.fentedex.news.activity.AppUtils;
import com.fentedex.news.base.NewsBaseActivity;
import com.fentedex.news.network.ApiService;
import com.fentedex.news.widget.CircleImageView;
import com.galviza.britenex.R;

import app.dispatch.ApiFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.util9.FileUtils;
import app.util9.ImageLoader;
import app.util9.PrefsCache;

import app.display.DensityUtils;

import app.ui.CustomToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as the avatar dialog's listener: onClick sets this activity as the fragment's
 * listener, and takePhoto, pickPhoto and onDialogDismissed are its callbacks.
 */
public class UserInfoEditActivity extends NewsBaseActivity implements View.OnClickListener, ChangeAvatarDialogFragment.AvatarPickListener {

    public static final int DEFAULT_CODE = 0;

    /**
     * Red dot inviting the user to set an avatar; onCreate makes it visible only when the account
     * has no avatar and the stored flag has not been cleared.
     */
    public View changeAvatarRedPoint;
    public CircleImageView avatarView;
    public LineTextViewPanel nickNamePanel;
    public LineTextViewPanel bioPanel;
    public LineTextViewPanel birthdayPanel;
    public LineTextViewPanel genderPanel;
    public LineTextViewPanel emailPanel;
    public LineTextViewPanel phonePanel;

    /**
     * Popup offering male, female and prefer not to say. It is built once in onCreate at 160 by
     * 168 dp, reused for every gender tap and set to null in onDestroy.
     */
    public View genderPopupView;
    public PopupWindow genderPopup;

    /**
     * Taken once from AccountHelper at construction. If it is null, onCreate leaves every panel
     * unfilled and the taps that read it do nothing.
     */
    public AccountInfo accountInfo;

    /**
     * Server birthdays arrive as yyyyMMdd and are shown as MM/dd/yyyy, so 19900315 becomes
     * 03/15/1990. Both formats use Locale.US so digits and separators stay the same whatever the
     * device language.
     */
    public SimpleDateFormat birthdayParser = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public SimpleDateFormat birthdayDisplayFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    public UserInfoEditActivity() {
        // Read in the constructor, before onCreate, so the field is already set in every lifecycle
        // callback.
        accountInfo = AccountHelper.getInstance().accountInfo;
    }

    // Shown on the birthday panel once the server accepts an update
    public String pendingBirthday;

    @Override
    public void onViewPhoto() {
        // Opens the full-size preview of the user's own avatar, passing the current avatar URL;
        // nothing happens without account info.
        if (null != accountInfo) {
            String avatarUrl = accountInfo.avatar;
            Intent intent = new Intent(this, UserAvatarPreviewActivity.class);
            intent.putExtra("KEY_IS_ME", true);
            intent.putExtra("KEY_IMG_URL", avatarUrl);
            startActivity(intent);
        }
    }

    @Override
    public void onTakePhoto() {
        // Camera capture needs both camera and storage-write permission. If either is missing,
        // both are requested under code 1, and onRequestPermissionsResult opens the camera only
        // once all are granted.
        if (!AppUtils.hasPermission(this, Manifest.permission.CAMERA) || !AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            ImagePicker.openCamera(this);
        }
    }

    @Override
    public void onChooseAlbum() {
        // The gallery needs only storage-write permission, which is requested under code 2.
        if (!AppUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            ImagePicker.openGallery(this);
        }
    }

    public final void dismissGenderPopup() {
        if (genderPopup.isShowing()) {
            genderPopup.dismiss();
        }
    }

    public final void setPanelTextOrDefault(LineTextViewPanel panel, String text, String defaultText) {
        // Null and empty strings both fall back to the default, so an unset field shows the Edit
        // prompt rather than a blank cell.
        if (!TextUtils.isEmpty(text)) {
            panel.setRightText(text);
        } else {
            panel.setRightText(defaultText);
        }
    }

    /**
     * Sends a one-field change to the server: isBirthday chooses between the "birthday" and
     * "gender" field names, and the other three request arguments stay null. The call runs
     * asynchronously and the caller continues without waiting for it.
     */
    public final void updateUserInfo(boolean isBirthday, String value) {
        // When offline, no request is made and only the connectivity toast appears.
        if (ConnectivityMonitor.getInstance().connected) {
            Call<BaseResponse<String>> call = ApiFactory.getService(ApiService.class).modifyUserInfo(isBirthday ? "birthday" : "gender", value, null, null, null);
            call.enqueue(new Callback<BaseResponse<String>>() {
                @Override
                public void onFailure(Call<BaseResponse<String>> call, Throwable t) {
                    CustomToast.showNormalToast(BaseApp.getAppContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<BaseResponse<String>> call, Response<BaseResponse<String>> response) {
                    BaseResponse<String> body = response.body();
                    // A non-2xx response and an empty body get the same generic error toast as a
                    // failed call.
                    if (!response.isSuccessful() || null == body) {
                        CustomToast.showNormalToast(BaseApp.getAppContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    } else {
                        // A bizCode of 10000 means the server accepted the change; any other code
                        // shows the server's own message.
                        if (body.bizCode != 10000) {
                            CustomToast.showNormalToast(BaseApp.getAppContext(), body.message, Toast.LENGTH_SHORT).show();
                        } else {
                            // The birthday panel changes only when pendingBirthday is non-empty,
                            // so gender updates leave it untouched while that field is empty.
                            if (!TextUtils.isEmpty(pendingBirthday)) {
                                birthdayPanel.setRightText(pendingBirthday);
                            }
                            if (!isBirthday && null != accountInfo) {
                                accountInfo.gender = Integer.parseInt(value);
                            }
                            CustomToast.showCustomToast(BaseApp.getAppContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            CustomToast.showNormalToast(BaseApp.getAppContext(), getString(R.string.no_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 12 to 15 match those passed to ChangeUserInfoActivity.start in onClick for
        // nickname, bio, email and phone. Each case reads the edited text from the save_value
        // extra, writes it onto AccountHelper's account info and refreshes its panel.
        switch (requestCode) {
            case 12: {
                // A cancelled result or a missing intent leaves both the account and the panel
                // unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    String nickName = data.getStringExtra("save_value");
                    AccountHelper.getInstance().accountInfo.nickname = nickName;
                    setPanelTextOrDefault(nickNamePanel, nickName, getString(R.string.edit));
                }
                break;
            }
            case 13: {
                if (resultCode == RESULT_OK && data != null) {
                    String bio = data.getStringExtra("save_value");
                    AccountHelper.getInstance().accountInfo.bio = bio;
                    setPanelTextOrDefault(bioPanel, bio, getString(R.string.edit));
                }
                break;
            }
            case 14: {
                if (resultCode == RESULT_OK && data != null) {
                    String email = data.getStringExtra("save_value");
                    AccountHelper.getInstance().accountInfo.email = email;
                    setPanelTextOrDefault(emailPanel, email, getString(R.string.edit));
                }
                break;
            }
            case 15: {
                if (resultCode == RESULT_OK && data != null) {
                    String phone = data.getStringExtra("save_value");
                    AccountHelper.getInstance().accountInfo.phone = phone;
                    setPanelTextOrDefault(phonePanel, phone, getString(R.string.edit));
                }
                break;
            }
            // Code 101 takes the chosen image from the result intent's data URI. Code 102 asks
            // ImagePicker for its capture URI without reading the intent. Both send the image to
            // AvatarCropActivity with request code 11.
            case 101: {
                if (resultCode == RESULT_OK && data != null) {
                    Uri fileUri = data.getData();
                    if (null != fileUri) {
                        Intent intent = new Intent(this, AvatarCropActivity.class);
                        intent.putExtra("KEY_IMG_URL", fileUri);
                        startActivityForResult(intent, 11);
                    }
                }
                break;
            }
            case 102: {
                if (resultCode == RESULT_OK) {
                    Uri photoUri = ImagePicker.getCaptureUri(this);
                    if (null != photoUri) {
                        Intent intent = new Intent(this, AvatarCropActivity.class);
                        intent.putExtra("KEY_IMG_URL", photoUri);
                        startActivityForResult(intent, 11);
                    }
                }
                break;
            }
            // After a successful crop the avatar is reloaded from accountInfo.avatar, and falls
            // back to the default drawable when that URL is empty.
            case 11:
                if (resultCode == RESULT_OK) {
                    if (null != accountInfo && !TextUtils.isEmpty(accountInfo.avatar)) {
                        ImageLoader.loadImageWithPlaceholder(this, accountInfo.avatar, avatarView, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
                    } else {
                        avatarView.setImageResource(R.drawable.ic_avatar_default);
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the screen's panels and the gender popup's three options; any other
        // id falls through with no action.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.avatar_bar: {
                ChangeAvatarDialogFragment fragment = new ChangeAvatarDialogFragment();
                Bundle args = new Bundle();
                args.putBoolean("KEY_SHOW_VIEW_PHOTO", true);
                fragment.setArguments(args);
                fragment.listener = this;
                fragment.show(getSupportFragmentManager(), null);
                // Tapping the avatar row clears its red point permanently: the stored flag becomes
                // false and the dot is hidden at once.
                PrefsCache.getNewsPrefs().edit().putBoolean("SP_KEY_PROFILE_RED_POINT_AVATAR", false).apply();
                changeAvatarRedPoint.setVisibility(View.GONE);
                break;
            }
            case R.id.nick_name: {
                if (null != accountInfo) {
                    // Field type 1 with request code 12, answered in onActivityResult. The red
                    // point flag is cleared as soon as the editor opens, whether or not a nickname
                    // is then saved.
                    ChangeUserInfoActivity.start(this, 1, accountInfo.nickname, 12);

                    PrefsCache.getNewsPrefs().edit().putBoolean("SP_KEY_PROFILE_RED_POINT_NIKE_NAME", false).apply();
                    nickNamePanel.setRedPointVisibility(View.GONE);
                }
                break;
            }
            case R.id.bio: {
                if (null != accountInfo) {
                    // Field type 2 with request code 13; like the nickname, its red point clears
                    // on opening.
                    ChangeUserInfoActivity.start(this, 2, accountInfo.bio, 13);

                    PrefsCache.getNewsPrefs().edit().putBoolean("SP_KEY_PROFILE_RED_POINT_BIO", false).apply();
                    bioPanel.setRedPointVisibility(View.GONE);
                }
                break;
            }
            case R.id.date_birth: {
                // The picker opens on today's date rather than the stored birthday, and the chosen
                // date goes to BirthdaySetListener.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new BirthdaySetListener(this),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            }
            case R.id.gender: {
                // The popup is placed just under the gender row. In LTR it starts 176 dp left of
                // the row's right edge, so the 160 dp popup ends 16 dp inside it; in RTL it starts
                // 16 dp in from the row's left edge.
                int[] coords = new int[2];
                v.getLocationOnScreen(coords);
                int initX;
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                    initX = coords[0] + DensityUtils.dpToPx(this, 16);

                } else {
                    initX = coords[0] + v.getMeasuredWidth() - DensityUtils.dpToPx(this, 176);
                }

                // Y starts at the row's bottom edge, then moves 1 dp lower.
                int initY = coords[1] + v.getMeasuredHeight();

                int offsetY = DensityUtils.dpToPx(this, 1);
                initY = initY + offsetY;
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // If the popup would run past the bottom of the screen, it moves up to end 8 dp
                // above it. For example, on a 2000 px screen at density 3 the popup is 504 px
                // tall, so an initY of 1700 exceeds 1496 and becomes 1472.
                if (initY > screenHeight - genderPopup.getHeight()) {
                    initY = screenHeight - genderPopup.getHeight() - DensityUtils.dpToPx(this, 8);
                }

                genderPopup.showAtLocation(v, Gravity.NO_GRAVITY, initX, initY);
                // The option and touch listeners are attached on every show; each call replaces
                // the listener set last time.
                genderPopupView.findViewById(R.id.male).setOnClickListener(this);
                genderPopupView.findViewById(R.id.female).setOnClickListener(this);
                genderPopupView.findViewById(R.id.prefer_not_say).setOnClickListener(this);
                genderPopupView.setOnTouchListener(new EditActivityTouchListener(this));
                genderPopup.setOutsideTouchable(true);
                break;
            }
            // Gender codes sent to the server are 1 for male, 2 for female and 0 for prefer not to
            // say, matching the switch in onCreate. The panel shows the choice at once, without
            // waiting for the request's outcome.
            case R.id.male: {
                dismissGenderPopup();
                updateUserInfo(false, "1");
                genderPanel.setRightText(R.string.male);
                break;
            }
            case R.id.female: {
                dismissGenderPopup();
                updateUserInfo(false, "2");
                genderPanel.setRightText(R.string.female);
                break;
            }
            case R.id.prefer_not_say: {
                dismissGenderPopup();
                updateUserInfo(false, "0");
                genderPanel.setRightText(R.string.gender_none);
                break;
            }
            // Unlike nickname and bio, email and phone have no red point to clear; they use field
            // types 3 and 4 with request codes 14 and 15.
            case R.id.email: {
                if (null != accountInfo) {
                    ChangeUserInfoActivity.start(this, 3, accountInfo.email, 14);
                }
                break;
            }
            case R.id.phone_number: {
                if (null != accountInfo) {
                    ChangeUserInfoActivity.start(this, 4, accountInfo.phone, 15);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_user_info_edit);
        View backView = findViewById(R.id.iv_back);
        View avatarItemView = findViewById(R.id.avatar_bar);
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        changeAvatarRedPoint = findViewById(R.id.change_avatar_red_point);

        nickNamePanel = (LineTextViewPanel) findViewById(R.id.nick_name);

        bioPanel = (LineTextViewPanel) findViewById(R.id.bio);
        // Bio text may wrap to at most three lines on its panel.
        bioPanel.setRightTextMaxLines(3);

        birthdayPanel = (LineTextViewPanel) findViewById(R.id.date_birth);

        genderPanel = (LineTextViewPanel) findViewById(R.id.gender);

        emailPanel = (LineTextViewPanel) findViewById(R.id.email);

        phonePanel = (LineTextViewPanel) findViewById(R.id.phone_number);


        backView.setOnClickListener(this);
        avatarItemView.setOnClickListener(this);
        nickNamePanel.setOnClickListener(this);
        bioPanel.setOnClickListener(this);
        birthdayPanel.setOnClickListener(this);
        genderPanel.setOnClickListener(this);
        emailPanel.setOnClickListener(this);
        phonePanel.setOnClickListener(this);

        //  男   女  保密窗口
        genderPopupView = getLayoutInflater().inflate(R.layout.more_gender_pop_win, null, false);
        // The last argument makes the popup focusable, so it receives touches and the back key
        // while shown.
        genderPopup = new PopupWindow(genderPopupView, DensityUtils.dpToPx(this, 160), DensityUtils.dpToPx(this, 168), true);

        if (null != accountInfo) {
            // The avatar red point is considered only when there is no avatar. Its stored flag
            // defaults to true, so it shows until the user first opens the avatar dialog.
            if (!TextUtils.isEmpty(accountInfo.avatar)) {
                ImageLoader.loadImageWithPlaceholder(this, accountInfo.avatar, avatarView, R.drawable.ic_avatar_default, R.drawable.ic_avatar_default);
            } else {
                avatarView.setImageResource(R.drawable.ic_avatar_default);
                changeAvatarRedPoint.setVisibility(PrefsCache.getNewsPrefs().getBoolean("SP_KEY_PROFILE_RED_POINT_AVATAR", true) ? View.VISIBLE : View.GONE);
            }
            setPanelTextOrDefault(nickNamePanel, accountInfo.nickname, getString(R.string.edit));
            if (TextUtils.isEmpty(accountInfo.nickname)) {
                nickNamePanel.setRedPointVisibility(PrefsCache.getNewsPrefs().getBoolean("SP_KEY_PROFILE_RED_POINT_NIKE_NAME", true) ? View.VISIBLE : View.GONE);
            }

            setPanelTextOrDefault(bioPanel, accountInfo.bio, getString(R.string.edit));
            if (TextUtils.isEmpty(accountInfo.bio)) {
                bioPanel.setRedPointVisibility(PrefsCache.getNewsPrefs().getBoolean("SP_KEY_PROFILE_RED_POINT_BIO", true) ? View.VISIBLE : View.GONE);
            }
            String birthday = accountInfo.birthday;
            // A missing or unparsable birthday is caught and blanked, which makes the panel show
            // the Edit prompt.
            try {
                Date date = birthdayParser.parse(birthday);
                birthday = birthdayDisplayFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
                birthday = "";
            }
            setPanelTextOrDefault(birthdayPanel, birthday, getString(R.string.edit));
            String gender;
            // Codes 0, 1 and 2 map to their labels; any other value leaves the text empty, so Edit
            // shows.
            switch (accountInfo.gender) {
                case 0:
                    gender = getString(R.string.gender_none);
                    break;
                case 1:
                    gender = getString(R.string.male);
                    break;
                case 2:
                    gender = getString(R.string.female);
                    break;
                default:
                    gender = "";
                    break;
            }
            setPanelTextOrDefault(genderPanel, gender, getString(R.string.edit));

            setPanelTextOrDefault(emailPanel, accountInfo.email, getString(R.string.edit));
            // Email is hidden for direct sign-ins whose account name is itself an email, and when
            // there is no account; third-party sign-ins always see it.
            if (!AccountHelper.getInstance().isThirdPartLogin() && (AccountHelper.getInstance().getAccount() == null || FileUtils.isEmail(AccountHelper.getInstance().getAccount().name))) {
                emailPanel.setVisibility(View.GONE);
            } else {
                emailPanel.setVisibility(View.VISIBLE);
            }
            // Phone follows the same rule, using a digits-only account name in place of an email.
            if (!AccountHelper.getInstance().isThirdPartLogin() && (AccountHelper.getInstance().getAccount() == null || TextUtils.isDigitsOnly(AccountHelper.getInstance().getAccount().name))) {
                phonePanel.setVisibility(View.GONE);
            } else {
                phonePanel.setVisibility(View.VISIBLE);
            }
            setPanelTextOrDefault(phonePanel, accountInfo.phone, getString(R.string.edit));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the popup's window does not outlive the activity; the null check
        // covers the case where onCreate never built it.
        if (null != genderPopup) {
            genderPopup.dismiss();
            genderPopup = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            // granted starts false for an empty result array. It then takes each result in turn
            // and stops at the first denial, so it ends true only when every permission was
            // granted.
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted = grantResult == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
            if (granted) {
                ImagePicker.openCamera(this);
            }
            return;
        }

        if (requestCode == 2) {
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                granted = grantResult == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
            if (granted) {
                ImagePicker.openGallery(this);
            }
        }
    }
}
