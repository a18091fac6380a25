/*
 * Robolectric tests that drive the agent, web-page, city-picker, photo-picker and profile screens
 * through their real views, then check what they show, the toasts they raise, the intents they
 * start and the records the local server's store ends up holding. Each test logs in and launches
 * screens with the inherited AppTest helpers, clicks views or adapter-built rows, and calls
 * settle() so queued main-looper work and network replies land before it asserts. The server store
 * is shared state: tests seed it before a screen loads and read it back after a submit. warmUp
 * runs before every test, so each one starts with a warm HTTP stack and an open click guard.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravidor.ui.activity.AgentDetailCommentActivity;
import com.bravidor.ui.activity.AgentListActivity;
import com.bravidor.ui.activity.AgentsDetailActivity;
import com.bravidor.ui.activity.AssignAgentActivity;
import com.bravidor.ui.activity.ChooseCityActivity;
import com.bravidor.ui.activity.FaciDetailActivity;
import com.bravidor.ui.activity.FaciDetailBusinessActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.MineCarActivity;
import com.bravidor.ui.activity.MineDetailsActivity;
import com.bravidor.ui.activity.MineUnPayActivity;
import com.bravidor.ui.activity.ProgressPatentDetailActivity;
import com.bravidor.ui.activity.PublishAgentListActivity;
import com.bravidor.ui.activity.PublishErrandActivity;
import com.bravidor.ui.activity.SelectPhotoActivity;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.X5WebView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** Agents, web pages and shared screens. */
public class AgentWebTest extends AppTest {

