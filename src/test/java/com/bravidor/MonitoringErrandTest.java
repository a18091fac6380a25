/*
 * Robolectric tests for the monitoring tab and the errand screens: finding, grabbing, publishing,
 * editing, tracking progress and rating errands. Each test logs in by phone number, clicks through
 * real activities, and checks what the screens show and what the fake server's store recorded. The
 * same store also serves as a control: tests edit its records mid-test to make the server refuse
 * the next request. The private helpers turn list, row, dialog and popup lookups into single
 * calls. They handle the header and footer offsets of pull-to-refresh lists, so the assertions
 * read as data positions.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravidor.bean.AgentEntity;
import com.bravidor.bean.ErrandOtherEntity;
import com.bravidor.ui.activity.AddSalePatentActivity;
import com.bravidor.ui.activity.AllEvaluateActivity;
import com.bravidor.ui.activity.DealProgressActivity;
import com.bravidor.ui.activity.EditPublishErrandActivity;
import com.bravidor.ui.activity.ErrandActivity;
import com.bravidor.ui.activity.ErrandDetailActivity;
import com.bravidor.ui.activity.EvaluateActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.MineCommentActivity;
import com.bravidor.ui.activity.MineEvaluateActivity;
import com.bravidor.ui.activity.MinePublishErrandActivity;
import com.bravidor.ui.activity.MineRobErrandActivity;
import com.bravidor.ui.activity.MineUnPayActivity;
import com.bravidor.ui.activity.OtherActivity;
import com.bravidor.ui.activity.PublishAgentListActivity;
import com.bravidor.ui.activity.PublishErrandActivity;
import com.bravidor.ui.activity.QueryProgressActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Monitoring and errands. */
public class MonitoringErrandTest extends AppTest {

