/*
 * Robolectric tests that start MainActivity with setup() and drive both fragments through their
 * rows and buttons. Each test then checks the next started intent, the latest dialog or the latest
 * toast. Server answers come from JSON files written into a TemporaryFolder, whose path goes into
 * the kmf.data property before the activity starts. A test that writes no file therefore gets flag
 * 0 and no items. The user type is written to the same preferences file and key that
 * PersonalCenterFragment reads.
 */
package com.beltetix.app.exercise.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.instech.zikaotiku.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;

/** Every job of the "More" and "Personal center" screens, started from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Must match the key PersonalCenterFragment reads, or stored types would never be seen.
     */
    private static final String USER_TYPE = "com.beltetix.app.exercise.activity.User_type";
    private static final String ADDRESS = "https://example.com/app.apk";
    /**
     * This is the prefix the app puts before the address in shared text. Tests compare whole
     * strings, so any change to this wording breaks them.
     */
    private static final String SHARE_TEXT = "我正在使用这个自考题库软件,觉得真不错,推荐给你哦~ 地址:";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Set before setup() so the very first queries already read from this test's own fresh
        // folder.
        System.setProperty("kmf.data", data.getRoot().getPath());
        // setup() runs create, start and resume, so both fragments exist and onResume has already
        // read the user type once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void answer(String versioncode) throws IOException {
        // The file is named for the recharge_product_list query that the recommend and update rows
        // both make. newFile throws if the file already exists, so call this once per test. The
        // Java literal puts a\\nb in the file, and JSON parsing turns that into a backslash
        // followed by n. Because the update test expects a real line break, the update row must
        // turn that pair into a newline.
        Files.writeString(data.newFile("recharge_product_list.json").toPath(), "{flag: 1, items: [{versioncode: '" + versioncode
                + "', versionname: '2.0', update_remark: 'a\\\\nb', update_address: '" + ADDRESS + "'}]}");
    }

    private void storeUserType(String type) {
        // commit() writes synchronously, so the value is stored before the next tap or resume
        // reads it.
        activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(USER_TYPE, type).commit();
    }

    /**
     * Passes null as the row view and uses the position as the id, so listeners must not rely on
     * the view argument.
     */
    private void tap(int list, int position) {
        ((ListView) activity.findViewById(list)).performItemClick(null, position, position);
        // Runs whatever the click posted to the main looper, so dialogs, toasts and started
        // intents exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted() {
        // Each call consumes the next recorded intent, so repeated calls walk through them in
        // order and give null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen) {
        // Nothing started means nextStarted() is null and the test ends with a
        // NullPointerException.
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    private String sharedText() {
        Intent chooser = nextStarted();
        // The share rows wrap a send intent in a chooser, so the text sits on the inner intent
        // found under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void launcherShowsBothScreensWithTheirListeners() {
        ListView more = activity.findViewById(R.id.more);
        // The five rows are about, recommend, VIP, update and share, at positions 0 to 4 as the
        // tap tests below use them.
        assertEquals(5, more.getCount());
        assertTrue(more.getOnItemClickListener() != null);
        assertTrue(activity.findViewById(R.id.login).hasOnClickListeners());
        assertTrue(activity.findViewById(R.id.grant).hasOnClickListeners());
    }

    @Test
    public void aboutRowOpensAboutWithLeftSlide() {
        tap(R.id.more, 0);
        assertOpens(AboutActivity.class);
        assertEquals(R.anim.leftin, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.leftout, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void recommendRowSharesTheServersAddress() throws IOException {
        // Only the address matters to the recommend row, so the version code here is arbitrary.
        answer("1");
        tap(R.id.more, 1);
        assertEquals(SHARE_TEXT + ADDRESS, sharedText());
    }

    @Test
    public void recommendRowWithoutAnAnswerDoesNothing() {
        // With no answer file the query gets flag 0 and no items, and the row starts nothing.
        tap(R.id.more, 1);
        assertNull(nextStarted());
    }

    @Test
    public void vipRowFollowsTheStoredUserType() {
        // No resume happens between the two stores, yet the second tap follows the new type. This
        // shows the VIP row reads preferences at tap time: 2 opens VIP and 1 opens grant.
        storeUserType("2");
        tap(R.id.more, 2);
        assertOpens(VIPActivity.class);
        storeUserType("1");
        tap(R.id.more, 2);
        assertOpens(GrantActivity.class);
    }

    @Test
    public void vipRowWithoutUserAsksToLogIn() {
        // With no stored type the row starts nothing and shows a dialog asking the user to log in
        // first.
        tap(R.id.more, 2);
        assertNull(nextStarted());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("请先在个人中心登录", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void updateRowOffersANewerVersion() throws IOException {
        // Version code 2 gets the update dialog here, while 1 gets the latest-version toast in the
        // test below.
        answer("2");
        tap(R.id.more, 3);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("a\nb", shadowOf(dialog).getMessage().toString());
        // The click posts the listener, and idling the looper runs it so the ACTION_VIEW intent is
        // recorded.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ADDRESS, view.getDataString());
    }

    @Test
    public void updateRowAtTheInstalledVersionSaysItIsLatest() throws IOException {
        answer("1");
        tap(R.id.more, 3);
        assertEquals("您使用的已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRowSharesTheFixedLink() {
        tap(R.id.more, 4);
        // The share row uses a fixed link rather than the server answer, so it passes with no
        // answer file.
        assertEquals(SHARE_TEXT + "https://itunes.apple.com/cn/app/idYOUR_APP_ID?mt=8", sharedText());
    }

    @Test
    public void personalCenterButtonsOpenTheirScreens() {
        // Register and sign-up both open RegisterActivity.
        activity.findViewById(R.id.login).performClick();
        assertOpens(LoginActivity.class);
        activity.findViewById(R.id.register).performClick();
        assertOpens(RegisterActivity.class);
        activity.findViewById(R.id.sign_up).performClick();
        assertOpens(RegisterActivity.class);
        activity.findViewById(R.id.grant).performClick();
        assertOpens(GrantActivity.class);
    }

    @Test
    public void changePasswordNeedsAUserTypeReadWhenTheScreenShows() {
        // The first tap finds no type and starts nothing. Storing a type alone is not enough: the
        // fragment must pause and resume to read it before the second tap opens the screen.
        tap(R.id.personal_center_list, 1);
        assertNull(nextStarted());
        storeUserType("1");
        controller.pause().resume();
        tap(R.id.personal_center_list, 1);
        assertOpens(ModifyPasswordActivity.class);
    }
}