    /**
     * AppTest.settle() can return before a request has reached the stand-in when the HTTP stack is
     * still cold (the JVM's first test), so the first login's SMS code is read too early; one call
     * made up front warms it.
     */
    @Before
    public void warmUp() throws Exception {
        // A synchronous execute() blocks until the reply arrives, so the HTTP client is fully set
        // up before the test's first asynchronous request.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).getServics("FWFL01-01").execute();
        // ButterKnife's click guard is one static flag, set back by a posted runnable; a runnable
        // the previous test left in the looper is dropped with it, so the guard starts open here.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is not public, so it has to be made accessible before it can be written.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    // ---- helpers ----

    /** The home grid's 专利申请 entry: a web page (IntentWebsActivity). */
    private IntentWebsActivity webPage() {
        // launch() and the other unqualified helpers come from AppTest; this one returns the
        // started MainActivity.
        MainActivity main = launch();
        AdapterView<?> grid = main.findViewById(R.id.fragment_home_gv);
        // getView builds a fresh cell for position 8 with no recycled view. Clicking it is what
        // makes MainActivity start the web page that next() then picks up.
        click(grid.getAdapter().getView(8, null, grid));
        return next(main, IntentWebsActivity.class);
    }

    /** The page follows a link (as the X5 view asks its client), after the double-click guard's pause. */
    private static void link(IntentWebsActivity web, String url) {
        // Idling the looper for 1100 ms lets the pause of the previous click run out first, so a
        // link followed straight after a click is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        X5WebView wv = web.findViewById(R.id.all_wb);
        // The assertion requires the app's client to handle every link itself. Plain http links
        // are then loaded by the app, which is why a later getLastLoadedUrl shows them.
        assertTrue(wv.getWebViewClient().shouldOverrideUrlLoading(wv, url));
        settle();
    }

    private static ShadowWebView page(IntentWebsActivity web) {
        // X5WebView wraps a view, and getView() returns it; the cast to the platform WebView is
        // what lets Robolectric's ShadowWebView report URLs and back-history calls.
        return shadowOf((android.webkit.WebView) ((X5WebView) web.findViewById(R.id.all_wb)).getView());
    }

    /** Hands the result {@code callee} set back to {@code caller}, as the system does when it finishes. */
    private static void reply(Activity caller, Activity callee) {
        // Only a callee that has called finish() has set its result; asserting isFinishing keeps
        // reply from delivering a half-built answer.
        assertTrue(callee.isFinishing());
        // The callee's own start intent identifies which startActivityForResult request the result
        // answers, so the caller's onActivityResult gets the matching request code.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and the rest of its visible
        // lifecycle before it is returned.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        // Settling after setup lets requests that the screen fires on creation finish before the
        // caller reads any views.
        settle();
        return a;
    }

    private static Intent intent(Class<?> type) {
        // The intent names the component directly, so no intent resolution is needed.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static ListView list(Activity a, int id) {
        // The id points at the pull-to-refresh wrapper, and the ListView inside it is the one that
        // has the adapter and the header views.
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static Adapter inner(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        // Once a list has header views, getAdapter() returns a HeaderViewListAdapter whose
        // positions count those headers. Unwrapping it makes position 0 the first data row.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(AdapterView<?> list, int pos) {
        // The row is built fresh from the adapter with a null convertView, so it reflects the
        // adapter's current data rather than whatever is laid out on screen.
        return inner(list).getView(pos, null, list);
    }

    /** The text of view {@code id} in every row of the list. */
    private static List<String> column(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        // The count comes from the unwrapped adapter, so header rows are never read; an empty list
        // gives an empty result.
        for (int i = 0; i < inner(list).getCount(); i++) {
            // The cast fails with ClassCastException if the view is not a TextView, and
            // findViewById returns null if the row lacks the id.
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** What an ImageView shows: with Glide's cross-fade, the drawable faded to. */
    private static Drawable shown(ImageView view) {
        Drawable d = view.getDrawable();
        // Layer 1 of the cross-fade is the target image and layer 0 the placeholder it fades from.
        // A plain drawable is returned unchanged.
        return d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
    }

    /** A city of the picker's list (city.txt): group 0 北京 / child 0 北京市; group 4 广东 / child 1 深圳. */
    private static void pickCity(ChooseCityActivity choose, int group, int child) {
        ExpandableListView elv = choose.findViewById(R.id.choose_city_elv);
        // The child view is built directly from the expandable adapter, and clicking it fires the
        // listener the adapter attached to it, so no group has to be expanded first.
        click(elv.getExpandableListAdapter().getChildView(group, child, false, null, elv));
    }

    /** A RecyclerView row, bound as the list binds it. */
    private static View holder(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        // A new holder of the row's view type is created and bound the same way the RecyclerView
        // would, so clicks reach whatever listeners the adapter sets in bind.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** Takes a photo in SelectPhotoActivity: the camera tile, the camera app writes the file, back. */
    private static void takePhoto(SelectPhotoActivity select) throws IOException {
        AdapterView<?> grid = select.findViewById(R.id.select_photo_image_list_gv);
        // Position 0 of the photo grid is the camera tile, and photos follow it.
        View camera = grid.getAdapter().getView(0, null, grid);
        click(camera.findViewById(R.id.select_photo_image_list_item_camera_iv));
        // The click must have started the camera intent; the assertion fails if anything else was
        // started.
        Intent capture = shadowOf(select).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app's part is played here: an 80 by 40 JPEG is written to the URI the screen
        // passed in EXTRA_OUTPUT, which the screen then reads as the new photo.
        try (OutputStream out = select.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data mirrors a camera that saved to the given URI and returns
        // nothing else.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, null);
        settle();
        sleep(5); // the next photo gets another time-stamped name
    }

    /** Logs in, starts the app and opens the Mine tab. */
    private MainActivity mine(String phone) {
        // Logging in comes before launch() so the Mine tab loads that user's data.
        loginAs(phone);
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_mine_rb));
        return main;
    }

    /** Mine tab → portrait → MineDetailsActivity (for an agent: the agent entries). */
    private MineDetailsActivity mineDetails(String phone) {
        MainActivity main = mine(phone);
        // Tapping the portrait starts MineDetailsActivity, and next() returns it.
        click(main.findViewById(R.id.tab_mine_photo_iv));
        return next(main, MineDetailsActivity.class);
    }

    private static JsonObject agent(String faciId) {
        // The record is the live object held in the server store, so edits made to it before a
        // screen loads show up in later replies, and edits the app sends can be read from it
        // afterwards.
        return server.store().find("facis", "facilitatorId", faciId);
    }

    /** The page's URL and title; its links: h5type=0 login (uid back to the page), 2 cart, plain http, 10 share, 6 done. */
    @Test
    public void webPageLoadsAndHandsItsLinksToNativeScreens() {
        // webPage() goes through the home grid, so the page title and URL here are the ones for
        // position 8.
        IntentWebsActivity web = webPage();
        assertEquals("专利申请", text(web, R.id.web_title_tv));
        // The query parameters are empty because no user is logged in yet.
        assertEquals("http://app.vendor.example/patent/regpatent?usrId=&userPhone=", page(web).getLastLoadedUrl());

        link(web, "http://app.vendor.example/patent/regpatent?h5type=0");
        // An h5type=0 link starts the login screen for a result, carrying the extra Login=1.
        Intent login = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("Login", 0));
        loginAs("13800138000");
        // Result code 102 together with a uid is the answer the page waits for, and it hands that
        // id to the page's script through a javascript: URL.
        shadowOf(web).receiveResult(login, 102, new Intent().putExtra("uid", "101"));
        settle();
        assertEquals("javascript:interaction.getUsrId('101')", page(web).getLastLoadedUrl());

        link(web, "http://app.vendor.example/car/add?h5type=2");
        assertEquals(MineCarActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        link(web, "http://app.vendor.example/patent/step2");
        assertEquals("http://app.vendor.example/patent/step2", page(web).getLastLoadedUrl());

        // h5type=10 opens the share board, whose title and subtitle come from the link's own
        // parameters.
        link(web, "http://app.vendor.example/rank?h5type=10&shareUrl=http://app.vendor.example/rank&title=排行&subTitle=专利排行");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);   // 朋友圈
        settle();
        assertEquals("分享成功", toast());

        link(web, "http://app.vendor.example/patent/done?h5type=6");
        assertEquals("提交成功,请静候佳音", toast());
        // h5type=6 raises the done toast and closes the page.
        assertTrue(web.isFinishing());
    }

    /** The share button shares the page (share board → platform → 分享成功); back walks the page history, then closes. */
    @Test
    public void webPageSharesAndGoesBackThroughItsHistory() {
        // The headline page is used here because its share button is visible.
        IntentWebsActivity web = homeHeadline();
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_share_iv).getVisibility());
        click(web.findViewById(R.id.web_share_iv));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        settle();
        assertEquals("分享成功", toast());

        // Two entries go into the view's history, so the first back press can go back a page.
        page(web).pushEntryToHistory("http://app.vendor.example/one");
        page(web).pushEntryToHistory("http://app.vendor.example/two");
        click(web.findViewById(R.id.web_back_iv));
        // The first press steps back in the history and leaves the screen open.
        assertEquals(1, page(web).getGoBackInvocations());
        assertFalse(web.isFinishing());
        ShadowWebView shadow = page(web);
        click(web.findViewById(R.id.web_back_iv));
        // The second press finds nothing more to go back to, so the screen loads a blank page and
        // finishes.
        assertEquals("about:blank", shadow.getLastLoadedUrl());
        assertTrue(web.isFinishing());
    }

    /** A home headline opens as a shareable web page. */
    private IntentWebsActivity homeHeadline() {
        MainActivity main = launch();
        ListView lv = main.findViewById(R.id.tab_home_lv);
        // Position 0 of the home list is the first headline; clicking it starts the web page.
        click(row(lv, 0));
        return next(main, IntentWebsActivity.class);
    }

    /** h5type=1 → the agent list; time sort; the filter (city, domain, type, stars); row → profile page; call-back form. */
    @Test
    public void agentListFiltersSortsAndTakesACallBackRequest() {
        // Giving agent 302 a creation time lets the newest-first sort, clicked later, put that
        // agent first.
        agent("302").addProperty("createTime", "2024-03-01 09:00:00");
        loginAs("13800138000");
        IntentWebsActivity web = webPage();
        // An h5type=1 link opens the native agent list in place of a web page.
        link(web, "http://app.agents.example/faci/list?h5type=1&typeCode=&dictionaryCode=&slow=1");
        AgentListActivity agents = next(web, AgentListActivity.class);
        ListView lv = list(agents, R.id.agent_list_refresh_lv);
        assertEquals(Arrays.asList("李代理", "王申请"), column(lv, R.id.agent_list_item_name_tv));
        assertEquals("广东省深圳市", text(row(lv, 0), R.id.agent_list_item_address_tv));
        // Each domain name carries a trailing separator, the last one included.
        assertEquals("机械 | 电子 | ", text(row(lv, 0), R.id.agent_list_item_types_tv));
        // price: the cheapest domain + the cheapest service; stars: that service's star code (FWXJ01-05)
        assertEquals(Arrays.asList("1600元", "900元"), column(lv, R.id.agent_list_item_price_tv));
        // The second row shows five stars, from the star code of its cheapest service.
        assertEquals(5f, ((RatingBar) row(lv, 1).findViewById(R.id.agent_list_item_rb)).getRating(), 0f);

        // The sort controls live in the list's header view, at wrapped position 0.
        View header = ((HeaderViewListAdapter) lv.getAdapter()).getView(0, null, lv);
        click(header.findViewById(R.id.agent_price_tv));                    // newest first
        assertEquals(Arrays.asList("王申请", "李代理"), column(lv, R.id.agent_list_item_name_tv));

        click(agents.findViewById(R.id.search_agent_address_tv));
        Dialog filter = ShadowDialog.getLatestDialog();
        ExpandableListView cities = filter.findViewById(R.id.agent_china_lv);
        View head = ((HeaderViewListAdapter) cities.getAdapter()).getView(0, null, cities);
        CheckBox all = head.findViewById(R.id.dialog_agent_all_cb);
        // Ticking "all" first checks the rule that picking a single city clears it again.
        all.setChecked(true);
        ExpandableListAdapter cityAdapter = ((ExpandableListView) cities).getExpandableListAdapter();
        // Group 4, child 1 is the same city that pickCity's comment lists.
        click(cityAdapter.getChildView(4, 1, false, null, cities));          // 广东 / 深圳
        assertFalse(all.isChecked());
        ListView domains = head.findViewById(R.id.dialog_agent_domain_lv);
        click(domains.getAdapter().getView(1, null, domains));               // 电子
        ListView types = head.findViewById(R.id.dialog_agent_patent_lv);
        click(types.getAdapter().getView(1, null, types));                   // 实用新型
        ((RatingBar) head.findViewById(R.id.dialog_agent_service_rb)).setRating(5);
        click(filter.findViewById(R.id.agent_sure_tv));
        // After filtering one agent is left, and its price is worked out from the chosen domain
        // and type, not from its cheapest ones.
        assertEquals(Arrays.asList("李代理"), column(lv, R.id.agent_list_item_name_tv));
        assertEquals("1620元", text(row(lv, 0), R.id.agent_list_item_price_tv));              // 电子 120 + 实用新型 1500

        // The click guard's pause has to pass before the row click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The position passed is the header count, which makes it the first data row in the list's
        // numbering.
        lv.performItemClick(row(lv, 0), lv.getHeaderViewsCount(), 0);
        Intent profile = shadowOf(agents).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), profile.getComponent().getClassName());
        // The profile URL carries the agent's id and the filter's chosen business and domain
        // codes.
        assertEquals("http://app.agents.example/faci/faciInfo?faciId=301&phone=&code=YWLX01-04-02&code1=FWFL01-01-02&slow=1",
                profile.getStringExtra("url"));
        assertEquals("代理人详情", profile.getStringExtra("title"));