    /**
     * The id must name a PullToRefreshListView. getRefreshableView returns the inner ListView,
     * which holds the adapter and header views; any other view type fails with a
     * ClassCastException.
     */
    private static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static int rows(ListView lv) {
        // Counts data rows only, because the adapter count also includes header and footer views.
        // With one header and one footer, an adapter count of 4 gives 2 rows. A list whose adapter
        // is not set yet counts as 0.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static View row(ListView lv, int pos) {
        // pos is a data index, shifted past the headers. A null convertView makes the adapter
        // build and bind a fresh view from its current data, not the one on screen. Clicks on it
        // therefore run the listeners the adapter sets up, and calling this again shows how the
        // row binds after its data changed.
        return lv.getAdapter().getView(pos + lv.getHeaderViewsCount(), null, lv);
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, or with a NullPointerException
     * if the view does not hold that id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static JsonObject errand(String id) {
        // Looks up the errand in the store's "errands" collection by its string errandId. Tests
        // use the result both to read server-side fields and, via addProperty, to change the
        // server's view of that errand.
        return server.store().find("errands", "errandId", id);
    }

    /** The number the last note/call request asked to dial. */
    private static String dialled() {
        // Only the newest action counts; the list must not be empty, or get(-1) throws.
        List<JsonObject> actions = server.store().actions();
        return actions.get(actions.size() - 1).get("call").getAsString();
    }

    private static void search(TextView et, String text) {
        type(et, text);
        // Firing IME_ACTION_SEARCH runs the field's editor-action listener, the same path as
        // pressing search on the keyboard. Typing alone does not search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Settling after the action lets the search request and the list update finish before the
        // caller asserts.
        settle();
    }

    /** The view of the latest dialog shown. */
    private static View dialog() {
        // When several dialogs were opened, only the most recent one is returned. That is why
        // callers call dialog() again right after each click that opens one.
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test here with a clear message, rather than throwing a NullPointerException on
        // getWindow when nothing was shown.
        assertNotNull(d);
        // The decor view holds the dialog's whole layout, so findViewById on it reaches the
        // dialog's own ids.
        return d.getWindow().getDecorView();
    }

    /** Logs in, starts the app and opens the Mine tab. */
    private MainActivity mine(String phone) {
        loginAs(phone);
        // Launches a new MainActivity after the login, so the Mine tab is built for that user.
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_mine_rb));
        return main;
    }

    /** Mine tab → 身边差事 → ErrandActivity. */
    private ErrandActivity errands(String phone) {
        MainActivity main = mine(phone);
        // The click on the 身边差事 entry starts ErrandActivity; next takes that started activity from
        // main as the typed instance.
        click(main.findViewById(R.id.tab_mine_nearby_ll));
        return next(main, ErrandActivity.class);
    }

    /** Back from a screen the activity opened: it pauses and resumes again. */
    private static boolean warmedUp;

    /** The first request of a JVM is slow (class loading): let it happen once before the tests time anything. */
    @Before
    public void warmUp() {
        // The flag is static, and JUnit makes a new test instance per method, so this body runs
        // only once per loading of the class.
        if (!warmedUp) {
            warmedUp = true;
            // Any Throwable from the first login, such as a timeout, is swallowed here. settle()
            // then lets pending work drain, so the warm-up itself never fails a test.
            try {
                loginAs("13800138000");
            } catch (Throwable slow) {
                settle();
            }
            // The store is reset after the warm-up login, so the first test does not see its
            // effects.
            server.store().reset();
        }
    }

    private static void backTo(Activity a) {
        // In Robolectric, finishing a started screen does not resume the activity below it.
        // Pausing and resuming it here makes its onResume logic run, as on a real return.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        // Settling lets whatever the resume starts, such as a list reload, complete before the
        // caller rereads the list.
        settle();
    }

    /** The monitoring tab lists the monitored rows, turns monitoring off, opens the fee page. */
    @Test
    public void monitoringTabListsTogglesAndOpensRow() {
        loginAs("13800138000");
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_monitoring_rb));
        ListView lv = list(main, R.id.fragment_monitoring_refresh_lv);
        // The user with this phone is usrId 101, as the fee URL below shows, and has two monitored
        // rows in the store.
        assertEquals(2, rows(lv));
        // monitoring_go_tv is not shown while the list has rows.
        assertFalse(main.findViewById(R.id.monitoring_go_tv).isShown());
        View patent = row(lv, 0);
        assertEquals("一种智能扫地机器人", text(patent, R.id.listview_patent_item_title_tv));
        assertEquals("年费即将到期", text(patent, R.id.listview_patent_item_remark_tv));
        assertEquals("取消监控", text(patent, R.id.listview_patent_add_tv));
        assertEquals("暂无动态", text(row(lv, 1), R.id.listview_patent_item_remark_tv));

        // The row view came from row(), yet its click both changes the server record and relabels
        // that same view. The handler updates the view it is bound to.
        click(patent.findViewById(R.id.listview_patent_add_tv));
        // monitorStatus of record 1401 reads "0" after the toggle, meaning monitoring is off.
        assertEquals("0", server.store().find("monitorData", "id", "1401").get("monitorStatus").getAsString());
        assertEquals("添加监控", text(patent, R.id.listview_patent_add_tv));

        click(patent);
        // getNextStartedActivity consumes the intent, so a later call would not see it again.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("费用信息", web.getStringExtra("title"));
        // Checks the URL by substring, so other query parameters may vary. The message argument
        // prints the actual URL on failure.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("reviewInfo=1&techId=PID001&physicDb=FMZL&usrId=101&PKINDS=A"));
    }

    /** A row turned off shows so when bound again; a change the server refuses goes back, with a message. */
    @Test
    public void monitoringToggleHoldsOnRebindAndGoesBackWhenRefused() {
        loginAs("13800138000");
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_monitoring_rb));
        ListView lv = list(main, R.id.fragment_monitoring_refresh_lv);
        // Child indexes include header views, so the child at getHeaderViewsCount() is the
        // on-screen view of data row 0. The toggle is taken from it, unlike row(), which builds a
        // detached view.
        TextView shown = lv.getChildAt(lv.getHeaderViewsCount()).findViewById(R.id.listview_patent_add_tv);
        click(shown);
        // A fresh bind of row 0 must keep the off state. This holds only if the click stored the
        // new state in the adapter's data, not just in the clicked view.
        assertEquals("添加监控", text(row(lv, 0), R.id.listview_patent_add_tv));   // bound again, as after a scroll

        // A different usrId on record 1401 makes the server refuse the next toggle.
        server.store().find("monitorData", "id", "1401").addProperty("usrId", "999");   // now refused
        click(shown);
        assertEquals("修改失败,请稍候再试", toast());
        // After the refusal the label is back to its last accepted state, 添加监控, not the flipped
        // 取消监控.
        assertEquals("添加监控", shown.getText().toString());
    }

    /** Add a searched patent to monitoring; back on the tab it is listed. */
    @Test
    public void addPatentToMonitoringThenTabListsIt() {
        loginAs("13800138000");
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_monitoring_rb));
        click(main.findViewById(R.id.fragment_montoring_search_tv));
        AddSalePatentActivity add = next(main, AddSalePatentActivity.class);
        // The monitoring tab passes type "Montoring", and the comparison is exact on that string.
        assertEquals("Montoring", add.getIntent().getStringExtra("type"));

        // The search fills search_patent_refresh_lv with one match, asserted below.
        search((TextView) add.findViewById(R.id.search_patent_et), "智能水杯");
        ListView lv = list(add, R.id.search_patent_refresh_lv);
        assertEquals(1, rows(lv));
        click(row(lv, 0));
        // A fresh bind shows the box checked, so the row click stored the selection in the
        // adapter's data.
        assertTrue(((CheckBox) row(lv, 0).findViewById(R.id.add_patent_item_cb)).isChecked());
        click(add.findViewById(R.id.search_patent_sure_tv));
        // Confirming closes the picker screen, and the store gains a monitorData record for PID007
        // owned by usrId 101.
        assertTrue(add.isFinishing());
        JsonObject added = server.store().find("monitorData", "dataId", "PID007");
        assertNotNull(added);
        assertEquals("101", added.get("usrId").getAsString());

        // Without this pause and resume, the tab would not reload and would still list two rows.
        backTo(main);
        // The list is looked up again after the reload instead of reusing a reference.
        ListView tab = list(main, R.id.fragment_monitoring_refresh_lv);
        // The new row is appended as the third, at data index 2.
        assertEquals(3, rows(tab));
        assertEquals("一种智能水杯", text(row(tab, 2), R.id.listview_patent_item_title_tv));
        assertEquals("类型：实用新型", text(row(tab, 2), R.id.listview_brand_item_type_tv));
    }

    /** A user who is no agent sees the become-an-agent panel, which opens the join page. */
    @Test
    public void findErrandsAsNonAgentOffersToBecomeAgent() {
        loginAs("13800138000");
        MainActivity main = launch();
        GridView gv = main.findViewById(R.id.fragment_home_gv);
        // The home grid item at adapter position 11 opens ErrandActivity. The view is built by the
        // adapter and clicked directly.
        click(gv.getAdapter().getView(11, null, gv));
        ErrandActivity errand = next(main, ErrandActivity.class);
        // For a user without an agent record, the join panel is visible and the errand scroll view
        // is gone.
        assertEquals(View.VISIBLE, errand.findViewById(R.id.find_errand_not_ll).getVisibility());
        assertEquals(View.GONE, errand.findViewById(R.id.find_errand_sv).getVisibility());
        assertTrue(texts(errand.getWindow().getDecorView()).contains("成为代理人"));
        click(errand.findViewById(R.id.find_errand_agent_go_tv));
        Intent web = shadowOf(errand).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        // Compared exactly, so the join URL must carry usrId=101 and nothing else.
        assertEquals("http://app.errand.example/faci/join?usrId=101", web.getStringExtra("url"));
    }

    /** An agent lists the open errands, sorts by price, searches a title and filters abroad. */
    @Test
    public void findErrandsListsSortsSearchesAndFilters() {
        // This phone belongs to agent 102, as the faciId check in agentGrabsErrand shows, so the
        // errand list is shown.
        ErrandActivity errand = errands("13900139000");
        assertEquals(View.VISIBLE, errand.findViewById(R.id.find_errand_sv).getVisibility());
        assertFalse(errand.findViewById(R.id.find_errand_agent_go_tv).isShown());
        ListView lv = errand.findViewById(R.id.pull_to_refresh_lv);
        TextView num = errand.findViewById(R.id.find_errand_num_tv);
        // Two open errands are in the store for this agent, and the count text reports them.
        assertEquals("共检索到2条结果", num.getText().toString());

        // Each click on the price header reverses the order. The first click sorts by price from
        // 3000 down; the second sorts up from 800.
        click(errand.findViewById(R.id.find_errand_price_ll));           // price, high to low
        assertEquals("3000", text(row(lv, 0), R.id.errand_item_money_tv));
        click(errand.findViewById(R.id.find_errand_price_ll));           // low to high
        assertEquals("800", text(row(lv, 0), R.id.errand_item_money_tv));
        assertEquals("注册一个商标", text(row(lv, 0), R.id.errand_item_title_tv));
        assertEquals("北京市", text(row(lv, 0), R.id.errand_item_address_tv));

        // Searching "发明" keeps only the errand whose title contains it, and the count text
        // follows.
        search((TextView) errand.findViewById(R.id.find_errand_et), "发明");
        assertEquals("共检索到1条结果", num.getText().toString());
        assertEquals("申请一件发明专利", text(row(lv, 0), R.id.errand_item_title_tv));

        // The search box is emptied first, so the earlier term does not narrow the filtered result
        // below.
        type((TextView) errand.findViewById(R.id.find_errand_et), "");
        click(errand.findViewById(R.id.errand_selector_tv));
        View d = dialog();
        ((CheckBox) d.findViewById(R.id.choose_errand_dialog_foreign_cb)).setChecked(true);
        // With abroad checked, no open errand matches. The count reads 0 and the empty-state view
        // img_find_errand_ll becomes visible.
        click(d.findViewById(R.id.dialog_choose_city_finish_tv));
        assertEquals("共检索到0条结果", num.getText().toString());
        assertEquals(View.VISIBLE, errand.findViewById(R.id.img_find_errand_ll).getVisibility());
    }

    /** Each type filter finds its errands: the open list's (codes YWLX02-..) and the grabbed list's (YWLX01-..). */
    @Test
    public void typeFiltersFindTheirErrands() {
        ErrandActivity errand = errands("13900139000");
        ListView lv = errand.findViewById(R.id.pull_to_refresh_lv);
        TextView num = errand.findViewById(R.id.find_errand_num_tv);
        // kinds[i] and found[i] are parallel: each type button is paired with the single title it
        // should leave.
        int[] kinds = {R.id.choose_errand_dialog_patent_rb, R.id.choose_errand_dialog_brand_rb};
        String[] found = {"申请一件发明专利", "注册一个商标"};
        for (int i = 0; i < kinds.length; i++) {
            // The dialog is reopened for each kind. dialog() is called fresh because each opening
            // may create a new dialog.
            click(errand.findViewById(R.id.errand_selector_tv));
            ((CompoundButton) dialog().findViewById(kinds[i])).setChecked(true);
            click(dialog().findViewById(R.id.dialog_choose_city_finish_tv));
            // Both iterations expect exactly one result, so the second pick replaces the first
            // rather than adding to it.
            assertEquals("共检索到1条结果", num.getText().toString());
            assertEquals(found[i], text(row(lv, 0), R.id.errand_item_title_tv));
        }

        // robbed() launches a new MainActivity for the same login and opens the grabbed-errands
        // list.
        MineRobErrandActivity rob = robbed();
        ListView robLv = list(rob, R.id.mine_errand_rob_refresh_lv);
        click(rob.findViewById(R.id.errand_rob_selector_tv));
        ((CompoundButton) dialog().findViewById(R.id.choose_errand_dialog_copy_rb)).setChecked(true);   // 版权
        click(dialog().findViewById(R.id.dialog_choose_city_finish_tv));
        assertEquals(1, rows(robLv));
        assertEquals("软件著作权登记", text(row(robLv, 0), R.id.listview_mine_publish_title_tv));
    }

    /** An approved agent grabs an open errand; one another agent took meanwhile is refused. */
    @Test
    public void agentGrabsErrand() {
        ErrandActivity errand = errands("13900139000");
        ListView lv = errand.findViewById(R.id.pull_to_refresh_lv);
        // Row 0 is errand 802, the newest one.
        View first = row(lv, 0);                                      // 802, the newest
        assertEquals("注册一个商标", text(first, R.id.errand_item_title_tv));
        assertEquals("抢单", text(first, R.id.errand_item_qiang_tv));
        // The grab button's click goes to the server.
        click(first.findViewById(R.id.errand_item_qiang_tv));
        assertEquals("抢单成功", toast());
        // A successful grab sets isRobOrder to "1", faciId to the agent 102, and errandStatus to
        // CSZT01-03.
        assertEquals("1", errand("802").get("isRobOrder").getAsString());
        assertEquals("102", errand("802").get("faciId").getAsString());
        assertEquals("CSZT01-03", errand("802").get("errandStatus").getAsString());
        // A fresh bind shows the button disabled, so the adapter's data was updated after the
        // grab.
        assertTrue(!row(lv, 0).findViewById(R.id.errand_item_qiang_tv).isEnabled());

        // The store is changed directly while the list still shows 801 as open. The refusal below
        // shows that the server checks at click time, not the list.
        errand("801").addProperty("isRobOrder", "1");                // taken by someone else meanwhile
        click(row(lv, 1).findViewById(R.id.errand_item_qiang_tv));
        assertEquals("该差事已被抢", toast());
    }

    /** An agent still in review is told to wait; without an agent record the join dialog opens. */
    @Test
    public void grabWhileInReviewOrNoAgent() {
        // User 103 has an agent record that is not yet approved.
        loginAs("13600136000");                                       // 103: agent, not approved
        MainActivity main = launch();
        // The home list is a plain ListView, so it is looked up directly rather than through
        // list().
        ListView lv = main.findViewById(R.id.tab_home_lv);
        View r = row(lv, 1);                                          // 801 of user 101 (802 is 103's own)
        // Row 0 is 103's own errand 802, labelled 我的差事 instead of a grab button.
        assertEquals("我的差事", text(row(lv, 0), R.id.errand_item_qiang_tv));
        click(r.findViewById(R.id.errand_item_qiang_tv));
        assertEquals("审核中，请耐心等待", toast());
        // The refused grab leaves errand 801 unchanged in the store.
        assertEquals("0", errand("801").get("isRobOrder").getAsString());

        // Removing 103's agent record makes the next click on the same row view take the no-agent
        // path. The agent state is checked on each click.
        server.store().agents().remove(server.store().agentOf("103"));
        click(r.findViewById(R.id.errand_item_qiang_tv));
        // Confirming the dialog opens the join page for usrId 103.
        click(dialog().findViewById(R.id.dialog_not_login_sure_tv));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/faci/join?usrId=103", web.getStringExtra("url"));
    }

    /** The detail of an open errand; grab from it; the call-back form checks the phone and dials the other side. */
    @Test
    public void errandDetailGrabsAndCallsBack() {
        ErrandActivity errand = errands("13900139000");
        ListView lv = errand.findViewById(R.id.pull_to_refresh_lv);
        click(row(lv, 0));                                            // 802
        ErrandDetailActivity detail = next(errand, ErrandDetailActivity.class);
        // The detail screen of 802 shows its title and the employer's name.
        assertEquals("注册一个商标", text(detail.getWindow().getDecorView(), R.id.errand_detail_tittle_tv));
        assertEquals("王申请", text(detail.getWindow().getDecorView(), R.id.errand_detail_employer_tv));
        // The employer line's parent must hold exactly these two texts: the label and the name.
        assertEquals(Arrays.asList("雇主：", "王申请"), texts((View) detail.findViewById(R.id.errand_detail_employer_tv).getParent()));
        // The call-back entry stays hidden on an errand not yet grabbed.
        assertEquals(View.GONE, detail.findViewById(R.id.errand_detail_phone_tv).getVisibility());
        click(detail.findViewById(R.id.errand_detail_get_tv));
        assertEquals("抢单成功", toast());
        // Grabbing from the detail screen records agent 102 on 802, as the list button does.
        assertEquals("102", errand("802").get("faciId").getAsString());

        // the call-back form, on the errand just taken (802, the newest that 102 took)
        MineRobErrandActivity rob = robbed();
        // Row 0 of the grabbed list is 802, the errand just taken.
        click(row(list(rob, R.id.mine_errand_rob_refresh_lv), 0));
        ErrandDetailActivity taken = next(rob, ErrandDetailActivity.class);
        // On a grabbed errand the detail button reads 办理.
        assertEquals("办理", text(taken.getWindow().getDecorView(), R.id.errand_detail_get_tv));
        click(taken.findViewById(R.id.errand_detail_phone_tv));
        TextView phone = dialog().findViewById(R.id.dialog_agents_phone_et);
        // The call-back form is prefilled with the logged-in agent's own number.
        assertEquals("13900139000", phone.getText().toString());        // the agent's own number
        // The checks run in order: an empty number gives 请输入您的手机号码, "12345" gives 请输入正确的手机号码, and
        // a valid number is sent.
        type(phone, "");
        click(dialog().findViewById(R.id.dialog_agents_sure_tv));
        assertEquals("请输入您的手机号码", toast());
        type(phone, "12345");
        click(dialog().findViewById(R.id.dialog_agents_sure_tv));
        assertEquals("请输入正确的手机号码", toast());
        type(phone, "13900139000");
        click(dialog().findViewById(R.id.dialog_agents_sure_tv));
        assertEquals("请稍后...", toast());
        // The recorded call request dials 802's employer, user 103, not the number typed in the
        // form.
        assertEquals("13600136000", dialled());                       // 802's employer

        // the employer of 802 dials the agent who grabbed it
        MainActivity main = mine("13600136000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        // The body area mine_unpay_all_ll of row 0 opens the detail of 802.
        click(row(list(mine, R.id.mine_errand_publish_refresh_lv), 0).findViewById(R.id.mine_unpay_all_ll));
        ErrandDetailActivity own = next(mine, ErrandDetailActivity.class);
        click(own.findViewById(R.id.errand_detail_phone_tv));
        assertEquals("13600136000", text(dialog(), R.id.dialog_agents_phone_et));
        click(dialog().findViewById(R.id.dialog_agents_sure_tv));
        // From the employer's side, the recorded call dials the agent who grabbed the errand.
        assertEquals("13900139000", dialled());
    }

    /**
     * Uses whoever is logged in at the time, and launches a new MainActivity rather than reusing
     * an open one.
     */
    private MineRobErrandActivity robbed() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_mine_rb));
        click(main.findViewById(R.id.tab_mine_rob_ll));
        return next(main, MineRobErrandActivity.class);
    }

    /** Pick a category, the form's checks, publish; my published list then shows it. */
    @Test
    public void publishErrandFromCategoryPick() {
        ErrandActivity errand = errands("13800138000");
        ((ViewPager) errand.findViewById(R.id.find_errand_vp)).setCurrentItem(1);
        settle();
        ListView one = errand.findViewById(R.id.other_one_lv);
        assertEquals("专利", ((ErrandOtherEntity.BodyBean) one.getAdapter().getItem(0)).getDictionaryName());
        // Submitting without picking anything sends the default codes asserted below: CHN,
        // YWLX02-04-01 and YWLX02-04-01-01.
        click(errand.findViewById(R.id.other_submit_tv));
        PublishErrandActivity publish = next(errand, PublishErrandActivity.class);
        assertEquals("CHN", publish.getIntent().getStringExtra("AddressCode"));
        assertEquals("YWLX02-04-01", publish.getIntent().getStringExtra("TypeCode"));
        assertEquals("YWLX02-04-01-01", publish.getIntent().getStringExtra("BusinessCode"));
        // The phone field is prefilled with the logged-in user's number.
        assertEquals("13800138000", text(publish.getWindow().getDecorView(), R.id.errand_publish_phone_number_et));
        assertFalse(publish.findViewById(R.id.errand_publish_assign_ll).isShown());   // only the agent account assigns

        TextView title = publish.findViewById(R.id.errand_publish_tittle_et);
        TextView name = publish.findViewById(R.id.errand_publish_name_et);
        TextView phone = publish.findViewById(R.id.errand_publish_phone_number_et);
        TextView price = publish.findViewById(R.id.errand_publish_sale_et);
        View submit = publish.findViewById(R.id.errand_publish_tv);
        // The checks run one at a time in field order: title, name, phone format, price present,
        // price at least 400, price at most 99999. Each failure shows its toast and stops the
        // submit, so a later check is reached only once the earlier fields pass.
        click(submit);
        assertEquals("请输入标题", toast());
        type(title, "一件新的发明");
        click(submit);
        assertEquals("请输入您的称呼", toast());
        type(name, "张先生");
        type(phone, "1380013");
        click(submit);
        assertEquals("请输入正确的手机号码", toast());
        type(phone, "13800138000");
        click(submit);
        assertEquals("请输入出价", toast());
        type(price, "399");
        click(submit);
        // 399 is rejected and 400 is the lowest accepted price; on the other side, 100000 is
        // rejected and 99999 is the highest.
        assertEquals("出价不能低于400元", toast());
        type(price, "100000");
        click(submit);
        assertEquals("出价不能高于99999元", toast());
        type(price, "2000");
        click(submit);

        // The new errand is at index 0 of the store's errands list.
        JsonObject created = server.store().errands().get(0);
        assertEquals("一件新的发明", created.get("errandTitle").getAsString());
        assertEquals("YWLX02-04-01-01", created.get("busiType").getAsString());
        assertEquals("FWFL01-01-01", created.get("classifyDomain").getAsString());
        assertEquals(2000, created.get("price").getAsInt());
        // Publishing also finishes the ErrandActivity that led here, and starts
        // MinePublishErrandActivity from the publish screen.
        assertTrue(errand.isFinishing());
        MinePublishErrandActivity mine = next(publish, MinePublishErrandActivity.class);
        assertEquals("一件新的发明", text(row(list(mine, R.id.mine_errand_publish_refresh_lv), 0), R.id.listview_mine_publish_title_tv));

        // Logs in as agent 102. The new errand heads that agent's home list.
        loginAs("13900139000");                                       // An agent's home list tells when it was published
        ListView home = launch().findViewById(R.id.tab_home_lv);
        assertEquals("一件新的发明", text(row(home, 0), R.id.errand_item_title_tv));
        String time = text(row(home, 0), R.id.errand_item_time_tv);
        // The time reads as a full yyyy-MM-dd HH:mm:ss timestamp followed by 发布.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}发布"));
    }

    /** The admin publishes straight to an agent chosen in PublishAgentListActivity. */
    @Test
    public void adminPublishesToChosenAgent() {
        // Logs in as the admin account, the one for which the assign entry is shown.
        MainActivity main = mine("13700137000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        click(mine.findViewById(R.id.mine_errand_publish_go_tv));
        OtherActivity other = next(mine, OtherActivity.class);
        click(other.findViewById(R.id.other_submit_tv));
        PublishErrandActivity publish = next(other, PublishErrandActivity.class);
        click(publish.findViewById(R.id.errand_publish_assign_tv));
        // peek leaves the started intent in place, so next() below can still take it. The intent
        // is kept to hand the result back.
        Intent pick = shadowOf(publish).peekNextStartedActivityForResult().intent;
        PublishAgentListActivity agents = next(publish, PublishAgentListActivity.class);
        ListView lv = list(agents, R.id.agent_list_refresh_lv);
        // Scans the adapter, headers included, for the AgentEntity named 李代理. pos is the adapter
        // position of the last match, or -1 if there is none.
        int pos = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object o = lv.getAdapter().getItem(i);
            if (o instanceof AgentEntity && "李代理".equals(((AgentEntity) o).getFacilitatorName())) {
                pos = i;
            }
        }
        // Advances the main looper's clock by 1.1 s, so anything the screen scheduled within that
        // time runs before the item click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // pos is an adapter position, so no header offset is added here.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        assertEquals(1012, shadowOf(agents).getResultCode());
        // Robolectric does not deliver activity results itself. receiveResult hands the picker's
        // result code 1012 and its intent to the publish screen's onActivityResult.
        shadowOf(publish).receiveResult(pick, 1012, shadowOf(agents).getResultIntent());
        assertEquals("李代理", text(publish.getWindow().getDecorView(), R.id.errand_publish_assign_tv));

        type((TextView) publish.findViewById(R.id.errand_publish_tittle_et), "代发的差事");
        type((TextView) publish.findViewById(R.id.errand_publish_name_et), "管理员");
        type((TextView) publish.findViewById(R.id.errand_publish_sale_et), "500");
        click(publish.findViewById(R.id.errand_publish_tv));
        // An assigned errand is stored with faciId 102 and status CSZT01-03 straight away, with no
        // grab step. The publish screen then opens MineUnPayActivity.
        JsonObject created = server.store().errands().get(0);
        assertEquals("代发的差事", created.get("errandTitle").getAsString());
        assertEquals("102", created.get("faciId").getAsString());
        assertEquals("CSZT01-03", created.get("errandStatus").getAsString());
        assertNotNull(next(publish, MineUnPayActivity.class));
    }

    /** Edit my open errand (its form checks the phone), then the list shows the change. */
    @Test
    public void editMyPublishedErrand() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        ListView lv = list(mine, R.id.mine_errand_publish_refresh_lv);
        // Row 0 is errand 801, still open, so its action button reads 修改.
        View r = row(lv, 0);                                          // 801, open
        assertEquals("申请一件发明专利", text(r, R.id.listview_mine_publish_title_tv));
        assertEquals("修改", text(r, R.id.listview_mine_publish_fuction_tv));
        click(r.findViewById(R.id.listview_mine_publish_fuction_tv));
        EditPublishErrandActivity edit = next(mine, EditPublishErrandActivity.class);
        TextView title = edit.findViewById(R.id.errand_publish_tittle_et);
        assertEquals("申请一件发明专利", title.getText().toString());
        // The edit form is prefilled from the errand, including its price of 3000.
        assertEquals("3000", text(edit.getWindow().getDecorView(), R.id.errand_publish_sale_et));
        type(title, "申请两件发明专利");
        type((TextView) edit.findViewById(R.id.errand_publish_phone_number_et), "");
        click(edit.findViewById(R.id.errand_publish_tv));
        // The edit form also refuses an empty phone number.
        assertEquals("请输入您的手机号码", toast());
        type((TextView) edit.findViewById(R.id.errand_publish_phone_number_et), "13800138001");
        click(edit.findViewById(R.id.errand_publish_tv));
        assertTrue(edit.isFinishing());
        assertEquals("申请两件发明专利", errand("801").get("errandTitle").getAsString());
        // The phone number is saved in the errand's reseFiel1 field.
        assertEquals("13800138001", errand("801").get("reseFiel1").getAsString());
        // The list reloads after the edit, so a fresh bind of row 0 shows the new title.
        assertEquals("申请两件发明专利", text(row(lv, 0), R.id.listview_mine_publish_title_tv));

        // opened again, the form shows the phone saved; delete from it
        click(row(lv, 0).findViewById(R.id.listview_mine_publish_fuction_tv));
        edit = next(mine, EditPublishErrandActivity.class);
        // Reopening the form shows the phone number saved in reseFiel1.
        assertEquals("13800138001", text(edit.getWindow().getDecorView(), R.id.errand_publish_phone_number_et));
        click(edit.findViewById(R.id.errand_publish_delete_iv));
        click(dialog().findViewById(R.id.dialog_delete_errand_sure_tv));
        // Deleting sets delFlag to "1", and the list drops to two rows.
        assertEquals("1", errand("801").get("delFlag").getAsString());
        assertEquals(2, rows(lv));
    }

    /** My published errands: title search, the status filter, deleting a row. */
    @Test
    public void myPublishedErrandsSearchFilterDelete() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        ListView lv = list(mine, R.id.mine_errand_publish_refresh_lv);
        // User 101 has three published errands: 801, 803 and 804.
        assertEquals(3, rows(lv));                                    // 801, 803, 804

        search((TextView) mine.findViewById(R.id.mine_errand_publish_search_tv), "商标");
        // A search with no match shows a toast.
        assertEquals("未查询到您检索的差事", toast());
        search((TextView) mine.findViewById(R.id.mine_errand_publish_search_tv), "外观");
        assertEquals(1, rows(lv));
        // An empty search lists all rows again before the status filter is tried.
        search((TextView) mine.findViewById(R.id.mine_errand_publish_search_tv), "");

        TextView choose = mine.findViewById(R.id.mine_errand_choose_tv);
        // Popup positions 4 and 2 are the 已完成 and 进行中 entries. The popup is found through the
        // application shadow's latest popup window.
        for (int pos : new int[]{4, 2}) {                             // 已完成, then 进行中
            click(choose);
            ListView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                    .getContentView().findViewById(R.id.choose_pop_lv);
            // The item view is built fresh from the popup's adapter and passed to
            // performItemClick. This runs the popup list's item listener.
            pop.performItemClick(pop.getAdapter().getView(pos, null, pop), pos, pos);
            settle();
            assertEquals(1, rows(lv));
            String shown = pos == 4 ? "已完成" : "进行中";
            // The chooser's label takes the picked status's name.
            assertEquals(shown, choose.getText().toString());
            assertEquals(pos == 4 ? "外观设计专利申请" : "实用新型专利申请", text(row(lv, 0), R.id.listview_mine_publish_title_tv));
        }
        // The 进行中 row left by the loop offers 查看进度 instead of 修改.
        assertEquals("查看进度", text(row(lv, 0), R.id.listview_mine_publish_fuction_tv));

        click(choose);
        ListView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.choose_pop_lv);
        // Position 0 removes the status filter and lists all three rows again.
        pop.performItemClick(pop.getAdapter().getView(0, null, pop), 0, 0);
        settle();
        assertEquals(3, rows(lv));
        View open = row(lv, 0);                                      // the row's body opens the errand
        // The row's body area contains the title text, so clicks on the title land on the part
        // that opens the errand.
        assertTrue(texts(open.findViewById(R.id.mine_unpay_all_ll)).contains(text(open, R.id.listview_mine_publish_title_tv)));
        // Row 0 is 801, which is open, so it can be deleted from the list as well.
        click(row(lv, 0).findViewById(R.id.mine_unpay_delete_tv));   // 801, open: may be deleted
        click(dialog().findViewById(R.id.dialog_delete_errand_sure_tv));
        assertEquals("1", errand("801").get("delFlag").getAsString());
        assertEquals(2, rows(lv));
    }

    /** Picks today in the date picker the screen opens. */
    private static void pickDate(Activity a) {
        // Opens the date picker. Confirming it without changing anything keeps its initial date.
        click(a.findViewById(R.id.mine_publish_detail_finish_times_rl));
        // Finds the confirm button by its text 确定, whatever its id, and clicks only the first such
        // view. An AssertionError is thrown if there is none.
        for (View v : allViews(dialog())) {
            if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no 确定 in the date picker");
    }

    private static List<View> allViews(View root) {
        List<View> out = new ArrayList<>();
        // Walks the tree depth-first in pre-order, starting with root itself.
        collectAll(root, out);
        return out;
    }

    private static void collectAll(View v, List<View> out) {
        // Every view is added before its children, so the list order matches layout order.
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectAll(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The agent filters his grabbed errands, records progress, finishes; the employer confirms. */
    @Test
    public void agentHandlesErrandAndEmployerConfirms() {
        loginAs("13900139000");
        MineRobErrandActivity rob = robbed();
        ListView lv = list(rob, R.id.mine_errand_rob_refresh_lv);
        // Agent 102 has grabbed three errands: 803, 804 and 805.
        assertEquals(3, rows(lv));                                    // 803, 804, 805
        ((RadioButton) rob.findViewById(R.id.mine_errand_rob_two)).setChecked(true);   // 已完成 shows the withdrawal button
        // Checking the mine_errand_rob_two tab shows 提现 somewhere in the screen.
        assertTrue(texts(rob.getWindow().getDecorView()).contains("提现"));
        click(rob.findViewById(R.id.errand_rob_selector_tv));
        View d = dialog();
        // The patent sub-type buttons stay hidden until 专利 is checked.
        assertFalse(d.findViewById(R.id.choose_errand_dialog_shi_rb).isShown());         // the patent types show under 专利
        ((CheckBox) d.findViewById(R.id.choose_errand_dialog_patent_rb)).setChecked(true);
        assertTrue(d.findViewById(R.id.choose_errand_dialog_shi_rb).isShown());
        ((CheckBox) d.findViewById(R.id.choose_errand_dialog_shi_rb)).setChecked(true);   // 实用新型
        click(d.findViewById(R.id.dialog_choose_city_finish_tv));
        // Only 803 is an 实用新型 patent errand, and it is still being handled, so it reads 办理.
        assertEquals(1, rows(lv));
        View r = row(lv, 0);
        assertEquals("实用新型专利申请", text(r, R.id.listview_mine_publish_title_tv));
        assertEquals("办理", text(r, R.id.listview_mine_publish_fuction_tv));
        click(r.findViewById(R.id.listview_mine_publish_fuction_tv));
        DealProgressActivity deal = next(rob, DealProgressActivity.class);

        // Adding progress needs a finish date first, then a remark; each missing item gives its
        // own toast.
        click(deal.findViewById(R.id.mine_publish_detail_add_tv));
        assertEquals("请选择完成时间", toast());
        pickDate(deal);
        String day = ((TextView) deal.findViewById(R.id.mine_publish_detail_finish_time_tv)).getText().toString();
        // The picked day is written without zero padding, so both one- and two-digit months and
        // days are accepted.
        assertTrue(day, day.matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        assertEquals(Arrays.asList("完成时间：", day), texts(deal.findViewById(R.id.mine_publish_detail_finish_times_rl)));
        click(deal.findViewById(R.id.mine_publish_detail_add_tv));
        assertEquals("请填写备注信息", toast());
        type((TextView) deal.findViewById(R.id.mine_publish_detail_remark_tv), "已提交申请文件");
        click(deal.findViewById(R.id.mine_publish_detail_add_tv));
        assertEquals("已添加", toast());
        // The newest progress record is the last one in the store's list.
        JsonObject rec = server.store().errandRecords().get(server.store().errandRecords().size() - 1);
        assertEquals("已提交申请文件", rec.get("remark").getAsString());
        assertEquals(day, rec.get("endTime").getAsString());
        // Adding a progress record moves 803 to status CSZT01-05.
        assertEquals("CSZT01-05", errand("803").get("errandStatus").getAsString());
        click(deal.findViewById(R.id.mine_publish_detail_get_tv));  // his records: no confirm button for him
        QueryProgressActivity records = next(deal, QueryProgressActivity.class);
        // When the agent views his own records, no confirm button is shown.
        assertFalse(records.findViewById(R.id.query_progress_sure_tv).isShown());

        // A date is picked again before finishing. The remark typed earlier is not typed again.
        pickDate(deal);
        click(deal.findViewById(R.id.mine_publish_detail_add_finish_tv));
        assertEquals("已添加并完成服务", toast());
        // Finishing sets 803 to status CSZT01-02 and isReply to "1".
        assertEquals("CSZT01-02", errand("803").get("errandStatus").getAsString());
        assertEquals("1", errand("803").get("isReply").getAsString());

        // the employer follows the progress and confirms
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        ListView pub = list(mine, R.id.mine_errand_publish_refresh_lv);
        // In user 101's published list, 803 is at row 1 and waits for confirmation.
        View taken = row(pub, 1);                                     // 803
        assertEquals("待确认", text(taken, R.id.listview_mine_publish_wait_tv));
        click(taken.findViewById(R.id.listview_mine_publish_fuction_tv));
        QueryProgressActivity progress = next(mine, QueryProgressActivity.class);
        // The progress screen lists three records for 803.
        assertEquals(3, rows(list(progress, R.id.query_progress_lv)));
        TextView sure = progress.findViewById(R.id.query_progress_sure_tv);
        assertEquals("确认", sure.getText().toString());
        click(sure);
        assertEquals("CSZT01-06", errand("803").get("errandStatus").getAsString());
        // Confirming sets 803 to CSZT01-06 and agent 102's soldPay to 3000, then hides the confirm
        // button.
        assertEquals(3000, server.store().user("102").get("soldPay").getAsInt());
        assertEquals(View.GONE, sure.getVisibility());
        // A fresh bind of row 1 shows 已完成, so the list's data was updated after the confirm.
        assertEquals("已完成", text(row(pub, 1), R.id.listview_mine_publish_wait_tv));
    }

    /** Rate a finished errand (empty text is refused; a second rating too), then read all my ratings. */
    @Test
    public void rateFinishedErrandAndReadMyRatings() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_comment_tv));
        MineCommentActivity comments = next(main, MineCommentActivity.class);
        ListView lv = list(comments, R.id.mine_comment_refresh_lv);
        // The only errand user 101 can rate is 804.
        assertEquals(1, rows(lv));                                    // 804
        assertEquals("评价", text(row(lv, 0), R.id.listview_mine_comment_fuction_tv));
        click(row(lv, 0).findViewById(R.id.listview_mine_comment_fuction_tv));
        EvaluateActivity eval = next(comments, EvaluateActivity.class);
        click(eval.findViewById(R.id.evalaute_sure_tv));
        assertEquals("请填写评价内容", toast());
        // The bar is not an indicator, so it accepts a tap. setRating then sets 4 stars directly.
        assertFalse(((RatingBar) eval.findViewById(R.id.evalaute_rb)).isIndicator());   // the stars take a tap
        ((RatingBar) eval.findViewById(R.id.evalaute_rb)).setRating(4);
        type((TextView) eval.findViewById(R.id.evalaute_et), "办得很快");
        click(eval.findViewById(R.id.evalaute_sure_tv));
        assertEquals("已评价成功", toast());
        JsonObject saved = server.store().find("evals", "errandId", "804");
        assertEquals("办得很快", saved.get("evalContent").getAsString());
        // The level is stored as the string "4". The agent is taken from the errand, faciId 102.
        assertEquals("4", saved.get("evalLevel").getAsString());
        assertEquals("102", saved.get("faciId").getAsString());

        click(row(lv, 0).findViewById(R.id.listview_mine_comment_fuction_tv));
        EvaluateActivity again = next(comments, EvaluateActivity.class);
        type((TextView) again.findViewById(R.id.evalaute_et), "再评一次");
        click(again.findViewById(R.id.evalaute_sure_tv));
        // A second rating of the same errand is refused. The screen stays open, and its submit
        // button is left enabled.
        assertTrue(!again.isFinishing());                             // refused: the screen stays
        assertTrue(again.findViewById(R.id.evalaute_sure_tv).isEnabled());

        click(comments.findViewById(R.id.mine_comment_publish_go_tv));
        AllEvaluateActivity all = next(comments, AllEvaluateActivity.class);
        ListView mineLv = list(all, R.id.mine_all_evalaute_refresh_lv);
        // The ratings list holds only the one saved rating, with the service name 化工专利外观设计.
        assertEquals(1, rows(mineLv));
        assertEquals("办得很快", text(row(mineLv, 0), R.id.mine_evaluate_item_content_tv));
        assertEquals("化工专利外观设计", text(row(mineLv, 0), R.id.mine_evaluate_item_company_tv));
    }

    /** The ratings an agent received. */
    @Test
    public void agentReadsRatingsReceived() {
        MainActivity main = mine("13900139000");
        click(main.findViewById(R.id.tab_mine_give_comment_ll));
        MineEvaluateActivity evals = next(main, MineEvaluateActivity.class);
        ListView lv = list(evals, R.id.mine_evalaute_refresh_lv);
        // Agent 102 has received exactly one rating.
        assertEquals(1, rows(lv));
        assertEquals("服务很好，办理迅速", text(row(lv, 0), R.id.mine_evaluate_item_content_tv));
        assertEquals("通信版权", text(row(lv, 0), R.id.mine_evaluate_item_company_tv));
    }

    /** The edit screen opened while the network was down still saves the errand's domain once it is back. */
    @Test
    public void editOpenedOfflineKeepsTheDomain() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        ListView lv = list(mine, R.id.mine_errand_publish_refresh_lv);
        // The server address is read from this system property. The original value is kept so it
        // can be restored.
        String online = System.getProperty("bravidor.server");
        // Port 1 on localhost accepts no connection, so requests made while the edit screen opens
        // fail. The domain list therefore never loads.
        System.setProperty("bravidor.server", "http://127.0.0.1:1");       // no network: the domain list doesn't load
        click(row(lv, 0).findViewById(R.id.listview_mine_publish_fuction_tv));
        EditPublishErrandActivity edit = next(mine, EditPublishErrandActivity.class);
        // Restored before saving, so the save request reaches the server again.
        System.setProperty("bravidor.server", online);
        type((TextView) edit.findViewById(R.id.errand_publish_phone_number_et), "13800138001");
        click(edit.findViewById(R.id.errand_publish_tv));
        assertTrue(edit.isFinishing());
        assertEquals("13800138001", errand("801").get("reseFiel1").getAsString());
        // The save still sends the errand's own domain, FWFL01-01-01, even though the domain list
        // never loaded.
        assertEquals("FWFL01-01-01", errand("801").get("classifyDomain").getAsString());
    }

    /** A business type with no second-level entries is submitted as its own type. */
    @Test
    public void publishTypeWithoutSubTypes() {
        // deepCopy leaves the stored YWLX02-05 entry untouched when the copy's code and name are
        // changed.
        JsonObject kind = server.store().find("dict", "dictionaryCode", "YWLX02-05").deepCopy();
        kind.addProperty("dictionaryCode", "YWLX02-07");
        kind.addProperty("dictionaryName", "其他");
        // Added before login and launch, so the screens that load the dictionary see the new type.
        server.store().dict().add(kind);
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_ll));
        MinePublishErrandActivity mine = next(main, MinePublishErrandActivity.class);
        click(mine.findViewById(R.id.mine_errand_publish_go_tv));
        OtherActivity other = next(mine, OtherActivity.class);
        ListView kinds = other.findViewById(R.id.other_one_lv);
        // The new type is expected last in the type list. It is picked by its adapter position.
        int last = kinds.getAdapter().getCount() - 1;
        kinds.performItemClick(kinds.getAdapter().getView(last, null, kinds), last, last);
        click(other.findViewById(R.id.other_submit_tv));
        PublishErrandActivity publish = next(other, PublishErrandActivity.class);
        assertEquals("YWLX02-07", publish.getIntent().getStringExtra("TypeCode"));
        // A type with no sub-entries is sent both as TypeCode and as BusinessCode.
        assertEquals("YWLX02-07", publish.getIntent().getStringExtra("BusinessCode"));
    }

    /** Clearing the filter dialog and finishing lists every open errand again. */
    @Test
    public void clearedTypeFilterListsAllErrandsAgain() {
        ErrandActivity errand = errands("13900139000");
        TextView num = errand.findViewById(R.id.find_errand_num_tv);
        click(errand.findViewById(R.id.errand_selector_tv));
        ((CompoundButton) dialog().findViewById(R.id.choose_errand_dialog_patent_rb)).setChecked(true);
        click(dialog().findViewById(R.id.dialog_choose_city_finish_tv));
        // With the patent filter, one open errand matches.
        assertEquals("共检索到1条结果", num.getText().toString());

        click(errand.findViewById(R.id.errand_selector_tv));
        // Clearing the dialog and finishing removes the filter, so both open errands are listed
        // again.
        click(dialog().findViewById(R.id.dialog_choose_city_clear_tv));
        click(dialog().findViewById(R.id.dialog_choose_city_finish_tv));
        assertEquals("共检索到2条结果", num.getText().toString());
    }

    /** A category without sub-types can be picked; the publish screen gets the category itself. */
    @Test
    public void publishErrandFromCategoryWithoutSubTypes() {
        // Built from scratch with only a code, a name and the parent code YWLX02, with no
        // sub-types under it.
        JsonObject other = new JsonObject();
        other.addProperty("dictionaryCode", "YWLX02-07");
        other.addProperty("dictionaryName", "其他");
        other.addProperty("superDictionaryCode", "YWLX02");
        server.store().dict().add(other);
        ErrandActivity errand = errands("13800138000");
        ((ViewPager) errand.findViewById(R.id.find_errand_vp)).setCurrentItem(1);
        settle();
        ListView one = errand.findViewById(R.id.other_one_lv);
        // The new category lands at adapter position 3 of the first-level list.
        assertEquals("其他", ((ErrandOtherEntity.BodyBean) one.getAdapter().getItem(3)).getDictionaryName());
        // The clock is advanced 1.1 s before the pick, as in adminPublishesToChosenAgent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        one.performItemClick(one.getAdapter().getView(3, null, one), 3, 3);
        settle();
        click(errand.findViewById(R.id.other_submit_tv));
        // Only the started intent is checked. It is taken with getNextStartedActivity instead of
        // starting the publish screen.
        Intent publish = shadowOf(errand).getNextStartedActivity();
        assertEquals(PublishErrandActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("YWLX02-07", publish.getStringExtra("TypeCode"));
        assertEquals("YWLX02-07", publish.getStringExtra("BusinessCode"));
    }
}
