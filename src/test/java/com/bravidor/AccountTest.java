/*
 * Drives the app's log-in and user-centre screens under Robolectric against a local test server,
 * whose store each test reads or edits directly to check what the app's requests did. Screens are
 * built through start() or open(), which record their controllers in opened so that closeScreens()
 * can tear them down after each test. User actions go through tap(), which clicks and then waits
 * in await() until the app's OkHttp dispatcher is idle and the server has settled, so the
 * assertions after a tap see the finished request and the screen's update. logIn(), mineTab() and
 * returnResult() cover the paths most tests share: a phone login, the mine tab of a newly launched
 * MainActivity, and handing a child screen's result back to its parent.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.AboutActivity;
import com.bravidor.ui.activity.BindActivity;
import com.bravidor.ui.activity.ChooseCityActivity;
import com.bravidor.ui.activity.EditNameActivity;
import com.bravidor.ui.activity.EditPhoneActivity;
import com.bravidor.ui.activity.FeedBackActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.MineCaseNoActivity;
import com.bravidor.ui.activity.MineCaseProgressActivity;
import com.bravidor.ui.activity.MineDetailsActivity;
import com.bravidor.ui.activity.NewsActivity;
import com.bravidor.ui.activity.NewsDetailActivity;
import com.bravidor.ui.activity.PhoneBindActivity;
import com.bravidor.ui.activity.SearchOrderActivity;
import com.bravidor.ui.activity.SelectPhotoActivity;
import com.bravidor.ui.activity.SettingActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Log-in and the user centre. */
public class AccountTest extends AppTest {