        assertEquals("拨打电话", text(row(lv, 0), R.id.agent_list_item_qiang_tv));   // it asks for a call back
        click(row(lv, 0).findViewById(R.id.agent_list_item_qiang_tv));
        Dialog call = ShadowDialog.getLatestDialog();
        // The check order is: an empty number is refused, then a seven-digit one is refused as
        // malformed, and only then is an eleven-digit number sent.
        click(call.findViewById(R.id.dialog_agents_sure_tv));
        assertEquals("请输入您的手机号码", toast());
        type((TextView) call.findViewById(R.id.dialog_agents_phone_et), "1380013");
        click(call.findViewById(R.id.dialog_agents_sure_tv));
        assertEquals("请输入正确的手机号码", toast());
        type((TextView) call.findViewById(R.id.dialog_agents_phone_et), "13800138000");
        click(call.findViewById(R.id.dialog_agents_sure_tv));
        // The call-back request is the last action the server recorded. It holds the number typed
        // in and the agent's own number.
        JsonObject req = server.store().actions().get(server.store().actions().size() - 1);
        assertEquals("13800138000", req.get("phone").getAsString());
        assertEquals("13900139000", req.get("call").getAsString());
    }

    /** A 15-digit provider id in an agent's service ranges, as in the server's sample, still lists the agents. */
    @Test
    public void agentListTakesAFifteenDigitProviderIdInTheServiceRanges() {
        agent("301").getAsJsonArray("queryListRange").get(0).getAsJsonObject().addProperty("facilitatorId", 201806270000002L);
        IntentWebsActivity web = webPage();
        link(web, "http://app.agents.example/faci/list?h5type=1&typeCode=&dictionaryCode=&slow=1");
        AgentListActivity agents = next(web, AgentListActivity.class);
        assertEquals(Arrays.asList("李代理", "王申请"), column(list(agents, R.id.agent_list_refresh_lv), R.id.agent_list_item_name_tv));
    }

    /** h5type=8 → the order form; its checks; the city from ChooseCityActivity; submit → an unpaid order with the agent. */
    @Test
    public void orderFromAChosenAgentBecomesAnUnpaidOrder() {
        loginAs("13800138000");
        IntentWebsActivity web = webPage();
        // An h5type=8 link opens the order form prefilled from its parameters: a price of 3000,
        // domain, type, business code and agent.
        link(web, "http://app.agents.example/faci/faciInfo?h5type=8&price=3000&filedCode=FWFL01-01-01&filedName=机械"
                + "&typeCode=YWLX01-04&typeName=专利申请&childCode=YWLX01-04-01&childName=&faciId=301&faciName=李代理");
        AssignAgentActivity form = next(web, AssignAgentActivity.class);
        assertEquals("¥3000元", text(form, R.id.assign_agent_money_tv));
        assertEquals("机械", text(form, R.id.assign_agent_domain_tv));
        assertEquals("专利申请", text(form, R.id.assign_agent_errand_type_tv));
        // childName is empty in the link, yet the business line shows the whole-process label.
        assertEquals("全流程", text(form, R.id.assign_agent_bussiness_tv));
        // The phone field starts with the logged-in user's number.
        assertEquals("13800138000", text(form, R.id.assign_agent_phone_number_et));
        List<String> shown = texts(form.getWindow().getDecorView());   // each line under its label
        // Starting at the first 服务领域, the next eight texts have to alternate label and value in
        // this order; the message prints the full list if they don't.
        assertEquals(shown.toString(), Arrays.asList("服务领域", "机械", "差事类型", "专利申请", "业务", "全流程", "金额", "¥3000元"),
                shown.subList(shown.indexOf("服务领域"), shown.indexOf("服务领域") + 8));
        // With no city chosen yet, the address row shows only its label.
        assertEquals("[所在地]", texts(form.findViewById(R.id.assign_agent_address_ll)).toString());   // the empty city row

        View post = form.findViewById(R.id.assign_agent_post_tv);
        // Each tap of submit stops at the first field that fails. The order is title, name, an
        // empty phone, a ten-digit phone, then the city.
        click(post);
        assertEquals("请输入标题", toast());
        type((TextView) form.findViewById(R.id.assign_agent_title_tv), "发明专利申请");
        click(post);
        assertEquals("请输入您的称呼", toast());
        type((TextView) form.findViewById(R.id.assign_agent_name_et), "张先生");
        // A single space counts as an empty number.
        type((TextView) form.findViewById(R.id.assign_agent_phone_number_et), " ");
        click(post);
        assertEquals("请输入您的手机号码", toast());
        type((TextView) form.findViewById(R.id.assign_agent_phone_number_et), "1380013800");
        click(post);
        assertEquals("请输入正确的手机号码", toast());
        type((TextView) form.findViewById(R.id.assign_agent_phone_number_et), "13800138000");
        click(post);
        assertEquals("请选择所在地", toast());

        click(form.findViewById(R.id.assign_agent_address_ll));
        ChooseCityActivity choose = next(form, ChooseCityActivity.class);
        pickCity(choose, 4, 1);
        // The picker answers with the city, and the form shows its name.
        reply(form, choose);
        assertEquals("深圳", text(form, R.id.assign_agent_address_tv));

        type((TextView) form.findViewById(R.id.assign_agent_remark_et), "尽快");
        click(post);
        assertEquals("已提交", toast());
        // The submit created the store's first errand, which carries the logged-in user's id, the
        // chosen city's code, the link's domain, business, price and agent, and the employer's
        // number.
        JsonObject errand = server.store().errands().get(0);
        assertEquals("发明专利申请", errand.get("errandTitle").getAsString());
        assertEquals(101, errand.get("usrId").getAsInt());
        assertEquals("CHN440300", errand.get("dwellAddr").getAsString());
        assertEquals("FWFL01-01-01", errand.get("classifyDomain").getAsString());
        assertEquals("YWLX01-04-01", errand.get("busiType").getAsString());
        assertEquals(3000, errand.get("price").getAsInt());
        assertEquals("301", errand.get("faciId").getAsString());
        assertEquals("13800138000", errand.get("reseFiel1").getAsString());      // the employer's number; mobilePhone is the agent's
        // After submitting, the form opens the unpaid-orders list and closes itself.
        MineUnPayActivity unpaid = next(form, MineUnPayActivity.class);
        assertTrue(form.isFinishing());
        ListView lv = list(unpaid, R.id.mine_errand_unpay_refresh_lv);
        // The first unpaid row has to show the order number the server assigned.
        assertTrue(texts(row(lv, 0)).toString(), texts(row(lv, 0)).contains("订单号：" + errand.get("orderNo").getAsString()));
    }

    /** The whole country (id "") and the located city (title only) come back with result 102. */
    @Test
    public void cityPickerReturnsTheWholeCountryOrTheCurrentCity() {
        ChooseCityActivity choose = start(ChooseCityActivity.class, intent(ChooseCityActivity.class));
        // Picking the whole country answers at once with code 102, the title, and an empty id.
        click(choose.findViewById(R.id.choose_city_all_adress_tv));
        assertEquals(102, shadowOf(choose).getResultCode());
        assertEquals("全国", shadowOf(choose).getResultIntent().getStringExtra("title"));
        assertEquals("", shadowOf(choose).getResultIntent().getStringExtra("id"));

        android.location.Location here = new android.location.Location("gps");
        here.setLatitude(22.54);
        here.setLongitude(114.06);
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The last known GPS fix is set before the picker starts, so its first location request
        // finds it.
        shadowOf(lm).setLastKnownLocation("gps", here);
        android.location.Address addr = new android.location.Address(java.util.Locale.CHINA);
        addr.setLocality("深圳市");
        addr.setAdminArea("广东省");
        addr.setCountryName("中国");
        // The geocoder that LocationService uses is made to turn any location into this address.
        shadowOf(geocoder()).setFromLocation(Arrays.asList(addr));
        // A second picker is started because the first one read its location before these values
        // were set.
        choose = start(ChooseCityActivity.class, intent(ChooseCityActivity.class));
        // Advancing the clock by 2000 ms lets the location callback arrive and fill in the
        // current-city row.
        advance(2000); // the device's first fix
        assertEquals("深圳市", text(choose, R.id.choose_city_now_adress_tv));
        click(choose.findViewById(R.id.choose_city_now_adress_ll));
        assertEquals("深圳市", shadowOf(choose).getResultIntent().getStringExtra("title"));
        // Choosing the located city answers with only its title, and the id extra is left out.
        assertFalse(shadowOf(choose).getResultIntent().hasExtra("id"));
    }

    /** The Geocoder the location stand-in (inside MyApplication's LocationService) asks. */
    private static android.location.Geocoder geocoder() {
        try {
            // The service's client field and that client's geocoder field are both private, so
            // they are read reflectively in two steps.
            java.lang.reflect.Field client = com.bravidor.util.LocationService.class.getDeclaredField("client");
            client.setAccessible(true);
            java.lang.reflect.Field geocoder = com.baidu.location.LocationClient.class.getDeclaredField("geocoder");
            geocoder.setAccessible(true);
            return (android.location.Geocoder) geocoder.get(client.get(com.bravidor.util.MyApplication.getLocationService()));
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an AssertionError, so the test fails and keeps the cause
            // rather than needing a throws clause.
            throw new AssertionError(e);
        }
    }

    /** The admin (220) picks the errand's agent: search by phone, tap → back with faciId/faciName. */
    @Test
    public void adminPicksTheAgentForAnErrand() {
        loginAs("13700137000");
        // These extras are the ones the publish screen expects: region, the patent flag, type and
        // business.
        PublishErrandActivity publish = start(PublishErrandActivity.class, intent(PublishErrandActivity.class) // as OtherActivity starts it
                .putExtra("AddressCode", "CHN").putExtra("AddressName", "国内").putExtra("isPatent", true)
                .putExtra("TypeCode", "YWLX01-04").putExtra("TypeName", "专利申请")
                .putExtra("BusinessCode", "YWLX01-04-01").putExtra("BusinessName", "发明专利"));
        // For this user the assign-agent row is visible.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.errand_publish_assign_ll).getVisibility());
        click(publish.findViewById(R.id.errand_publish_assign_tv));
        PublishAgentListActivity pick = next(publish, PublishAgentListActivity.class);
        ListView lv = list(pick, R.id.agent_list_refresh_lv);
        assertEquals(Arrays.asList("李代理", "王申请"), column(lv, R.id.agent_list_item_name_tv));

        TextView search = pick.findViewById(R.id.publish_agentlist_et);
        type(search, "13600");
        // The editor action that runs the search is fired directly, as the keyboard's search key
        // would fire it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Searching by the phone prefix leaves a single agent.
        assertEquals(Arrays.asList("王申请"), column(lv, R.id.agent_list_item_name_tv));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        lv.performItemClick(row(lv, 0), lv.getHeaderViewsCount(), 0);
        // Picking an agent answers with result 1012 and the agent's faciId.
        assertEquals(1012, shadowOf(pick).getResultCode());
        assertEquals("103", shadowOf(pick).getResultIntent().getStringExtra("faciId"));
        reply(publish, pick);
        // Once the answer arrives, the publish screen shows the picked agent's name on the assign
        // row.
        assertEquals("王申请", text(publish, R.id.errand_publish_assign_tv));
    }

    /** The agent's own profile (started by the test: nothing starts it): price by domain, comments, buy, call back. */
    @Test
    public void agentProfileShowsPricesCommentsAndLeadsToTheOrderForm() {
        loginAs("13800138000");
        AgentsDetailActivity profile = start(AgentsDetailActivity.class,
                intent(AgentsDetailActivity.class).putExtra("uid", "102").putExtra("slow", "1"));
        assertEquals("李代理", text(profile, R.id.agent_detail_name_tv));
        assertEquals("广东省深圳市", text(profile, R.id.agent_detail_address_tv));
        // Preselected: 机械 100, 专利 0, 发明专利 3000.
        assertEquals("¥3100元", text(profile, R.id.agent_detail_money_tv));
        // The breakdown is domain + type + 0 + business = total, which gives 100 + 0 + 0 + 3000 =
        // 3100.
        assertEquals("100+0+0+3000=3100(个人减缓)", text(profile, R.id.agent_detail_sale_money_tv));
        assertEquals("客户评价(1)", text(profile, R.id.agent_detail_comment_tv));

        AdapterView<?> domains = profile.findViewById(R.id.agent_detail_domain_gv);
        // Choosing 电子 changes only the domain part: 120 + 0 + 0 + 3000 = 3120.
        domains.performItemClick(row(domains, 1), 1, 1);                     // 电子
        assertEquals("¥3120元", text(profile, R.id.agent_detail_money_tv));
        AdapterView<?> types = profile.findViewById(R.id.agent_detail_errandtype_gv);
        types.performItemClick(row(types, 1), 1, 1);                         // 版权, with no business
        // A type with no business drops the business price to 0, leaving just the domain's 120.
        assertEquals("120+0+0+0=120(个人减缓)", text(profile, R.id.agent_detail_sale_money_tv));
        types.performItemClick(row(types, 0), 0, 0);                         // 专利, with 发明专利
        AdapterView<?> businesses = profile.findViewById(R.id.agent_detail_busitype_gv);
        businesses.performItemClick(row(businesses, 1), 1, 1);               // 实用新型
        // Switching back to 专利 and then picking 实用新型 gives 120 + 1500 = 1620.
        assertEquals("¥1620元", text(profile, R.id.agent_detail_money_tv));

        click(profile.findViewById(R.id.agent_detail_buy_tv));
        Intent buy = shadowOf(profile).getNextStartedActivity();
        assertEquals(AssignAgentActivity.class.getName(), buy.getComponent().getClassName());
        // The buy intent passes the total as a string, along with the codes and names chosen in
        // the grids.
        assertEquals("1620", buy.getStringExtra("money"));
        assertEquals("FWFL01-01-02", buy.getStringExtra("domainId"));
        assertEquals("YWLX01-04", buy.getStringExtra("errandTypeId"));
        assertEquals("专利", buy.getStringExtra("errandTypeName"));
        assertEquals("YWLX01-04-02", buy.getStringExtra("businessId"));
        assertEquals("实用新型", buy.getStringExtra("businessName"));
        assertEquals("301", buy.getStringExtra("faciIds"));
        assertEquals("李代理", buy.getStringExtra("faciName"));

        click(profile.findViewById(R.id.agent_detail_phone_tv));
        Dialog call = ShadowDialog.getLatestDialog();
        type((TextView) call.findViewById(R.id.dialog_agents_phone_et), "13800138000");
        click(call.findViewById(R.id.dialog_agents_sure_tv));
        // The call-back request from the profile answers with a wait toast rather than a result.
        assertEquals("请稍后...", toast());

        click(profile.findViewById(R.id.agent_detail_comment_ll));
        AgentDetailCommentActivity comments = next(profile, AgentDetailCommentActivity.class);
        // The comments screen gets the same user id the profile was opened with.
        assertEquals("102", comments.getIntent().getStringExtra("uid"));
        ListView lv = list(comments, R.id.agent_comment_list_refresh_lv);
        assertEquals(Arrays.asList("服务很好，办理迅速"), column(lv, R.id.mine_evaluate_item_content_tv));
    }

    /** A non-agent is offered the join page (agency icon, order switch); an agent turns order-taking off; one in review is told so. */
    @Test
    public void becomeAnAgentAndTurnOrderTakingOnAndOff() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_cb));
        // For a non-agent, tapping the switch leaves it unchecked and opens a dialog in its place.
        assertFalse(((CheckBox) main.findViewById(R.id.tab_mine_cb)).isChecked());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_not_login_sure_tv));
        Intent join = shadowOf(main).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), join.getComponent().getClassName());
        // Confirming the dialog opens the join web page for the logged-in user's id.
        assertEquals("http://app.appservice.example/faci/join?usrId=101", join.getStringExtra("url"));
        assertEquals("成为代理人", join.getStringExtra("title"));

        main = mine("13900139000");
        CheckBox taking = main.findViewById(R.id.tab_mine_cb);
        // The switch is checked while the stored isReceOrder is "0", so "0" means taking orders.
        assertTrue(taking.isChecked());                                      // isReceOrder "0"
        click(main.findViewById(R.id.tab_mine_agency));
        assertEquals("您已是代理人", toast());
        // Each tap flips the stored value on the server, from "0" to "1" and back again.
        click(taking);
        assertEquals("1", agent("301").get("isReceOrder").getAsString());
        click(taking);
        assertEquals("0", agent("301").get("isReceOrder").getAsString());

        main = mine("13600136000");
        taking = main.findViewById(R.id.tab_mine_cb);
        boolean before = taking.isChecked();
        click(taking);
        // An agent still under review is refused: the switch keeps its state and the server value
        // stays "0".
        assertEquals("审核中，请耐心等待", toast());
        assertEquals(before, taking.isChecked());
        assertEquals("0", agent("302").get("isReceOrder").getAsString());
    }

    /** My agent profile: prefilled, city (ChooseCityActivity without its two extra rows), a certificate photo uploaded, saved. */
    @Test
    public void agentEditsProfileCityAndCertificate() throws IOException {
        MineDetailsActivity details = mineDetails("13900139000");
        click(details.findViewById(R.id.mine_faci_message_ll));
        FaciDetailActivity faci = next(details, FaciDetailActivity.class);
        assertEquals("李代理", text(faci, R.id.faci_detail_name_et));
        assertEquals("深圳市", text(faci, R.id.faci_detail_city_tv));

        click(faci.findViewById(R.id.faci_detail_city_ll));
        ChooseCityActivity choose = next(faci, ChooseCityActivity.class);
        // Opened from the agent profile, the picker hides the whole-country row.
        assertEquals(View.GONE, choose.findViewById(R.id.choose_city_all_adress_tv).getVisibility());
        pickCity(choose, 0, 0);                                              // 北京 / 北京市
        reply(faci, choose);
        assertEquals("北京市", text(faci, R.id.faci_detail_city_tv));

        click(faci.findViewById(R.id.faci_detail_upload_one_iv));
        SelectPhotoActivity select = next(faci, SelectPhotoActivity.class);
        takePhoto(select);
        AdapterView<?> grid = select.findViewById(R.id.select_photo_image_list_gv);
        // Grid position 1 is the photo just taken, next to the camera tile.
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.select_photo_image_list_item_image_iv));
        click(select.findViewById(R.id.select_photo_ok_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        reply(faci, select);
        // Returning from the picker starts the upload at once, and the store then holds exactly
        // one file.
        assertEquals(1, server.store().files().size());
        String uploaded = server.store().files().keySet().iterator().next();
        // it shows: Glide, through the server setting, gets the stored photo (80 x 40; the placeholder is square)
        ImageView cert = faci.findViewById(R.id.faci_detail_upload_one_iv);
        // The loop waits at most 100 rounds of 50 ms for the 80 by 40 photo to replace the square
        // placeholder, which shows as width equal to twice the height.
        for (int i = 0; i < 100 && shown(cert).getIntrinsicWidth() != 2 * shown(cert).getIntrinsicHeight(); i++) {
            sleep(50);
            settle();
        }
        assertEquals(2 * shown(cert).getIntrinsicHeight(), shown(cert).getIntrinsicWidth());

        type((TextView) faci.findViewById(R.id.faci_detail_qq_et), "20002");
        click(faci.findViewById(R.id.faci_detail_save_tv));
        JsonObject a = agent("301");
        // Saving sends the uploaded file's key as credUrl, the new city's code and the edited QQ
        // number, then closes the screen.
        assertEquals(uploaded, a.get("credUrl").getAsString());
        assertEquals("CHN110100", a.get("dwellAddr").getAsString());
        assertEquals("20002", a.get("qq").getAsString());
        assertTrue(faci.isFinishing());
    }

    /** Leaving my agent profile while a certificate photo is still uploading: the answer comes to a closed screen. */
    @Test
    public void agentProfileClosedWhileAPhotoUploads() throws IOException {
        loginAs("13900139000");
        // A controller is kept here so the test itself can run pause, stop and destroy while the
        // upload is in flight.
        ActivityController<FaciDetailActivity> faci = Robolectric.buildActivity(FaciDetailActivity.class, intent(FaciDetailActivity.class)).setup();
        settle();
        click(faci.get().findViewById(R.id.faci_detail_upload_one_iv));
        // The certificate tap starts the photo picker for a result, and that request is answered
        // here with a file path.
        Intent pick = shadowOf(faci.get()).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("cert", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(faci.get()).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("share_image_list", new ArrayList<>(Arrays.asList(photo.getPath()))));
        faci.get().finish();
        // The screen is destroyed before settle(), so the upload's reply arrives after it has
        // closed.
        faci.pause().stop().destroy();
        settle();
        // The upload still reaches the server, and the late reply must not crash the closed
        // screen.
        assertEquals(1, server.store().files().size());
    }

    /** A save of my agent profile that the server refuses keeps the screen open and says so. */
    @Test
    public void agentProfileSaveRefusedStaysOpen() {
        MineDetailsActivity details = mineDetails("13900139000");
        click(details.findViewById(R.id.mine_faci_message_ll));
        FaciDetailActivity faci = next(details, FaciDetailActivity.class);
        // Deleting the user from the store makes the save request fail.
        server.store().users().remove(server.store().userByPhone("13900139000"));   // the server refuses
        click(faci.findViewById(R.id.faci_detail_save_tv));
        assertEquals("保存失败,请稍候再试", toast());
        assertFalse(faci.isFinishing());
    }

    /** Nothing picked → 请选择至少1张图片！; a second pick → 只能选择一张图片; one pick comes back as share_image_list. */
    @Test
    public void photoPickerTakesExactlyOnePicture() throws IOException {
        SelectPhotoActivity select = start(SelectPhotoActivity.class, intent(SelectPhotoActivity.class));
        // Tapping OK before anything is picked raises the at-least-one toast.
        click(select.findViewById(R.id.select_photo_ok_layout));
        assertEquals("请选择至少1张图片！", toast());
        takePhoto(select);
        takePhoto(select);
        AdapterView<?> grid = select.findViewById(R.id.select_photo_image_list_gv);
        // The grid holds the camera tile followed by the two photos taken.
        assertEquals(3, grid.getAdapter().getCount());
        // Position 1 is read before the clicks, and it is the photo the answer must contain.
        String newest = (String) grid.getAdapter().getItem(1);
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.select_photo_image_list_item_image_iv));
        // Picking a second photo is refused, and the first pick stays.
        click(grid.getAdapter().getView(2, null, grid).findViewById(R.id.select_photo_image_list_item_image_iv));
        assertEquals("只能选择一张图片", toast());
        click(select.findViewById(R.id.select_photo_ok_layout));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(newest, shadowOf(select).getResultIntent().getStringArrayListExtra("share_image_list").get(0));
    }

    /** My service scope: level 3 (first item fixed), domains, submit → the stand-in keeps the chosen ranges and domains. */
    @Test
    public void agentEditsServiceScopeAndSubmits() {
        MineDetailsActivity details = mineDetails("13900139000");
        click(details.findViewById(R.id.mine_faci_business_ll));
        FaciDetailBusinessActivity scope = next(details, FaciDetailBusinessActivity.class);
        // The scope screen gets the agent's facilitator id from the details screen.
        assertEquals("301", scope.getIntent().getStringExtra("facilitatorId"));
        RecyclerView three = scope.findViewById(R.id.faci_business_three_rv);
        assertEquals(4, three.getAdapter().getItemCount());                  // 新申请, 发明专利, 实用新型, 外观设计
        assertEquals("发明专利", text(holder(three, 1), R.id.faci_business_three_title));

        // Item 0 is preselected and cannot be cleared; tapping it only raises a toast.
        click(holder(three, 0).findViewById(R.id.faci_business_three_ll));
        assertEquals("默认选中，不可取消", toast());
        click(holder(three, 1).findViewById(R.id.faci_business_three_ll)); // drop 发明专利
        click(holder(three, 3).findViewById(R.id.faci_business_three_ll)); // add 外观设计
        RecyclerView domains = scope.findViewById(R.id.faci_business_domain_lv);
        // Adding a third domain means the saved scope should list three domain codes.
        click(holder(domains, 2).findViewById(R.id.faci_business_three_ll)); // add 化工

        click(scope.findViewById(R.id.faci_business_save_tv));
        assertEquals("已提交审核", toast());
        assertTrue(scope.isFinishing());
        List<String> ranges = new ArrayList<>();
        for (com.google.gson.JsonElement e : agent("301").getAsJsonArray("queryListRange")) {
            ranges.add(e.getAsJsonObject().get("serviceType").getAsString());
        }
        // The saved ranges are the parent type followed by the business codes still chosen, with
        // the dropped one left out.
        assertEquals(Arrays.asList("YWLX01-04", "YWLX01-04-02", "YWLX01-04-03"), ranges);
        List<String> domainCodes = new ArrayList<>();
        for (com.google.gson.JsonElement e : agent("301").getAsJsonArray("queryListClassify")) {
            domainCodes.add(e.getAsJsonObject().get("classifyCode").getAsString());
        }
        assertEquals(Arrays.asList("FWFL01-01-01", "FWFL01-01-02", "FWFL01-01-03"), domainCodes);
    }

    /** The Weibo share callback and the patent progress detail (nothing in the app starts either) open; back closes the detail. */
    @Test
    public void weiboCallbackAndProgressDetailScreensOpen() {
        android.content.ComponentName weibo = new android.content.ComponentName(RuntimeEnvironment.getApplication(), WBShareActivity.class);
        try {
            // The share callback activity has to be declared as exported in the manifest.
            assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(weibo, 0).exported);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError("WBShareActivity is not registered", e);
        }
        // After setup, the callback screen stays open.
        assertFalse(Robolectric.buildActivity(WBShareActivity.class, new Intent().setComponent(weibo)).setup().get().isFinishing());
        ProgressPatentDetailActivity detail = start(ProgressPatentDetailActivity.class, intent(ProgressPatentDetailActivity.class));
        click(detail.findViewById(R.id.progress_patent_detail_iv));
        // The detail screen's back icon closes it.
        assertTrue(detail.isFinishing());
    }

    /** A domain priced with cents keeps them when another domain is chosen and the scope is saved. */
    @Test
    public void serviceScopeKeepsTheCentsOfADomainPrice() {
        // The first domain price is set with cents before the scope screen loads.
        agent("301").getAsJsonArray("queryListClassify").get(0).getAsJsonObject().addProperty("price", "100.50");
        MineDetailsActivity details = mineDetails("13900139000");
        click(details.findViewById(R.id.mine_faci_business_ll));
        FaciDetailBusinessActivity scope = next(details, FaciDetailBusinessActivity.class);
        RecyclerView domains = scope.findViewById(R.id.faci_business_domain_lv);
        // Adding a domain makes the list rebind its rows, which is where a price rounded to whole
        // units would be lost.
        click(holder(domains, 2).findViewById(R.id.faci_business_three_ll)); // add 化工: the list redraws
        click(scope.findViewById(R.id.faci_business_save_tv));
        assertEquals("已提交审核", toast());
        // The saved price keeps both decimal places.
        assertEquals("100.50", agent("301").getAsJsonArray("queryListClassify").get(0).getAsJsonObject().get("price").getAsString());
    }

    /** The comment screen lists every evaluation of page one, not just its first two. */
    @Test
    public void agentCommentsShowTheWholeFirstPage() {
        JsonObject first = server.store().evaluations().get(0);
        for (String text : new String[]{"沟通耐心", "价格合理"}) {
            // Deep copies keep the agent and every other field of the first evaluation and change
            // only the text, so all three belong to the same agent.
            JsonObject ev = first.deepCopy();
            ev.addProperty("evalContent", text);
            server.store().evaluations().add(ev);
        }
        AgentDetailCommentActivity comments = start(AgentDetailCommentActivity.class,
                intent(AgentDetailCommentActivity.class).putExtra("uid", "102"));
        ListView lv = list(comments, R.id.agent_comment_list_refresh_lv);
        // All three evaluations have to appear, in the order they were stored.
        assertEquals(Arrays.asList("服务很好，办理迅速", "沟通耐心", "价格合理"), column(lv, R.id.mine_evaluate_item_content_tv));
    }

    /** The profile opens when the first errand type offers no business of its own. */
    @Test
    public void agentProfileOpensWhenTheFirstErrandTypeHasNoBusiness() {
        // This removes every dictionary entry whose parent is the patent type, so that type offers
        // no business.
        server.store().dict().removeIf(d -> d.has("superDictionaryCode") && "YWLX01-04".equals(d.get("superDictionaryCode").getAsString()));
        AgentsDetailActivity profile = start(AgentsDetailActivity.class,
                intent(AgentsDetailActivity.class).putExtra("uid", "102").putExtra("slow", "1"));
        assertEquals("李代理", text(profile, R.id.agent_detail_name_tv));
        // With no business to preselect, the business part is 0, giving 100 + 0 + 0 + 0 = 100.
        assertEquals("100+0+0+0=100(个人减缓)", text(profile, R.id.agent_detail_sale_money_tv));
    }
}
