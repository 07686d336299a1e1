package com.fentedex.news.user;

import static com.fentedex.news.AppStartTest.idleUntil;
import static com.fentedex.news.AppStartTest.next;
import static com.fentedex.news.AppStartTest.readsOnItsGround;
import static com.fentedex.news.AppStartTest.reply;
import static com.fentedex.news.AppStartTest.settle;
import static com.fentedex.news.AppStartTest.shown;
import static com.fentedex.news.AppStartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.account.AccountHelper;
import com.fentedex.news.AppStartTest;
import com.fentedex.news.activity.CountryManagerActivity;
import com.fentedex.news.activity.MainActivity;
import com.fentedex.news.activity.MessageAndNotificationActivity;
import com.fentedex.news.auth.AuthActivity;
import com.fentedex.news.auth.LoginActivity;
import com.fentedex.news.fragment.MeDrawerTest;
import com.fentedex.news.widget.PasswordEditText;
import com.fentedex.news.widget.ProgressButtonNew;
import com.fentedex.news.widget.TabViewMain;
import com.galviza.britenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import app.country.CountryManager;
import app.guide.GuideMaskView;
import app.guide.highlight.HighlightBuilder;
import app.guide.highlight.TipInfo;
import app.user.UserInfoService;
import app.util9.AppUtilHolder;