    /**
     * Controllers of the screens this test built through start(), in the order they were built.
     * closeScreens() destroys them newest first. leavingMyProfileDuringTheAvatarUpload removes its
     * last entry itself, because it destroys that screen during the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Like next(), but keeps the screen so it is closed after the test (its EventBus registration ends). */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        // Robolectric records each activity start made from the given activity. A start that did
        // not happen fails here with the caller's class name, and a start of the wrong screen
        // fails on the class check below, rather than at some later findViewById.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent itself, so the extras the app put on it
        // reach the new screen, such as type and phoneNumber for PhoneBindActivity.
        return start(type, intent);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the screen is on show
        // and the requests its lifecycle started are already in flight when await() runs.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // The controller is recorded before the wait, so a screen whose requests time out is still
        // closed after the test.
        opened.add(c);
        // Waits for the requests the screen's own lifecycle started, so the caller can read loaded
        // data straight away.
        await();
        return c.get();
    }

    @After
    public void closeScreens() {
        // Destroying newest first means a child screen goes before the parent that started it.
        // JUnit makes a new test instance for each test, so reversing the list in place leaves no
        // state for the next test.
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) {
            try {
                // A failure on one screen does not stop the loop, so the remaining screens are
                // still closed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
    }

    /** The app's own requests (RetrofitManager's client) still queued or running. */
    private static int calls() {
        // The cast holds only while RetrofitManager's Retrofit uses an OkHttpClient as its call
        // factory. The dispatcher counts only that client's calls, so requests made through any
        // other client are not seen here.
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) RetrofitManager.getInstance().getRetrofit().callFactory()).dispatcher();
        // The sum of running and queued calls; zero means the app has no request of its own in
        // flight.
        return d.runningCallsCount() + d.queuedCallsCount();
    }

    /**
     * click(), then also waits for requests the stand-in has not seen yet (settle() only watches the
     * stand-in, so on a busy machine it can return before a request arrives), and their follow-ups.
     */
    private static void tap(View view) {
        click(view);
        // A click can start its request on a background thread only after settle() has returned,
        // so await() checks the dispatcher as well.
        await();
    }

    private static void await() {
        // One 15-second deadline covers both loops. Once it passes, await() returns with calls
        // still pending and the assertion that follows reports the failure, so a hung request
        // cannot stall the run.
        long end = System.currentTimeMillis() + 15000;
        do {
            // While app calls are pending, the main looper is idled so response callbacks posted
            // to the main thread run. Those callbacks may start follow-up calls, which keeps this
            // loop going.
            while (calls() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // The 20 ms pause gives OkHttp's worker threads time to finish between idles.
                sleep(20);
            }
            // After the app's calls drain, settle() finishes the server side. The outer loop
            // repeats because a handler that ran during settle() may have started another request.
            settle();
        } while (calls() > 0 && System.currentTimeMillis() < end);
    }

    /** loginAs(), with tap(). */
    private void logIn(String phone) {
        // LoginActivity is started directly with the Login extra set to 1, so tests that only need
        // a logged-in user skip the mine tab's gate.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("Login", 1);
        LoginActivity login = start(LoginActivity.class, intent);
        type((TextView) login.findViewById(R.id.login_phonenumber_et), phone);
        // Asking for a code makes the server store one for this phone, and the next line reads it
        // back in place of a text message.
        tap(login.findViewById(R.id.login_getcode_tv));
        type((TextView) login.findViewById(R.id.login_phonecode_et), server.store().code(phone));
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        // After the agreement box is ticked, the login request goes out. The check below confirms
        // that the server record for the uid the app saved belongs to this phone.
        tap(login.findViewById(R.id.login_tv));
        assertEquals(phone, me().get("usrAccount").getAsString());
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void returnResult(Activity parent, Activity child) {
        // The child must already have called finish(), or its result code and intent may not be
        // final yet.
        assertTrue(child.getClass().getSimpleName() + " still open", child.isFinishing());
        ShadowActivity s = shadowOf(child);
        // Robolectric finds the request code by matching this intent against the ones the parent
        // started for a result, so an intent that names the child's class is enough. The parent's
        // onActivityResult then gets the child's code and intent.
        shadowOf(parent).receiveResult(new Intent(parent, child.getClass()), s.getResultCode(), s.getResultIntent());
        // Waits for requests that onActivityResult starts, such as reloading the profile, before
        // the caller checks the parent's views.
        await();
    }

    private MainActivity mineTab() {
        // Each call launches a new MainActivity, which the tests treat as a fresh start of the
        // app.
        MainActivity main = launch();
        // Switching to the mine tab is what opens the login gate when no user is kept;
        // phoneLoginKeepsTheUserAfterARestart relies on this.
        tap(main.findViewById(R.id.tab_mine_rb));
        return main;
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What an ImageView shows: with Glide's cross-fade, the drawable faded to. */
    private static Drawable shown(ImageView view) {
        Drawable d = view.getDrawable();
        // Glide's cross-fade shows a two-layer TransitionDrawable with the previous image at layer
        // 0 and the new one at layer 1. Reading layer 1 measures the loaded photo rather than the
        // placeholder behind it.
        return d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
    }

    private static JsonObject me() {
        // The server's record for whatever uid the app stored at login. After a logout or a
        // server-side removal, this is read against the changed store.
        return server.store().user(MyApplication.getUid());
    }

    /** Plays WeChat answering a sign-in request: it opens the app's WXEntryActivity with the accepted SendAuth.Resp. */
    private void weChatAnswers(String code) {
        // The response carries the code issued by the server store, so the app's exchange for an
        // openid finds a matching user.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's own keys, which WXEntryActivity
        // reads back when it handles the intent.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // send() starts an activity in targetPkgName; under Robolectric the start is only recorded
        // on the application, and the next line reads it.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry screen is built through start(), so it is closed after the test even if it
        // stays open.
        WXEntryActivity entry = start(WXEntryActivity.class, intent);
        // WXEntryActivity finishes once it has handled the response. If it is still open, the
        // answer was not taken.
        assertTrue(entry.isFinishing());
    }

    // The login gate, the code button's checks and countdown, the login checks; the user is kept over a restart.
    @Test
    public void phoneLoginKeepsTheUserAfterARestart() {
        // No user is kept yet, so the mine tab starts LoginActivity; open() fails if it did not.
        MainActivity main = mineTab();
        LoginActivity login = open(main, LoginActivity.class);
        TextView phone = login.findViewById(R.id.login_phonenumber_et);
        TextView code = login.findViewById(R.id.login_phonecode_et);
        TextView codeButton = login.findViewById(R.id.login_getcode_tv);
        View loginButton = login.findViewById(R.id.login_tv);

        // With the number empty, the check runs before any request and only shows a toast.
        tap(codeButton);
        assertEquals("手机号码不能为空", toast());
        // Ten digits fail the format check. The eleven digits below pass, and only then does a
        // code request reach the server.
        type(phone, "1380013800");
        tap(codeButton);
        assertEquals("请输入正确的手机号码", toast());
        type(phone, "13800138000");
        tap(codeButton);
        assertNotNull(server.store().code("13800138000"));
        // While the countdown runs, the button shows a number of seconds followed by s and cannot
        // be clicked again.
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("\\d+s"));
        assertFalse(codeButton.isClickable());

        // The login checks run in this order: empty code, then the unticked agreement box; each
        // one stops before any request.
        tap(loginButton);
        assertEquals("验证码不能为空", toast());
        type(code, server.store().code("13800138000"));
        tap(loginButton);
        assertEquals("请勾选用户协议条款", toast());
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(loginButton);

        // The uid the server assigns to this phone's seeded user is saved in MyApplication
        // together with the phone.
        assertEquals("101", MyApplication.getUid());
        assertEquals("13800138000", MyApplication.getUserPhone());
        assertTrue(login.isFinishing());
        // Result code 102 and the uid extra are what the screen that opened the login gate
        // receives.
        assertEquals(102, shadowOf(login).getResultCode());
        assertEquals("101", shadowOf(login).getResultIntent().getStringExtra("uid"));
        // Moves the clock 60 seconds so the code button's countdown runs out and the button resets
        // its label.
        advance(60000);
        assertEquals("重新获取", codeButton.getText().toString());

        // A restart: the mine tab opens without the login screen and shows the kept user.
        MainActivity again = mineTab();
        // With the user kept, the new mine tab starts no activity, so no login gate opens.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("张三", text(again, R.id.tab_mine_name_tv));
    }

    // The agreement check, the QQ sign-in stand-in, oauth2.0/me, dl/login; no phone -> PhoneBindActivity;
    // signing in again keeps the account.
    @Test
    public void qqLoginMakesAnAccountAndAsksForItsPhone() {
        LoginActivity login = open(mineTab(), LoginActivity.class);
        // Without the agreement box ticked, the QQ button only shows a toast and nothing is sent.
        tap(login.findViewById(R.id.login_qq_tv));
        assertEquals("请阅读并勾选用户协议条款", toast());
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        // The QQ sign-in then completes through oauth2.0/me and dl/login, and the server makes a
        // new account whose QQ id starts with UID_ and whose phone account is empty.
        tap(login.findViewById(R.id.login_qq_tv));

        JsonObject u = me();
        assertNotNull(u);
        assertTrue(u.toString(), u.get("qqAccount").getAsString().startsWith("UID_"));
        assertTrue(u.toString(), u.get("usrAlias").getAsString().startsWith("QQ用户"));
        assertEquals("", u.get("usrAccount").getAsString());
        assertTrue(login.isFinishing());
        // Because the new account has no phone, the finished login screen starts PhoneBindActivity
        // with type 0 and an empty phoneNumber.
        PhoneBindActivity bind = open(login, PhoneBindActivity.class);
        assertEquals(0, bind.getIntent().getIntExtra("type", -1));
        assertEquals("", bind.getIntent().getStringExtra("phoneNumber"));
        assertEquals("手机号绑定", text(bind, R.id.phone_bind_title_tv));

        // A second login screen with no extras. Signing in with the same QQ identity must return
        // the same usrId and not make a new account.
        LoginActivity again = start(LoginActivity.class, new Intent(login, LoginActivity.class));
        ((CheckBox) again.findViewById(R.id.login_cb)).setChecked(true);
        tap(again.findViewById(R.id.login_qq_tv));
        assertTrue(again.isFinishing());
        assertEquals(u.get("usrId").getAsString(), MyApplication.getUid());
    }

    // The served WeChat SDK answers into WXEntryActivity, which gets the openid; dl/login; no phone -> PhoneBindActivity;
    // signing in again (a new code) keeps the account.
    @Test
    public void weChatLoginGoesThroughWXEntryActivity() {
        LoginActivity login = open(mineTab(), LoginActivity.class);
        // The WeChat button is checked against the agreement box in the same way as the QQ button.
        tap(login.findViewById(R.id.login_wx_tv));
        assertEquals("请阅读并勾选用户协议条款", toast());
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        tap(login.findViewById(R.id.login_wx_tv));
        // issueWxCode ties a fresh code to the key wx-user-1. WXEntryActivity exchanges that code
        // for the openid, and dl/login then makes the account.
        weChatAnswers(server.store().issueWxCode("wx-user-1"));

        JsonObject u = me();
        assertNotNull(u);
        assertTrue(u.toString(), u.get("wxAccount").getAsString().startsWith("WXOPENID"));
        assertTrue(login.isFinishing());
        PhoneBindActivity bind = open(login, PhoneBindActivity.class);
        assertEquals(0, bind.getIntent().getIntExtra("type", -1));

        LoginActivity again = start(LoginActivity.class, new Intent(login, LoginActivity.class));
        ((CheckBox) again.findViewById(R.id.login_cb)).setChecked(true);
        tap(again.findViewById(R.id.login_wx_tv));
        // A new code for the same key must lead to the account made above, shown by the unchanged
        // usrId.
        weChatAnswers(server.store().issueWxCode("wx-user-1"));
        assertTrue(again.isFinishing());
        assertEquals(u.get("usrId").getAsString(), MyApplication.getUid());
    }

    // From my profile, unbind the phone (code 16, dl/cancel), then bind one (its checks, code 17, dl/binding).
    @Test
    public void unbindAndBindThePhoneFromMyProfile() {
        // logIn() leaves MyApplication holding the user, so the mine tab launched next shows that
        // user without a gate.
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_photo_iv));
        MineDetailsActivity details = open(main, MineDetailsActivity.class);
        assertEquals("13800138000", text(details, R.id.mine_phone_number_tv));

        tap(details.findViewById(R.id.mine_phone_number_ll));
        PhoneBindActivity unbind = open(details, PhoneBindActivity.class);
        assertEquals("手机号解绑", text(unbind, R.id.phone_bind_title_tv));
        // In unbind mode the number field is hidden, so the code goes to the bound number.
        assertFalse(unbind.findViewById(R.id.login_phone_number_et).isShown());   // the number can't be edited
        tap(unbind.findViewById(R.id.phone_bind_getcode_tv));
        type((TextView) unbind.findViewById(R.id.login_phone_code_et), server.store().code("13800138000"));
        tap(unbind.findViewById(R.id.phone_bind_tv));
        // Only the phone account is cleared on the server; the user record stays, since me() still
        // finds it.
        assertEquals("", me().get("usrAccount").getAsString());
        returnResult(details, unbind);
        // The details screen redraws from the returned result, with the unbound label in place of
        // the number.
        assertEquals("未绑定", text(details, R.id.mine_phone_number_tv));

        tap(details.findViewById(R.id.mine_phone_number_ll));
        PhoneBindActivity bind = open(details, PhoneBindActivity.class);
        assertEquals("手机号绑定", text(bind, R.id.phone_bind_title_tv));
        tap(bind.findViewById(R.id.phone_bind_getcode_tv));
        assertEquals("手机号码不能为空", toast());
        // This number has eleven digits but starts with 2, so it fails the format check just like
        // a short one.
        type((TextView) bind.findViewById(R.id.login_phone_number_et), "23800138001");
        tap(bind.findViewById(R.id.phone_bind_getcode_tv));
        assertEquals("请输入正确的手机号码", toast());
        type((TextView) bind.findViewById(R.id.login_phone_number_et), "13800138001");
        tap(bind.findViewById(R.id.phone_bind_getcode_tv));
        type((TextView) bind.findViewById(R.id.login_phone_code_et), server.store().code("13800138001"));
        tap(bind.findViewById(R.id.phone_bind_tv));
        // The new phone is saved on the server before the bind screen returns.
        assertEquals("13800138001", me().get("usrAccount").getAsString());
        returnResult(details, bind);
        assertEquals("13800138001", text(details, R.id.mine_phone_number_tv));
    }

    // The only account can't be unbound; bind QQ, unbind it through the dialog, bind WeChat.
    @Test
    public void bindAndUnbindQqAndWeChat() {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_qq));
        BindActivity bind = open(main, BindActivity.class);
        TextView phone = bind.findViewById(R.id.setting_bind_phone_tv);
        TextView qq = bind.findViewById(R.id.setting_bind_qq_tv);
        TextView wx = bind.findViewById(R.id.setting_bind_wx_tv);
        assertEquals("解 绑", phone.getText().toString());
        // texts() of the row gives its label followed by the button text, so the label shows which
        // account the button acts on.
        assertEquals(Arrays.asList("手机：", "解 绑"), texts((View) phone.getParent()));   // the row says which account

        tap(phone);
        // With the phone as the user's only account, unbinding is refused with a toast and no
        // request is sent.
        assertEquals("仅有一个账号，不支持解绑操作", toast());

        // Tapping the QQ button while it is unbound runs the QQ sign-in and binds it, so the label
        // flips to unbind.
        tap(qq);
        assertEquals("解 绑", qq.getText().toString());
        assertTrue(server.store().user("101").get("qqAccount").getAsString().startsWith("UID_"));

        tap(qq);
        // The second tap asks for confirmation in a dialog; nothing changes on the server until
        // the confirm button is tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认要解除QQ绑定？", ((TextView) dialog.findViewById(R.id.dialog_delete_errand_title_tv)).getText().toString());
        tap(dialog.findViewById(R.id.dialog_delete_errand_sure_tv));
        assertEquals("绑 定", qq.getText().toString());
        assertEquals("", server.store().user("101").get("qqAccount").getAsString());

        tap(wx);
        // WeChat binding takes the same WXEntryActivity path as login, here answering while
        // BindActivity is open.
        weChatAnswers(server.store().issueWxCode("wx-user-2"));
        assertEquals("解 绑", wx.getText().toString());
        assertTrue(server.store().user("101").get("wxAccount").getAsString().startsWith("WXOPENID"));
    }

    // My profile: the user-id row, the nickname (its 12-character check), the avatar through SelectPhotoActivity and the upload.
    @Test
    public void editMyNicknameAndAvatar() throws Exception {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_photo_iv));
        MineDetailsActivity details = open(main, MineDetailsActivity.class);
        assertEquals("张三", text(details, R.id.mine_nickname_tv));
        assertEquals(Arrays.asList("昵称", "张三"), texts(details.findViewById(R.id.mine_nickname_ll)));
        assertEquals("101", text(details, R.id.mine_user_number_tv));
        tap(details.findViewById(R.id.mine_user_number_ll));
        assertEquals("用户ID是用户唯一标识不可修改", toast());

        tap(details.findViewById(R.id.mine_nickname_ll));
        EditNameActivity edit = open(details, EditNameActivity.class);
        TextView name = edit.findViewById(R.id.edit_name_et);
        // Thirteen characters is one over the 12-character limit, so the save is refused with a
        // toast.
        type(name, "一二三四五六七八九十一二三");
        tap(edit.findViewById(R.id.edit_name_save_tv));
        assertEquals("请输入12个字以内昵称", toast());
        type(name, "新昵称");
        tap(edit.findViewById(R.id.edit_name_save_tv));
        // The server holds the new name before the edit screen returns its result.
        assertEquals("新昵称", me().get("usrAlias").getAsString());
        returnResult(details, edit);
        assertEquals("新昵称", text(details, R.id.mine_nickname_tv));

        tap(details.findViewById(R.id.mine_photo_ll));
        SelectPhotoActivity photos = open(details, SelectPhotoActivity.class);
        assertTrue(texts(photos.findViewById(R.id.select_photo_ok_layout)).contains("确定"));
        tap(photos.findViewById(R.id.select_photo_ok_layout));
        assertEquals("请选择至少1张图片！", toast());
        GridView grid = photos.findViewById(R.id.select_photo_image_list_gv);
        // Cell 0 of the photo grid is the camera tile, and the photos follow it.
        View cameraCell = grid.getAdapter().getView(0, null, grid);
        tap(cameraCell.findViewById(R.id.select_photo_image_list_item_camera_iv));
        // The camera writes the photo where it was asked to.
        Intent camera = shadowOf(photos).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes an 80 x 40 JPEG to the EXTRA_OUTPUT address the app gave the camera, as a camera
        // app would.
        try (OutputStream out = photos.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera answers RESULT_OK with no data, so the app has to read the photo from the
        // address it supplied.
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        await();
        // The new shot is now cell 1, right after the camera tile; selecting it enables the OK
        // button.
        View shotCell = grid.getAdapter().getView(1, null, grid);
        tap(shotCell.findViewById(R.id.select_photo_image_list_item_image_iv));
        tap(photos.findViewById(R.id.select_photo_ok_layout));
        returnResult(details, photos);
        // The upload can finish after await() returns, so this polls for up to 100 rounds of 50 ms
        // plus an await() until portraitUrl is set.
        for (int i = 0; i < 100 && me().get("portraitUrl").getAsString().isEmpty(); i++) {
            sleep(50);
            await();
        }
        String portrait = me().get("portraitUrl").getAsString();
        assertTrue(portrait, portrait.startsWith("/upload/") && portrait.endsWith(".jpg"));
        // Saving the avatar leaves the nickname saved earlier untouched.
        assertEquals("新昵称", me().get("usrAlias").getAsString());
        // The new avatar shows: Glide, through the server setting, gets the stored photo (80 x 40; the placeholder is square).
        ImageView photo = details.findViewById(R.id.mine_photo_iv);
        // The loaded photo is 80 x 40, so its width is twice its height, while the square
        // placeholder fails this check. The loop ends only once Glide shows the stored photo.
        for (int i = 0; i < 100 && shown(photo).getIntrinsicWidth() != 2 * shown(photo).getIntrinsicHeight(); i++) {
            sleep(50);
            await();
        }
        assertEquals(2 * shown(photo).getIntrinsicHeight(), shown(photo).getIntrinsicWidth());
    }

    // Saved, the new nickname is the one the nickname screen opens with next time.
    @Test
    public void theNicknameScreenOpensWithTheSavedName() {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_photo_iv));
        MineDetailsActivity details = open(main, MineDetailsActivity.class);
        tap(details.findViewById(R.id.mine_nickname_ll));
        EditNameActivity edit = open(details, EditNameActivity.class);
        type((TextView) edit.findViewById(R.id.edit_name_et), "新昵称");
        tap(edit.findViewById(R.id.edit_name_save_tv));
        returnResult(details, edit);
        tap(details.findViewById(R.id.mine_nickname_ll));
        // The second name screen opens with the name that was saved and returned, not with the one
        // it first showed.
        assertEquals("新昵称", text(open(details, EditNameActivity.class), R.id.edit_name_et));
    }

    // A name change the server refuses (the account is gone there): the screen stays open with the server's message.
    @Test
    public void aRefusedNicknameIsNotReturned() {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_photo_iv));
        MineDetailsActivity details = open(main, MineDetailsActivity.class);
        tap(details.findViewById(R.id.mine_nickname_ll));
        EditNameActivity edit = open(details, EditNameActivity.class);
        // Removing the user from the server store makes the name change fail with the server's
        // message.
        server.store().users().remove(me());
        type((TextView) edit.findViewById(R.id.edit_name_et), "新昵称");
        tap(edit.findViewById(R.id.edit_name_save_tv));
        assertEquals("用户不存在", toast());
        // On a refused save the screen stays open and returns no result.
        assertFalse(edit.isFinishing());
    }

    // Back out of my profile while the picked avatar is uploading: the answer comes to a closed screen.
    @Test
    public void leavingMyProfileDuringTheAvatarUpload() throws Exception {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_photo_iv));
        MineDetailsActivity details = open(main, MineDetailsActivity.class);
        // Writes an 80 x 40 JPEG to the app's files directory as the picked image.
        File shot = new File(details.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Builds the result the photo picker returns: a list under share_image_list holding one
        // file: address.
        Intent picked = new Intent().putStringArrayListExtra("share_image_list", new ArrayList<>(Collections.singletonList("file://" + shot)));
        tap(details.findViewById(R.id.mine_photo_ll));
        // Hands that result to the details screen as if it came from the picker it started, which
        // starts the upload.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // Backs out of the most recent dialog, the one shown after the pick, then out of the
        // screen itself.
        ShadowDialog.getLatestDialog().onBackPressed();
        details.onBackPressed();
        // The details screen was the last one built, so it is removed from opened and destroyed
        // here; closeScreens() then leaves it alone.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // Waits, for up to 100 rounds of 50 ms, until the server has stored the upload, so its
        // answer arrives after the screen is destroyed.
        for (int i = 0; i < 100 && server.store().files().isEmpty(); i++) {
            sleep(50);
        }
        // Delivers the upload's answer to the destroyed screen; the test fails if handling it
        // throws.
        await();
        assertTrue(details.isDestroyed());
    }

    // The camera tile starts the camera as Android 7 and later let it: no file: address leaves the app.
    @Test
    public void theCameraTileStartsTheCamera() {
        SelectPhotoActivity photos = start(SelectPhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectPhotoActivity.class));
        GridView grid = photos.findViewById(R.id.select_photo_image_list_gv);
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.select_photo_image_list_item_camera_iv));
        Intent camera = shadowOf(photos).getNextStartedActivity();
        // What Android does with an Intent that leaves an app that targets API 24 or later.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        // Makes any file: address in an intent that leaves the app throw, as a target of API 24 or
        // later does.
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            // Copies the intent's EXTRA_OUTPUT address into ClipData, as Android does before the
            // start; then prepareToLeaveProcess throws if that address uses file:.
            ReflectionHelpers.callInstanceMethod(camera, "migrateExtraStreamToClipData", ClassParameter.from(Context.class, photos));
            ReflectionHelpers.callInstanceMethod(camera, "prepareToLeaveProcess", ClassParameter.from(Context.class, photos));
        } finally {
            // Restored even when the check throws, so later tests run under the old policy.
            StrictMode.setVmPolicy(policy);
        }
    }

    // The mine tab's figures and badges from user/queryPersonByUsrId, and the home city through ChooseCityActivity
    // (天津市: every city of the picker is known).
    @Test
    public void mineTabShowsMyFiguresAndSavesMyCity() {
        logIn("13800138000");
        MainActivity main = mineTab();
        assertEquals("张三", text(main, R.id.tab_mine_name_tv));
        // These figures and badge counts come from user/queryPersonByUsrId for the seeded user.
        assertEquals("总积分:100", text(main, R.id.tab_mine_integral_tv));
        assertEquals("完成1个差事", text(main, R.id.tab_mine_finish_errand_num_tv));
        assertEquals("1个进行中的差事", text(main, R.id.tab_mine_proceed_errand_num_tv));
        assertEquals("3/1", text(main, R.id.tab_mine_publish_num_tv));
        assertEquals("1", text(main, R.id.tab_mine_pay_nums_tv));
        assertEquals("2", text(main, R.id.tab_mine_publish_nums_tv));
        assertEquals("1", text(main, R.id.tab_mine_comment_nums_tv));
        assertEquals("1", text(main, R.id.tab_mine_message_tv));
        // This user is not an admin, so the case-entry row stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.tab_mine_publish_order_ll).getVisibility());
        // Each entry row shows the name of what it opens.
        int[] rows = {R.id.tab_mine_message_ll, R.id.tab_mine_case_no_ll, R.id.tab_mine_all_nianfei_ll, R.id.tab_mine_service_ll,
                R.id.tab_mine_about_ll, R.id.tab_mine_citys_ll, R.id.tab_mine_all_money_ll, R.id.tab_mine_publish_ll};
        String[] labels = {"消息", "案件号", "专利年费", "官方客服", "关于我们", "城市", "账户余额", "我的发布"};
        // The first text of each row is its label. An empty row yields null, so the assertion
        // fails with the row's texts as the message.
        for (int i = 0; i < rows.length; i++) {
            List<String> shown = texts(main.findViewById(rows[i]));
            assertEquals(shown.toString(), labels[i], shown.isEmpty() ? null : shown.get(0));
        }

        tap(main.findViewById(R.id.tab_mine_citys_ll));
        ChooseCityActivity cities = open(main, ChooseCityActivity.class);
        // The current-location row stays hidden.
        assertEquals(View.GONE, cities.findViewById(R.id.choose_city_now_adress_ll).getVisibility());
        ExpandableListView list = cities.findViewById(R.id.choose_city_elv);
        // The city adapter is set only after the city list loads, so this polls for up to 100
        // rounds until it exists.
        for (int i = 0; i < 100 && list.getExpandableListAdapter() == null; i++) {
            sleep(50);
            await();
        }
        // Child 0 of group 1 in the picker is the city picked here.
        View tianjin = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
        assertEquals("天津市", ((TextView) tianjin.findViewById(R.id.choose_city_child_title_tv)).getText().toString());
        tap(tianjin);
        returnResult(main, cities);
        // The picked city is saved on the server as a code in dwellAddr, and the mine tab shows
        // its name.
        assertEquals("CHN120100", me().get("dwellAddr").getAsString());
        assertEquals("天津市", text(main, R.id.tab_mine_city_tv));
    }

    // An admin (code 1) gets the 我的案子 entry, which opens SearchOrderActivity.
    @Test
    public void adminCodeOneGetsTheCaseEntry() {
        // The seeded user for this phone is the admin whose code is 1, per the test's comment.
        logIn("13700137000");
        MainActivity main = mineTab();
        // For the admin the case-entry row is visible and opens SearchOrderActivity.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_mine_publish_order_ll).getVisibility());
        assertEquals("我的案子", text(main, R.id.tv_admin));
        tap(main.findViewById(R.id.tab_mine_publish_order_ll));
        open(main, SearchOrderActivity.class);
    }

    // System messages; one message's detail, marked read.
    @Test
    public void readASystemMessage() {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_message_ll));
        NewsActivity news = open(main, NewsActivity.class);
        ListView list = ((PullToRefreshListView) news.findViewById(R.id.news_refresh_lv)).getRefreshableView();
        // The seeded user has two system messages.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("欢迎使用", ((TextView) row.findViewById(R.id.news_item_title_tv)).getText().toString());
        // The first message is still unread, so it shows the new-message badge.
        assertEquals(View.VISIBLE, row.findViewById(R.id.news_item_new_iv).getVisibility());
        tap(row);
        // Tapping the row marks message 1101 as read on the server before the detail screen opens.
        assertEquals("1", server.store().find("messages", "msgId", "1101").get("readStatus").getAsString());
        NewsDetailActivity detail = open(news, NewsDetailActivity.class);
        assertEquals("欢迎使用", text(detail, R.id.news_detail_title));
        assertEquals("欢迎使用本应用，祝您使用愉快。", text(detail, R.id.news_detail_content));
        // A view the adapter makes now has the badge hidden, so the list's data was updated in
        // place.
        row = list.getAdapter().getView(0, null, list);
        assertEquals(View.GONE, row.findViewById(R.id.news_item_new_iv).getVisibility());
    }

    // Settings: version, cache size and clearing, feedback with its checks, about, log-out back to LoginActivity.
    @Test
    public void settingsFeedbackCacheAboutAndLogOut() throws Exception {
        logIn("13800138000");
        MainActivity main = mineTab();
        // A 2 KB file in the cache directory makes the size shown differ from 0.0B.
        File cached = new File(main.getCacheDir(), "page.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        tap(main.findViewById(R.id.tab_mine_setting_tv));
        SettingActivity setting = open(main, SettingActivity.class);
        assertTrue(text(setting, R.id.setting_verson_tv).startsWith("V"));
        assertEquals("[关于我们, V1.0]", texts(setting.findViewById(R.id.setting_about_ll)).toString());
        assertEquals("[意见反馈]", texts(setting.findViewById(R.id.setting_message_ll)).toString());
        assertEquals("[账号绑定]", texts(setting.findViewById(R.id.setting_bind_ll)).toString());
        assertEquals("清除缓存", texts(setting.findViewById(R.id.setting_clear_ll)).get(0));
        assertFalse(text(setting, R.id.setting_clear_tv).equals("0.0B"));
        // Clearing deletes the cache files and resets the shown size to 0.0B.
        tap(setting.findViewById(R.id.setting_clear_ll));
        assertFalse(cached.exists());
        assertEquals("0.0B", text(setting, R.id.setting_clear_tv));

        tap(setting.findViewById(R.id.setting_message_ll));
        FeedBackActivity feedback = open(setting, FeedBackActivity.class);
        TextView et = feedback.findViewById(R.id.feedback_et);
        tap(feedback.findViewById(R.id.feedback_tv));
        assertEquals("反馈意见不能为空", toast());
        StringBuilder tooLong = new StringBuilder();
        // 201 characters is one over the 200-character limit.
        for (int i = 0; i < 201; i++) {
            tooLong.append('字');
        }
        type(et, tooLong.toString());
        tap(feedback.findViewById(R.id.feedback_tv));
        assertEquals("请输入200字符以内的意见", toast());
        type(et, "希望增加夜间模式");
        tap(feedback.findViewById(R.id.feedback_tv));
        assertEquals("你的反馈我们会认真查看，并尽快修复或完善", toast());
        assertTrue(feedback.isFinishing());
        // The saved feedback carries the logged-in user's id.
        JsonObject sent = server.store().find("feedback", "feedbackInfo", "希望增加夜间模式");
        assertNotNull(sent);
        assertEquals("101", sent.get("usrId").getAsString());

        tap(setting.findViewById(R.id.setting_about_ll));
        AboutActivity about = open(setting, AboutActivity.class);
        assertEquals("[客服电话, " + text(about, R.id.about_phone_tv) + "]", texts(about.findViewById(R.id.about_phone_ll)).toString());
        assertTrue(text(about, R.id.about_phone_tv).matches("[0-9-]+"));
        assertEquals("[服务条款]", texts(about.findViewById(R.id.setting_service_ll)).toString());
        tap(about.findViewById(R.id.about_phone_ll));
        // The phone row starts a dial screen with a tel: address for the number shown, so no call
        // is placed.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + text(about, R.id.about_phone_tv), dial.getDataString());
        tap(about.findViewById(R.id.setting_service_ll));
        // The terms row opens a web screen whose url extra ends in /faci/userAgree.
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals("服务条款", terms.getStringExtra("title"));
        assertTrue(terms.getStringExtra("url").endsWith("/faci/userAgree"));

        tap(setting.findViewById(R.id.setting_login_out_tv));
        // Logging out clears the user kept in MyApplication and finishes the settings screen.
        assertNull(MyApplication.getUser_2());
        assertTrue(setting.isFinishing());
        // LoginActivity is started from the settings screen, and the main screen switches back to
        // the home tab.
        open(setting, LoginActivity.class);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.tab_home_rb)).isChecked());
    }

    // The customer-service button opens the chat page in the web screen.
    @Test
    public void customerServiceOpensTheChatPage() {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_service_ll));
        IntentWebsActivity web = open(main, IntentWebsActivity.class);
        // The chat page's url is handed to the web screen as its url extra.
        assertTrue(web.getIntent().getStringExtra("url").startsWith("https://dct.zoosnet.net/LR/Chatpre.aspx?id="));
        // The web screen shows the customer-service title.
        assertTrue(texts(web.getWindow().getDecorView()).contains("官方客服"));
    }

    // EditPhoneActivity: nothing starts it (MineDetailsActivity's phone row opens PhoneBindActivity), so it is started
    // here with the extras it reads; its checks, user/modifyUsrDetails, and its result.
    @Test
    public void editPhoneSavesTheContactNumber() {
        logIn("13800138000");
        // Extras the screen reads: the current number, here empty, and a detailsId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhoneActivity.class)
                .putExtra("userPhone", "").putExtra("detailsId", "1101");
        EditPhoneActivity edit = start(EditPhoneActivity.class, intent);
        TextView et = edit.findViewById(R.id.edit_phone_et);
        tap(edit.findViewById(R.id.edit_phone_save_tv));
        assertEquals("手机号码不能为空", toast());
        // Seven digits fail the format check, as an empty field fails the empty check above.
        type(et, "1380013");
        tap(edit.findViewById(R.id.edit_phone_save_tv));
        assertEquals("请输入正确的手机号码", toast());
        type(et, "13912345678");
        tap(edit.findViewById(R.id.edit_phone_save_tv));
        // The server stores the contact number in reseField1, and the screen returns it under
        // userNumber.
        assertEquals("13912345678", me().get("reseField1").getAsString());
        assertTrue(edit.isFinishing());
        assertEquals("13912345678", shadowOf(edit).getResultIntent().getStringExtra("userNumber"));
    }

    // My case numbers (count, rows), one case's progress timeline, deleting a case number.
    @Test
    public void caseNumbersProgressAndDelete() {
        logIn("13800138000");
        MainActivity main = mineTab();
        tap(main.findViewById(R.id.tab_mine_case_no_ll));
        MineCaseNoActivity cases = open(main, MineCaseNoActivity.class);
        ListView list = ((PullToRefreshListView) cases.findViewById(R.id.search_order_refresh_lv)).getRefreshableView();
        // The header shows the number of case numbers.
        assertEquals("1", ((TextView) cases.findViewById(R.id.search_head_title_tv)).getText().toString());
        // The list has pull-to-refresh header views, so the first data row comes after them.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("案件号：HG2024000002", ((TextView) row.findViewById(R.id.order_brand_data_tv)).getText().toString());

        tap(row);
        MineCaseProgressActivity progress = open(cases, MineCaseProgressActivity.class);
        assertEquals("案件号：HG2024000002", text(progress, R.id.tv_case_no));
        assertEquals(View.VISIBLE, progress.findViewById(R.id.ll_case_progress).getVisibility());
        // Moves the clock 100 ms so the frame that lays out the steps runs.
        advance(100);   // the frame that lays the steps out
        assertTrue(texts(progress.findViewById(R.id.ll_case_progress)).contains("已提交"));

        // The delete button sits in the row view the adapter made above, and its handler deletes
        // that case.
        tap(row.findViewById(R.id.tv_delete));
        assertEquals("删除成功", toast());
        // After the delete, only the header views remain in the list.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The server holds no case for user 101 any more.
        assertTrue(server.store().list("userCases").stream().noneMatch(c -> c.get("usrId").getAsString().equals("101")));
    }
}
