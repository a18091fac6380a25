/*
 * Robolectric tests that drive the app from its splash screen into the main screen, then through
 * the home tab's features. These include the login gate on the other tabs, deep links and push
 * messages, location reporting, the headline feed and its filters, policy search, subscriptions,
 * QR routing from gallery pictures, and the invitation page. Each test starts screens with helpers
 * inherited from AppTest and checks two things: what the views show, and the records that
 * server.store() has kept. Picture-based QR cases go through pickPicture, which registers the
 * nested Gallery provider so SelectPhotoActivity sees exactly one file, written by save. After
 * every test the EventBus default instance is cleared, so no screen from one test receives the
 * next test's events.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravidor.adapter.ErrandAdapter;
import com.bravidor.customview.ClearEditText;
import com.bravidor.customview.SlideShowView;
import com.bravidor.ui.activity.ApplyMoneyActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.InviteActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.QrScanActivity;
import com.bravidor.ui.activity.QueryPatentProgressActivity;
import com.bravidor.ui.activity.SearchPatentListActivity;
import com.bravidor.ui.activity.BrandListActivity;
import com.bravidor.ui.activity.SelectPhotoActivity;
import com.bravidor.ui.activity.SplashActivity;
import com.bravidor.ui.fragment.HomeFragment;
import com.bravidor.ui.fragment.MineFragment;
import com.bravidor.ui.fragment.MonitoringFragment;
import com.bravidor.ui.fragment.OnlineFragment;
import com.bravidor.util.MyApplication;
import com.bravidor.util.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import org.junit.After;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start and the home tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHomeTest extends AppTest {

    /** Screens of a finished test stay subscribed to the JVM-wide EventBus; drop them so they don't answer the next test's events. */
    @After
    public void forgetSubscribers() throws Exception {
        // EventBus keeps its lazily built singleton in this private static field. Nulling it makes
        // the next getDefault() build a fresh bus with no subscribers. If the field is ever
        // renamed, getDeclaredField throws NoSuchFieldException and every test fails in teardown.
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        // The first argument is null because the field is static; the second is the new value.
        f.set(null, null);
    }

    /**
     * Covers the tourist path: skip the splash, land on the home tab, and find every other tab
     * blocked by a login prompt.
     */
    @Test
    public void splashOpensMainAndTheTabsGateOnLogin() {
        // A tap on the timer goes on at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip label must be inside the timer container, because the tap goes to that
        // container rather than waiting out the countdown.
        assertTrue(texts(splash.findViewById(R.id.splash_time_ll)).contains("跳过"));
        click(splash.findViewById(R.id.splash_time_ll));
        // The tap alone must have started MainActivity; no clock advance happens before this.
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("政策信息"));

        // Only the three non-home tabs are tried. Each one must open LoginActivity instead of
        // switching pages.
        for (int tab : new int[]{R.id.tab_monitoring_rb, R.id.tab_online_rb, R.id.tab_mine_rb}) {
            click(main.findViewById(tab));
            // getNextStartedActivity removes the intent from the queue, so each loop round sees
            // only the start caused by its own tap.
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The default of 0 makes a missing "Login" extra fail the check instead of passing
            // silently.
            assertEquals(1, login.getIntExtra("Login", 0));
            // The home radio button must stay checked, so a refused tab leaves the selection
            // unchanged.
            assertTrue(((RadioButton) main.findViewById(R.id.tab_home_rb)).isChecked());
        }

        // The first Back only warns (the second would end the JVM: System.exit).
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // toast() is expected to return the text of the latest toast shown.
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
    }

    /**
     * Covers two entries: a link opened from outside and a push payload. Each must start both the
     * main screen and a web page.
     */
    @Test
    public void linkAndPushLaunchesStackMainUnderTheirPage() {
        // The fromUid value 102 must reappear unchanged in the web page's url extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravidor://app/join?fromUid=102"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // startedPair drains every start the splash made and fails unless exactly MainActivity and
        // IntentWebsActivity were started.
        Intent web = startedPair(splash);
        assertEquals("http://app.example/faci/join?fromUid=102", web.getStringExtra("url"));
        assertEquals("成为代理人", web.getStringExtra("title"));

        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("message",
                "{\"id\":\"4\",\"addr\":\"北京市\",\"sorce\":\"北京市知识产权局\",\"title\":\"北京市专利资助办法实施细则\",\"pubDate\":\"2024-03-05\"}");
        splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // A push does not skip the splash. Nothing starts until the clock is advanced past the
        // countdown.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 3100 ms is just over the splash's wait; the next line expects the pair to be queued by
        // then.
        advance(3100);
        web = startedPair(splash);
        // The JSON key "sorce" feeds the url's "source" parameter, and the url keeps the Chinese
        // values unencoded.
        assertEquals("http://app.example//granoti_new/info?id=4&addr=北京市&source=北京市知识产权局", web.getStringExtra("url"));
        // shareUrl differs from url in two ways: share=1 follows the id, and addr and source are
        // in percent-encoded form.
        assertEquals("http://app.example//granoti_new/info?id=4&share=1&addr=%E5%8C%97%E4%BA%AC%E5%B8%82&source="
                + "%E5%8C%97%E4%BA%AC%E5%B8%82%E7%9F%A5%E8%AF%86%E4%BA%A7%E6%9D%83%E5%B1%80", web.getStringExtra("shareUrl"));
        assertEquals("1", web.getStringExtra("shareType"));
        assertEquals("北京市专利资助办法实施细则", web.getStringExtra("shareTitle"));
        // shareContent joins addr and sorce with no separator, then a space and pubDate. For
        // example, 北京市 + 北京市知识产权局 + " 2024-03-05".
        assertEquals("北京市北京市知识产权局 2024-03-05", web.getStringExtra("shareContent"));
    }

    /** startActivities([MainActivity, IntentWebsActivity]): checks both, returns the web page's Intent. */
    private static Intent startedPair(Activity from) {
        // Names are collected and sorted so the check does not depend on the order of the two
        // starts.
        List<String> names = new ArrayList<>();
        Intent web = null;
        Intent i;
        // Loops until the shadow's queue is empty, so a third start would show up in the names
        // list.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            names.add(i.getComponent().getClassName());
            // Keeps the web page's intent. If several were started, the last one is returned.
            if (i.getComponent().getClassName().equals(IntentWebsActivity.class.getName())) {
                web = i;
            }
        }
        Collections.sort(names);
        // Sorted by class name, IntentWebsActivity comes before MainActivity. A missing or extra
        // start changes the string and fails the assertion.
        assertEquals("[" + IntentWebsActivity.class.getName() + ", " + MainActivity.class.getName() + "]", names.toString());
        return web;
    }

    /**
     * Covers a fix resolved to a city: the city is reported for a tourist, and the home label and
     * feed switch to it.
     */
    @Test
    public void touristStartReportsLocationAndShowsTheCitysHeadlines() throws Exception {
        // The location and geocoder answer must be in place before launch, because the first fix
        // is read after start.
        locateAt("北京市");
        MainActivity main = launch();
        // 2000 ms lets the location client deliver its first fix and the resulting requests
        // settle.
        advance(2000); // the device's first fix

        // A tourist is identified by the uuid stored in shared preferences under "uuid". An empty
        // default means "never stored".
        String uuid = SharedPreferencesUtil.getInstance().readString(main, "uuid", "");
        assertFalse(uuid.isEmpty());
        JsonObject tourist = null;
        JsonObject action = null;
        // Scans every recorded action. For each kind, the last matching record is kept.
        for (JsonObject a : server.store().actions()) {
            if ("tourist".equals(a.get("kind").getAsString())) {
                tourist = a;
            } else if ("action".equals(a.get("kind").getAsString())) {
                action = a;
            }
        }
        // The tourist registration must carry the same id (ykId) as the saved uuid.
        assertEquals(tourist.get("ykId").getAsString(), uuid);
        assertNotNull("no usraction/addAction", action);
        assertEquals("北京市", action.get("addrCity").getAsString());
        // usrType is expected to be "0" when no one has logged in.
        assertEquals("0", action.get("usrType").getAsString());

        // HomeFragment: the city becomes the label and, being 北京市, the saved "addr".
        assertEquals("北京市", ((TextView) main.findViewById(R.id.fragment_home_address_tv)).getText().toString());
        // The city is also saved under "addr", so later screens start from it.
        assertEquals("北京市", SharedPreferencesUtil.getInstance().readString(main, "addr", ""));
        // rows() builds each row's view, so the order checked here is the adapter's order.
        List<String> rows = rows((ListView) main.findViewById(R.id.tab_home_lv), R.id.hot_search_item_title_tv);
        assertEquals("北京市专利资助办法实施细则", rows.get(0));
        assertTrue(rows.toString(), rows.contains("北京市专利转化专项计划申报"));
    }

    /**
     * Covers an unlocated tourist: the default region's feed, the header widgets above it, paging
     * to the end, and opening a headline.
     */
    @Test
    public void homeFeedPagesToTheEndAndOpensAHeadline() {
        MainActivity main = launch();
        ListView lv = main.findViewById(R.id.tab_home_lv);
        // Read right after launch, before any clock advance, so this is the first load's result.
        List<String> rows = rows(lv, R.id.hot_search_item_title_tv);
        // No fix: the default 中央部委 has no headlines, so the others follow, newest first.
        assertEquals("中央部委", ((TextView) main.findViewById(R.id.fragment_home_address_tv)).getText().toString());
        // The default region 中央部委 has no headlines, so other regions' headlines fill the list,
        // newest first.
        assertEquals("北京市专利资助办法实施细则", rows.get(0));
        assertTrue(rows.toString(), rows.contains("深圳市高新技术企业认定奖励公示"));
        List<String> shown = texts(main.getWindow().getDecorView());
        // Each demand in the ticker shows its title followed by its offer in parentheses.
        assertTrue(shown.toString(), shown.contains("求购锂电池相关发明专利 (报价:50000)"));
        assertTrue(shown.toString(), shown.contains("求购扫地机器人实用新型专利 (报价:暂无)"));
        // The search bar, the grid and the ticker come before the feed.
        int feed = shown.indexOf("北京市专利资助办法实施细则");
        assertTrue(shown.toString(), shown.indexOf("搜索专利/商标/版权") < feed && shown.indexOf("专利检索") < feed
                && shown.indexOf("求购锂电池相关发明专利 (报价:50000)") < feed);
        // getNum() is expected to be 1 after the carousel's first load.
        assertEquals(1, ((SlideShowView) main.findViewById(R.id.home_ssv)).getNum());
        // The first fix (here none) loads page 1 again, after the first load: each headline shows once.
        advance(2000);
        shown = texts(main.getWindow().getDecorView());
        for (String title : rows(lv, R.id.hot_search_item_title_tv)) {
            assertEquals(title, 1, Collections.frequency(shown, title));
        }

        // home_sv is dragged up at its end, which asks for the next page.
        pullUp(main.findViewById(R.id.home_sv));
        // The end of the data is reported by a toast rather than by new rows.
        assertEquals("已加载完全部数据", toast());

        // The clicked view is a fresh one from getView. The tap therefore works only through a
        // click listener set on the row itself, not through the ListView's item listener.
        click(lv.getAdapter().getView(0, null, lv));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        // The opened page carries addr and source as query values and the headline title as the
        // title extra.
        assertEquals("http://app.vendor.example//granoti_new/info?id=4&addr=北京市&source=知识产权部门", web.getStringExtra("url"));
        assertEquals("北京市专利资助办法实施细则", web.getStringExtra("title"));
        // shareContent here joins 北京市 and 知识产权部门, then a space and the date.
        assertEquals("北京市知识产权部门 2024-03-05", web.getStringExtra("shareContent"));
    }

    /**
     * For the agent account 13900139000, the home list is errands rather than headlines.
     */
    @Test
    public void agentsHomeListsErrands() {
        loginAs("13900139000");
        MainActivity main = launch();
        ListView lv = main.findViewById(R.id.tab_home_lv);
        assertTrue(lv.getAdapter() instanceof ErrandAdapter);
        assertTrue(lv.getAdapter().getCount() > 0);
        // The apply row is hidden for this account.
        assertEquals(View.GONE, main.findViewById(R.id.home_apply_ll).getVisibility());
    }

    /**
     * Covers a region-and-department filter chosen in the dialog, subscribing from a department
     * row, and confirming.
     */
    @Test
    public void filterByRegionAndDepartmentAndSubscribe() {
        loginAs("13800138000");
        MainActivity main = launch();
        click(main.findViewById(R.id.home_apply_money_edit_ll));
        // getRootView turns any view of the latest dialog into its window root, so the dialog's
        // other views can be found from it.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.apply_money_dialog_rg).getRootView();
        ListView regions = dialog.findViewById(R.id.apply_money_dialog_address_lv);
        ListView depts = dialog.findViewById(R.id.apply_money_dialog_department_lv);
        // The region is picked first; the department is then picked from the second list after the
        // region choice has settled.
        pick(regions, "北京市");
        pick(depts, "北京市知识产权局");

        // The bell subscribes the user to that department.
        int before = server.store().noticed().size();
        // A fresh row view is built for the department, so its bell carries the row's current
        // listener.
        View row = depts.getAdapter().getView(indexOf(depts, "北京市知识产权局"), null, depts);
        assertTrue(texts(row.findViewById(R.id.listview_add_patent_attention_ll)).contains("关注"));
        click(row.findViewById(R.id.listview_add_patent_attention_ll));
        assertEquals(before + 1, server.store().noticed().size());
        // The new subscription is appended at index before, i.e. the old size.
        JsonObject n = server.store().noticed().get(before);
        // usrId 101 belongs to the logged-in account 13800138000; departCode and addrName come
        // from the picked rows.
        assertEquals("101", n.get("usrId").getAsString());
        assertEquals("D110100-02", n.get("departCode").getAsString());
        assertEquals("北京市", n.get("addrName").getAsString());

        // Confirming applies the region: it is saved as "addr", shown as the label, and the feed
        // reloads.
        click(dialog.findViewById(R.id.dialog_apply_sure_tv));
        assertEquals("北京市", SharedPreferencesUtil.getInstance().readString(main, "addr", ""));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.fragment_home_address_tv)).getText().toString());
        List<String> rows = rows((ListView) main.findViewById(R.id.tab_home_lv), R.id.hot_search_item_title_tv);
        assertEquals("北京市专利资助办法实施细则", rows.get(0));
        // Only the two Beijing headlines are expected, newest first.
        assertEquals("北京市专利转化专项计划申报", rows.get(1));
    }

    /**
     * Covers the second mode: department type first, then region.
     */
    @Test
    public void filterByDepartmentTypeThenRegion() {
        MainActivity main = launch();
        click(main.findViewById(R.id.home_apply_money_edit_ll));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.apply_money_dialog_rg).getRootView();
        ((RadioButton) dialog.findViewById(R.id.apply_money_dialog_dept_rb)).performClick();
        settle();
        // In this mode the first list offers department types and the second list offers regions.
        pick((ListView) dialog.findViewById(R.id.apply_money_dialog_address_lv), "科技部门");
        pick((ListView) dialog.findViewById(R.id.apply_money_dialog_address_two_lv), "深圳市");
        click(dialog.findViewById(R.id.dialog_apply_sure_tv));
        assertEquals("深圳市", ((TextView) main.findViewById(R.id.fragment_home_address_tv)).getText().toString());
        List<String> rows = rows((ListView) main.findViewById(R.id.tab_home_lv), R.id.hot_search_item_title_tv);
        // Shenzhen headlines of the 科技部门 type, newest first.
        assertEquals("关于组织申报2024年深圳市科技计划项目的通知", rows.get(0));
        assertEquals("深圳市高新技术企业认定奖励公示", rows.get(1));
    }

    /**
     * Covers the policy search screen: title search, full-text search and ordering by date.
     */
    @Test
    public void policySearchByTitleFullTextAndTime() {
        MainActivity main = launch();
        click(main.findViewById(R.id.home_apply_money_search_ll));
        ApplyMoneyActivity apply = next(main, ApplyMoneyActivity.class);
        TextView num = apply.findViewById(R.id.apply_money_num_tv);
        ListView lv = apply.findViewById(R.id.apply_money_refresh_lv);
        // With no keyword, all six policies are counted.
        assertEquals("共检索到6条结果", num.getText().toString());

        ClearEditText et = apply.findViewById(R.id.apply_money_et);
        // The text is typed, then the IME search action starts the query, as the keyboard's search
        // key would.
        type(et, "资助资金");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // In title mode 资助资金 matches a single title.
        assertEquals("共检索到1条结果", num.getText().toString());
        assertEquals("[深圳市知识产权资助资金申请指南]", rows(lv, R.id.hot_search_item_title_tv).toString());

        TextView mode = apply.findViewById(R.id.apply_money_title_tv);
        // Tapping the mode label switches it to 全文, so the next search covers full text.
        click(mode);
        assertEquals("全文", mode.getText().toString());
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The same keyword in full-text mode counts six results.
        assertEquals("共检索到6条结果", num.getText().toString());

        // The time row turns the order to oldest first (and back to plain listing: no keyword).
        assertEquals(Arrays.asList("发布时间"), texts(apply.findViewById(R.id.apply_money_time_ll)));
        // Tapping the time row reorders the list so the oldest policy comes first.
        click(apply.findViewById(R.id.apply_money_time_ll));
        assertEquals("北京市专利转化专项计划申报", rows(lv, R.id.hot_search_item_title_tv).get(0));
    }

    /**
     * Covers the subscriptions tab for a logged-in user: list, unread mark, opening a
     * subscription, unsubscribing, and the empty placeholder.
     */
    @Test
    public void onlineTabListsSubscriptionsOpensAndUnsubscribes() {
        loginAs("13800138000");
        // Clearing the stored phone checks that launching restores it from the login state.
        MyApplication.setUserPhone("");
        MainActivity main = launch();
        assertEquals("13800138000", MyApplication.getUserPhone());

        click(main.findViewById(R.id.tab_online_rb));
        // A logged-in user's tab tap starts nothing; the page opens in place.
        assertNull(shadowOf(main).getNextStartedActivity());
        // attention_lv is a pull-to-refresh wrapper; the ListView inside holds the adapter.
        ListView lv = ((PullToRefreshBase<ListView>) main.findViewById(R.id.attention_lv)).getRefreshableView();
        ListAdapter adapter = lv.getAdapter();
        // Exactly one subscription, so the 去关注 placeholder must be absent.
        assertEquals(1, adapter.getCount());
        assertFalse(texts(main.getWindow().getDecorView()).contains("去关注"));
        View row = adapter.getView(0, null, lv);
        // The title joins region and department name with no separator.
        assertEquals("深圳市深圳市科技创新委员会", ((TextView) row.findViewById(R.id.attention_item_title)).getText().toString());
        // The red view marks a subscription not yet seen.
        assertEquals(View.VISIBLE, row.findViewById(R.id.attention_item_red_view).getVisibility());

        // The tap must set isSee to "1" in the stored record and open the search screen filtered
        // to that department.
        click(row);
        JsonObject n = server.store().find("noticed", "id", "401");
        assertEquals("1", n.get("isSee").getAsString());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyMoneyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("深圳市", open.getStringExtra("addrName"));
        assertEquals("深圳市科技创新委员会", open.getStringExtra("departName"));
        assertEquals("D440300-01", open.getStringExtra("departCode"));
        // The search screen is built from the opened intent, so it runs with exactly those extras.
        ApplyMoneyActivity apply = Robolectric.buildActivity(ApplyMoneyActivity.class, open).setup().get();
        settle();
        // Two policies belong to D440300-01 in 深圳市.
        assertEquals("共检索到2条结果", ((TextView) apply.findViewById(R.id.apply_money_num_tv)).getText().toString());

        // The bell of a subscribed row removes the subscription.
        row = adapter.getView(0, null, lv);
        assertTrue(texts(row.findViewById(R.id.attention_item_fuction_ll)).contains("关注"));
        click(row.findViewById(R.id.attention_item_fuction_ll));
        // Removing the subscription deletes its record, so the lookup returns null.
        assertNull(server.store().find("noticed", "id", "401"));
        // Pulled again, the list is empty and the placeholder says so.
        pullDown(main.findViewById(R.id.attention_lv));
        List<String> shown = texts(main.findViewById(R.id.attention_not_ll).getRootView());
        assertTrue(shown.toString(), shown.contains("暂无关注") && shown.contains("去关注"));
        // The placeholder replaces the list, so the ListView is no longer shown.
        assertFalse(lv.isShown());
    }

    /**
     * Covers routing from a gallery picture: a picture without a code gives a toast, and a patent
     * number opens the progress query.
     */
    @Test
    public void qrFromAPictureRoutesByItsContent() throws Exception {
        MainActivity main = launch();
        // fragment_home_iv opens the scanner screen.
        click(main.findViewById(R.id.fragment_home_iv));
        QrScanActivity qr = next(main, QrScanActivity.class);

        // A plain white picture contains no code, so only the 未发现二维码 toast follows.
        pickPicture(qr, blank());
        assertEquals("未发现二维码", toast());

        // Text read from the picture is passed on as the "code" extra.
        Intent to = pickPicture(qr, qrPicture("HG2024000001"));
        assertEquals(QueryPatentProgressActivity.class.getName(), to.getComponent().getClassName());
        assertEquals("HG2024000001", to.getStringExtra("code"));
        // The scanner closes itself once it has routed.
        assertTrue(qr.isFinishing());
    }

    /**
     * Each case row holds the encoded text, the expected target class, and the expected extra.
     */
    @Test
    public void qrRoutingRules() throws Exception {
        // A 13-digit number becomes CN, its first 12 digits, a dot and its last digit:
        // 2017100012345 gives CN201710001234.5.
        String[][] cases = {
                {"2017100012345", SearchPatentListActivity.class.getName(), "CN201710001234.5"},
                {"http://x.example/TMZC000123ZC01", BrandListActivity.class.getName(), "123"},
                {"http://x.example/faci/join?fromUid=77", IntentWebsActivity.class.getName(), "http://app.example/faci/join?fromUid=77"},
        };
        for (String[] c : cases) {
            // Each case uses a fresh scanner, because a successful route finishes the previous
            // one.
            QrScanActivity qr = Robolectric.buildActivity(QrScanActivity.class).setup().get();
            Intent to = pickPicture(qr, qrPicture(c[0]));
            assertEquals(c[0], c[1], to.getComponent().getClassName());
            // Web pages are checked by their url extra; the other targets by their search extra.
            // The input text is the failure message.
            assertEquals(c[0], c[2], c[1].equals(IntentWebsActivity.class.getName()) ? to.getStringExtra("url") : to.getStringExtra("search"));
        }
    }

    /**
     * Covers the invitation page: gated for tourists, then code, join QR, share button timing, and
     * sharing.
     */
    @Test
    public void inviteShowsCodeAndJoinQrAndShares() throws Exception {
        MainActivity tourist = launch();
        click(tourist.findViewById(R.id.fragment_invite_iv));
        // A tourist's tap on the invite icon opens login instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(tourist).getNextStartedActivity().getComponent().getClassName());

        loginAs("13800138000");
        MainActivity main = launch();
        click(main.findViewById(R.id.fragment_invite_iv));
        InviteActivity invite = next(main, InviteActivity.class);
        // The invitation code shown is the user id, 101.
        assertTrue(texts(invite.getWindow().getDecorView()).contains("您的邀请码是：101"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.invite_qr_im)).getDrawable()).getBitmap();
        // The QR bitmap is written to a file so the decoder can read it. Its text must end in the
        // join path with fromUid=101.
        assertTrue(QRCodeDecoder.syncDecodeQRCode(save(qr)).endsWith("/faci/join?fromUid=101"));

        // After 3000 ms the share button hides; a tap on the card shows it again.
        advance(3000);                                   // the share button hides; a tap on the card brings it back
        assertFalse(invite.findViewById(R.id.invite_share_iv).isShown());
        click(invite.findViewById(R.id.invite_fl));
        assertTrue(invite.findViewById(R.id.invite_share_iv).isShown());
        click(invite.findViewById(R.id.invite_share_iv));
        // The first item of the share dialog is chosen; settle lets the share finish before the
        // toast check.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();
        assertEquals("分享成功", toast());
    }

    // ---- helpers ----

    /** The device's last fix is in {@code city}; the location stand-in reads it through Android's shadows. */
    private static void locateAt(String city) throws Exception {
        // Coordinates are set but not used in the checks; the city comes only from the Address
        // given to the geocoder shadow.
        Context app = RuntimeEnvironment.getApplication();
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(39.9);
        loc.setLongitude(116.4);
        // Sets the GPS provider's last known fix on the LocationManager shadow.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
        Address a = new Address(Locale.CHINA);
        a.setCountryName("中国");
        a.setAdminArea(city);
        a.setLocality(city);
        a.setSubLocality("东城区");
        a.setAddressLine(0, city + "东城区");
        // The geocoder is reached by reflection: the location service's "client" field, then that
        // object's "geocoder" field.
        Object client = field(MyApplication.getLocationService(), "client");
        // setFromLocation makes every reverse lookup answer with this one address, so the city is
        // the admin area and locality given above.
        shadowOf((android.location.Geocoder) field(client, "geocoder")).setFromLocation(Collections.singletonList(a));
    }

    /**
     * Reads a declared field of the object's runtime class. A field inherited from a superclass
     * throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Builds every row with a null convertView, so rows off screen are read too. textId must exist
     * in each row, or findViewById returns null and this throws.
     */
    private static List<String> rows(ListView lv, int textId) {
        List<String> out = new ArrayList<>();
        Adapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(((TextView) a.getView(i, null, lv).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first position whose row texts contain the text, or throws AssertionError.
     */
    private static int indexOf(ListView lv, String text) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in list");
    }

    /**
     * performItemClick uses the position as the id as well, and fires the ListView's item
     * listener. settle lets the click's loading finish.
     */
    private static void pick(ListView lv, String text) {
        int i = indexOf(lv, text);
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        settle();
    }

    /** A pull up past the release distance on a pull-to-refresh view scrolled to its end. */
    private static void pullUp(PullToRefreshBase<?> v) {
        // 1 << 20 = 1048576 px is beyond any content, so the inner view sits at its end before the
        // drag.
        v.getRefreshableView().scrollTo(0, 1 << 20);
        // The finger moves from y = 2000 to 0, first by 100 px and then the rest, so the pull
        // passes the release distance.
        float x = 10, y0 = 2000, y1 = 0;
        long t = SystemClock.uptimeMillis();
        // Events are 10 ms apart and all share downTime t, which makes them one gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y0 - 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y1, 0));
        settle();
    }

    /** A pull down past the release distance on a pull-to-refresh view at its start. */
    private static void pullDown(PullToRefreshBase<?> v) {
        // Mirrors pullUp without scrolling: the view must already be at its start, and the finger
        // moves from y = 0 to 2000.
        float x = 10, y0 = 0, y1 = 2000;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y0 + 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y1, 0));
        settle();
    }

    /**
     * Encodes the text as a 300 px black QR code and returns the path of its PNG.
     */
    private static String qrPicture(String text) throws Exception {
        return save(QRCodeEncoder.syncEncodeQRCode(text, 300, Color.BLACK));
    }

    /**
     * A 300 by 300 all-white picture, containing no code.
     */
    private static String blank() throws Exception {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return save(b);
    }

    /**
     * Writes the bitmap as PNG to a temp file that is deleted when the JVM exits, and returns its
     * absolute path.
     */
    private static String save(Bitmap b) throws Exception {
        File f = File.createTempFile("pic", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * The gallery button, SelectPhotoActivity with the gallery holding {@code path}, the picture
     * ticked and confirmed, its result handed back; returns what QrScanActivity then started.
     */
    private Intent pickPicture(QrScanActivity qr, String path) {
        // Gallery.query reads this static field, so it is set before the provider is registered
        // and queried.
        Gallery.picture = path;
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        click(qr.findViewById(R.id.scan_back_photo_tv));
        SelectPhotoActivity pick = next(qr, SelectPhotoActivity.class);
        android.widget.GridView grid = pick.findViewById(R.id.select_photo_image_list_gv);
        // The cell at position 1 is expected to show the one picture; its image view is what ticks
        // it.
        View cell = grid.getAdapter().getView(1, null, grid);
        click(cell.findViewById(R.id.select_photo_image_list_item_image_iv));
        click(pick.findViewById(R.id.select_photo_ok_layout));
        assertTrue(pick.isFinishing());
        // Hands the picker's result code and data to the scanner, as if the picker had returned to
        // it.
        shadowOf(qr).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        Intent to = null;
        // Waits up to 10 s of wall time, idling the main looper each round, until the scanner
        // starts a screen.
        long end = System.currentTimeMillis() + 10000;
        // The toast before routing is remembered, so only a new toast ends the wait early. In that
        // case null is returned.
        String before = toast();
        while (to == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            to = shadowOf(qr).getNextStartedActivity();
            if (to == null && toast() != null && !toast().equals(before)) {
                break;
            }
            // A short sleep between rounds leaves time for any decoding that is not on the main
            // looper.
            sleep(20);
        }
        return to;
    }

    /** The device's gallery: one picture. */
    public static class Gallery extends ContentProvider {
        static String picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row with the file path under DATA and id 1, whatever the uri, projection,
            // selection or order.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            c.addRow(new Object[]{picture, 1});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The main screen left (closed or turned) before the carousel's answer: the answer comes to a detached slideshow. */
    @Test
    public void carouselAnsweredAfterTheMainScreenLeft() {
        // Covers a slideshow whose load answer arrives after the main screen was destroyed: it
        // must neither crash nor add items.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        advance(3100);
        // The main screen is built from the splash's started intent, so it runs with the same
        // extras.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        advance(100);
        SlideShowView slides = main.get().findViewById(R.id.home_ssv);
        assertEquals(1, slides.getNum());
        // A second load is started and left pending until after destroy.
        slides.initData();   // loads again, as the home page's resume does while it has none
        // The screen is paused, stopped and destroyed before settle lets the pending answer
        // arrive.
        main.pause().stop().destroy();
        settle();
        // The answer to a detached slideshow must leave the count at 1.
        assertEquals(1, slides.getNum());
    }

    /** Recreated (turned, or restored after the process ended), the main screen shows one tab page, not the restored ones under a new home page. */
    @Test
    public void recreatedMainShowsOneTabPage() {
        // Covers recreation: a logged-in user on the mine tab, then the activity recreated.
        loginAs("13800138000");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // A non-home tab is chosen so the restored fragments include a page other than home.
        click(controller.get().findViewById(R.id.tab_mine_rb));
        controller.recreate();
        settle();
        int homes = 0;
        int shown = 0;
        // Counts home fragments and visible tab pages among all fragments the manager holds after
        // recreation.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homes++;
            }
            if ((f instanceof HomeFragment || f instanceof MonitoringFragment || f instanceof OnlineFragment
                    || f instanceof MineFragment) && !f.isHidden()) {
                shown++;
            }
        }
        // One home fragment and one visible page mean the restored fragments were reused, not
        // stacked under new ones.
        assertEquals(1, homes);
        assertEquals(1, shown);
    }

    /**
     * Covers the same two entries again, checking that the splash finishes after starting the
     * pair.
     */
    @Test
    public void linkAndPushLaunchesCloseTheSplash() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bravidor://app/join?fromUid=102"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        startedPair(splash);
        assertTrue(splash.isFinishing());

        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("message",
                "{\"id\":\"4\",\"addr\":\"北京市\",\"sorce\":\"北京市知识产权局\",\"title\":\"北京市专利资助办法实施细则\",\"pubDate\":\"2024-03-05\"}");
        splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // The push path waits out the countdown before starting the pair and closing.
        advance(3100);
        startedPair(splash);
        assertTrue(splash.isFinishing());
    }
}