/**
 * The account's jobs from the start: sign-in from the Me tab, profile edit, settings and region,
 * on the server stand-in's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Taps the main screen's Me tab and returns the screen. */
    private static View meTab(MainActivity main) throws Exception {
        View root = main.getWindow().getDecorView();
        View tab = shown(root, "Me");
        while (!(tab instanceof TabViewMain)) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        settle();
        return root;
    }

    /** The request to the stand-in whose method and path start with start, or null. */
    private static String sent(String start) {
        return AppStartTest.server.requests.stream().filter(r -> r.startsWith(start)).reduce((a, b) -> b).orElse(null);
    }

    /** A new user signs in from the Me tab's login button: number, its "Log in" link, password. */
    private static MainActivity signIn(String number) throws Exception {
        reply("api/patron/phone/checkStatus", "{\"bizCode\":11600}");
        reply("api/patron/accessToken", "{\"bizCode\":10000,\"data\":{\"accessToken\":\"at-1\",\"refreshToken\":\"rt-1\",\"userId\":\"u-1\",\"nickname\":\"Ada\"}}");
        reply("api/patron/account/info", "{\"bizCode\":10000,\"data\":{\"id\":\"u-1\",\"nickname\":\"Ada\",\"bio\":\"Reader\",\"birthday\":\"19900315\",\"gender\":1}}");
        reply("api/user/snackUser/more/thirdParty/login", "{\"code\":1,\"body\":{\"token\":\"lt-1\",\"userId\":\"42\",\"nickName\":\"Ada\"}}");
        MainActivity main = AppStartTest.start();
        AppStartTest.tipAway(main);
        tap(meTab(main).findViewById(R.id.btn_login));
        LoginActivity login = next(LoginActivity.class);
        TextView mobile = login.findViewById(R.id.mobile);
        TextView error = login.findViewById(R.id.error);

        mobile.setText("12");
        tap(login.findViewById(R.id.next));
        assertEquals(login.getString(R.string.mobile_error), error.getText().toString());
        // The country's code stands before the number's field, Next under both.
        int[] code = new int[2], field = new int[2], button = new int[2];
        login.findViewById(R.id.prefix).getLocationOnScreen(code);
        mobile.getLocationOnScreen(field);
        login.findViewById(R.id.next).getLocationOnScreen(button);
        assertTrue(code[0] < field[0] && code[1] < button[1] && field[1] < button[1]);
        assertNull(sent("GET /api/patron/phone/checkStatus"));

        mobile.setText(number);
        tap(login.findViewById(R.id.next));
        idleUntil(() -> error.getText().toString().endsWith(login.getString(R.string.log_in)));
        assertTrue(sent("GET /api/patron/phone/checkStatus").contains("phone=" + number));
        ((Spanned) error.getText()).getSpans(0, error.length(), ClickableSpan.class)[0].onClick(error);

        AuthActivity auth = next(AuthActivity.class);
        assertEquals(number, ((TextView) auth.findViewById(R.id.mobile)).getText().toString());
        PasswordEditText password = auth.findViewById(R.id.password_edit_text);
        ProgressButtonNew logIn = auth.findViewById(R.id.log_in);
        assertNotNull("Log in draws no box", logIn.getBackground());
        Drawable disabled = logIn.getBackground().getCurrent();
        password.passwordInput.setText("secret7");
        settle();
        // Show, at the field's end after the typed password, shows it in plain.
        tap(password.passwordToggle);
        assertNull(password.passwordInput.getTransformationMethod());
        assertTrue("the password runs under its toggle", password.passwordToggle.getLeft() >= password.passwordInput.getCompoundPaddingLeft() + password.passwordInput.getLayout().getLineWidth(0));
        // Log in lies under the password's field, not above it, on its box, which greys while it is disabled.
        password.getLocationOnScreen(field);
        logIn.getLocationOnScreen(button);
        assertTrue("Log in lies above the password", field[1] + password.getHeight() <= button[1]);
        assertNotSame("Log in's box is the same disabled", disabled, logIn.getBackground().getCurrent());
        AppStartTest.readsOnItsGround(logIn.textView);
        tap(logIn);
        idleUntil(auth::isFinishing);
        settle();
        // The first-run guide's two pages over the Me page: a tap takes each away.
        ViewGroup content = main.findViewById(android.R.id.content);
        for (int page = 0; page < 2; page++) {
            tap(content.getChildAt(content.getChildCount() - 1));
            settle();
        }
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof GuideMaskView);
        return main;
    }

    @Test
    public void passwordSignInFromTheMeTabStoresTheSessionAndTheMessageIconOpensTheInbox() throws Exception {
        // The own profile's bubble comes with no count of update requests.
        reply("api/contentQuery/urgePost/bubble", "{\"bizCode\":10000,\"data\":{\"isUrgePost\":true,\"urgeNum\":\"\"}}");
        MainActivity main = signIn("8031234567");
        idleUntil(() -> sent("GET /api/contentQuery/urgePost/bubble") != null);
        settle();

        assertTrue(sent("POST /api/patron/accessToken").contains("username=8031234567&password="));
        assertEquals("8031234567", AccountHelper.getInstance().getAccount().name);
        assertEquals("at-1", AccountHelper.getInstance().userToken);
        // The live part signs in with the sign-in's token, and no friend request goes out with it.
        assertTrue(sent("POST /api/user/snackUser/more/thirdParty/login").endsWith(" {\"thirdPartyToken\":\"at-1\"}"));
        assertEquals("lt-1", UserInfoService.INSTANCE.getToken());
        assertNull(sent("POST /api/user/snackUser/friend"));
        assertEquals("a toast showed", 0, ShadowToast.shownToastCount());
        tap((View) shown(main.getWindow().getDecorView(), "News").getParent().getParent());
        settle();
        tap(main.findViewById(R.id.home_message));
        next(MessageAndNotificationActivity.class);
    }

    @Test
    @org.robolectric.annotation.Config(application = com.fentedex.news.newsdetail.NewsDetailActivityTest.SignedInDevice.class)
    public void aBadgeEarnedShowsOnItsCardAtTheStartAndItsCloseClosesIt() throws Exception {
        reply("api/patron/badge/new", "{\"bizCode\":10000,\"data\":[{\"name\":\"Early reader\"}]}");
        AppStartTest.start();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        readsOnItsGround(shown(card, "Early reader"));
        tap(card.findViewById(R.id.iv_close));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void profileEditSavesEachFieldUnderItsName() throws Exception {
        MainActivity main = signIn("8031234567");
        for (String field : new String[]{"nickname", "bio", "birthday", "gender"}) {
            reply("api/patron/account/info/" + field, "{\"bizCode\":10000}");
        }
        tap(main.getWindow().getDecorView().findViewById(R.id.action_edit));
        UserInfoEditActivity edit = next(UserInfoEditActivity.class);
        assertNotNull(shown(edit.getWindow().getDecorView(), "03/15/1990"));
        LineTextViewPanel name = edit.findViewById(R.id.nick_name);
        assertTrue("the row's name runs into its value", name.leftText.getLeft() + name.leftText.getLayout().getLineWidth(0) < name.rightText.getLeft());

        // The avatar's row offers its choices on a sheet of their own; Cancel closes it.
        tap(edit.findViewById(R.id.avatar_bar));
        settle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        readsOnItsGround(shown(sheet, "View photo"));
        readsOnItsGround(shown(sheet, "Choose from album"));
        readsOnItsGround(shown(sheet, "Take photo"));
        tap(shown(sheet, "Cancel"));
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(edit.findViewById(R.id.nick_name));
        ChangeUserInfoActivity nickname = next(ChangeUserInfoActivity.class);
        ((TextView) nickname.findViewById(R.id.edit_text)).setText("Ad");
        tap(nickname.findViewById(R.id.save_btn));
        assertEquals(nickname.getString(R.string.nickname_too_short), ((TextView) nickname.findViewById(R.id.error)).getText().toString());
        ((TextView) nickname.findViewById(R.id.edit_text)).setText("Adaeze");
        tap(nickname.findViewById(R.id.save_btn));
        idleUntil(nickname::isFinishing);
        assertTrue(sent("PUT /api/patron/account/info/nickname").endsWith(" value=Adaeze"));

        tap(edit.findViewById(R.id.bio));
        ChangeUserInfoActivity bio = next(ChangeUserInfoActivity.class);
        ((TextView) bio.findViewById(R.id.edit_text)).setText("Reads the morning news");
        tap(bio.findViewById(R.id.save_btn));
        idleUntil(bio::isFinishing);
        assertTrue(sent("PUT /api/patron/account/info/bio").endsWith(" value=Reads%20the%20morning%20news"));

        tap(edit.findViewById(R.id.date_birth));
        settle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1991, 4, 20);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> sent("PUT /api/patron/account/info/birthday") != null);
        assertTrue(sent("PUT /api/patron/account/info/birthday").endsWith(" value=19910520"));

        tap(edit.findViewById(R.id.gender));
        settle();
        tap(edit.genderPopupView.findViewById(R.id.female));
        idleUntil(() -> sent("PUT /api/patron/account/info/gender") != null);
        assertTrue(sent("PUT /api/patron/account/info/gender").endsWith(" value=2"));
        assertNotNull(shown(edit.getWindow().getDecorView(), edit.getString(R.string.female)));
    }

    @Test
    public void settingsKeepASwitchClearTheCacheAndSignOut() throws Exception {
        MainActivity main = signIn("8031234567");
        File cached = new File(main.getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[2048]);
        View root = main.getWindow().getDecorView();
        MeDrawerTest.openDrawer(root);
        tap(root.findViewById(R.id.setting_container));
        SettingActivity settings = next(SettingActivity.class);
        assertTrue(settings.readerSwitch.isShown() && settings.notificationSwitch.isShown());
        assertTrue(settings.cacheSize.isShown());
        assertEquals(settings.getString(R.string.version_prefix, "1.0", "1"), settings.versionTv.getText().toString());

        boolean reader = settings.readerSwitch.isChecked();
        tap(settings.findViewById(R.id.reader_switch));
        assertEquals(!reader, settings.readerSwitch.isChecked());
        tap(settings.findViewById(R.id.cache_item));
        settle();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> !settings.cacheSize.isShown());
        assertFalse(cached.exists());

        settings.finish();
        tap(root.findViewById(R.id.setting_container));
        SettingActivity again = next(SettingActivity.class);
        assertEquals(!reader, again.readerSwitch.isChecked());
        // Back as it was: the reader mode flag outlives this run in the test JVM.
        tap(again.findViewById(R.id.reader_switch));
        tap(again.findViewById(R.id.log_out_item));
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertNull(AccountHelper.getInstance().getAccount());
        assertTrue(again.isFinishing());
    }

    @Test
    public void regionListShowsTheCountriesAndStoresAPick() throws Exception {
        MainActivity main = AppStartTest.start();
        View root = meTab(main);
        MeDrawerTest.openDrawer(root);
        tap(root.findViewById(R.id.country_language_container));
        CountryManagerActivity region = next(CountryManagerActivity.class);
        RecyclerView list = region.findViewById(R.id.country_list);
        // The rows that the list's card shows on the phone's 360 x 640 dp screen.
        assertEquals(8, list.getChildCount());
        TextView kenya = shown(list, "Kenya");
        assertNotNull(shown(list, "Ghana (English)"));

        // The pick restarts the app three seconds later (the host's process ends there): the
        // stored country is read before. The country store and the app's daemon thread outlive
        // this run in the test JVM, so the pick's clean-up on that thread ends here, and the device
        // goes back to Nigeria for the tests after.
        try {
            tap((View) kenya.getParent());
            assertEquals("ke", CountryManager.getStoredCountry());
            CountDownLatch cleaned = new CountDownLatch(1);
            AppUtilHolder.postDaemon(cleaned::countDown);
            idleUntil(() -> cleaned.getCount() == 0);
        } finally {
            CountryManager.switchCountry("ng", "en", false);
        }
    }

    @Test
    public void aGuideTipAskedForTheRightOfItsHighlightLiesRightOfIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        View album = new View(activity);
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(100, 100);
        at.leftMargin = 50;
        content.addView(album, at);
        settle();
        HighlightBuilder page = new HighlightBuilder().addHighlight(album, 2, 0, 0, new TipInfo(R.layout.more_layout_profile_guide_mask_view2, Gravity.RIGHT, 10));
        GuideMaskView mask = new GuideMaskView(activity, page, null);
        content.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settle();
        assertEquals(album.getRight() + 10, mask.getChildAt(0).getLeft());
    }
}
