/*
 * Drives the patent screens end to end under Robolectric: each test starts the main screen, opens
 * a home grid entry or a Mine tab entry, works the views as a user would, and checks list
 * contents, toasts, started intents and records kept in the server's store. The row and count
 * helpers skip any header wrapper so positions refer to data rows. The eventually helper polls
 * until answers that arrive asynchronously have been handled. Several tests edit the store before
 * launching (blanking a publication number, adding patent copies), and gated actions need loginAs
 * to run first.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bravidor.ui.activity.AddPatentActivity;
import com.bravidor.ui.activity.AddSalePatentActivity;
import com.bravidor.ui.activity.BuyPatentActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.MinePatentActivity;
import com.bravidor.ui.activity.MineSalePatentActivity;
import com.bravidor.ui.activity.PatentAssessDetailActivity;
import com.bravidor.ui.activity.PatentPayActivity;
import com.bravidor.ui.activity.QrScanActivity;
import com.bravidor.ui.activity.QueryPatentProgressActivity;
import com.bravidor.ui.activity.SearchPatentAssessActivity;
import com.bravidor.ui.activity.SearchPatentAssessListActivity;
import com.bravidor.ui.activity.SearchPropertyActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.SearchPatentActivity;
import com.bravidor.ui.activity.SearchPatentListActivity;
import com.bravidor.util.MyApplication;
import com.bravidor.util.X5WebView;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Patent search and patent services, each through the app's own screens. */
public class PatentJobsTest extends AppTest {

    /** The home grid's entry at {@code position}, clicked; returns the main screen it starts from. */
    private MainActivity openHomeEntry(int position) {
        // The item view is built straight from the grid's adapter, with no recycled view, and then
        // clicked, so the position does not have to be laid out on screen.
        MainActivity main = launch();
        AdapterView<?> grid = main.findViewById(R.id.fragment_home_gv);
        click(grid.getAdapter().getView(position, null, grid));
        // Callers pass the returned main screen to next to reach the screen the click started.
        return main;
    }

    private static View row(AdapterView<?> list, int position) {
        // A list with header or footer views wraps its adapter in HeaderViewListAdapter, whose
        // positions and count include those views; unwrapping makes position 0 the first data row.
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        // A null convertView makes the adapter inflate and bind a fresh view, so clicks and texts
        // work on rows that are not on screen.
        return a.getView(position, null, list);
    }

    private static int count(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        // A list with no adapter yet counts as 0 instead of throwing, so eventually can poll a
        // list before its first load arrives.
        return a == null ? 0 : a.getCount();
    }

    private static String rowTexts(AdapterView<?> list, int position) {
        // The string form of all texts in the row lets one substring check match a label anywhere
        // in it, and it also serves as the failure message.
        return texts(row(list, position)).toString();
    }

    /** Repeats the check, letting the app handle answers in between, until it holds (at most 10 s). */
    private static void eventually(Runnable check) {
        // The deadline is wall-clock time, ten seconds from the first call, and the check always
        // runs at least once even if the deadline has already passed.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try {
                check.run();
                return;
            } catch (AssertionError | RuntimeException e) {
                if (System.currentTimeMillis() > end) {
                    // After the deadline the failure from the last attempt is rethrown, so the
                    // report shows the final state that was seen.
                    throw e;
                }
                // Settling between tries lets queued answers be handled, so each retry sees newer
                // state.
                settle();
            }
        }
    }

    private static void search(TextView box, String text) {
        type(box, text);
        // Settling before the IME action lets any work triggered by the text change finish first,
        // and the second settle lets the search's own results be handled.
        settle();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchPatentsFilterAndOpenOne() {
        // Grid entry 0 starts the patent search screen.
        MainActivity main = openHomeEntry(0);
        SearchPatentActivity search = next(main, SearchPatentActivity.class);
        ListView hot = search.findViewById(R.id.search_all_hot_lv);
        assertEquals("热门搜索", ((TextView) search.findViewById(R.id.search_all_hot_title_tv)).getText().toString());
        // The hot list fills from the server, so its three rows are awaited rather than read at
        // once.
        eventually(() -> assertEquals(3, count(hot)));
        assertTrue(rowTexts(hot, 0), rowTexts(hot, 0).contains("扫地机器人"));

        // 4 characters or more: title suggestions, none here, so the applicant names.
        TextView box = search.findViewById(R.id.search_all_et);
        type(box, "深圳市科技创新");
        settle();
        ListView about = search.findViewById(R.id.search_all_about_lv);
        // Suggestions come back asynchronously; the list becomes visible only once an answer
        // arrives.
        eventually(() -> assertEquals(View.VISIBLE, about.getVisibility()));
        assertTrue(rowTexts(about, 0), rowTexts(about, 0).contains("深圳市科技创新有限公司"));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // After the search action the heading over the same list switches, and the list shows the
        // history with the new word first.
        assertEquals("搜索历史", ((TextView) search.findViewById(R.id.search_all_hot_title_tv)).getText().toString());
        assertTrue(rowTexts(hot, 0).contains("深圳市科技创新"));
        // The server records the word as a hot word with type code "2"; hotWord returns false
        // until that record exists.
        eventually(() -> assertTrue(hotWord("深圳市科技创新", "2")));

        SearchPatentListActivity list = next(search, SearchPatentListActivity.class);
        ListView results = ((PullToRefreshListView) list.findViewById(R.id.search_patent_refresh_lv)).getRefreshableView();
        // All three stored matches come back, and the list's texts include one that is exactly the
        // total.
        eventually(() -> assertEquals(3, count(results)));
        assertTrue(texts(results).toString(), texts(results).contains("3"));

        // The filter: inventions only.
        click(list.findViewById(R.id.search_patent_address_tv));
        // The click opened the filter dialog, which is now the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.choose_more_dialog_patent_rb)).setChecked(true);
        click(dialog.findViewById(R.id.dialog_patent_sure_tv));
        // Confirming the dialog reruns the search with the filter, leaving two rows and a total
        // text of "2".
        eventually(() -> assertEquals(2, count(results)));
        assertTrue(texts(results).contains("2"));
        String first = rowTexts(results, 0);
        assertTrue(first, first.contains("类型：发明专利") && first.contains("公开号：CN112345678A"));

        // Opening one: the login gate first, then the patent page.
        click(row(results, 0));
        // Without a login, clicking a row starts LoginActivity with the Login extra set to 1
        // instead of the detail page.
        Intent gate = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals(1, gate.getIntExtra("Login", 0));
        loginAs("13800138000");
        // The same row clicked again after loginAs starts the web page screen.
        click(row(results, 0));
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("专利详情", web.getStringExtra("title"));
        // The address is built from the row's patent ID, the logged-in user id from MyApplication,
        // and the patent's kind and database values.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("techId=PID001&usrId=" + MyApplication.getUid() + "&PKINDS=A&physicDb=FMZL"));
        assertEquals("一种智能扫地机器人", web.getStringExtra("shareTitle"));
        // The share address differs from the plain one by ending with the share flag.
        assertTrue(web.getStringExtra("shareUrl").endsWith("&share=1"));
    }

    @Test
    public void analyseAKeywordAndChooseCountries() {
        // Grid entry 3 starts the keyword analysis search screen.
        SearchPropertyActivity property = next(openHomeEntry(3), SearchPropertyActivity.class);
        ListView hot = property.findViewById(R.id.search_propetry_hot_lv);
        eventually(() -> assertEquals(2, count(hot)));
        assertTrue(rowTexts(hot, 0).contains("人工智能"));

        search(property.findViewById(R.id.search_propetry_et), "新材料");
        // This search is recorded as a hot word with type code "5".
        eventually(() -> assertTrue(hotWord("新材料", "5")));
        IntentWebsActivity web = next(property, IntentWebsActivity.class);
        assertEquals("新材料知产分析", web.getIntent().getStringExtra("title"));
        // The exact address last loaded by the page's web view is compared, including the encoded
        // keyword.
        assertEquals("http://app.example/analysis/patAnalyze?content=%E6%96%B0%E6%9D%90%E6%96%99", loadedUrl(web));

        // The country choice: the first two countries of foreigncity.txt go to the page's script.
        View choose = web.findViewById(R.id.web_choose_tv);
        assertEquals(View.VISIBLE, choose.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.web_share_iv).getVisibility());   // nothing to share here
        click(choose);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView countries = dialog.findViewById(R.id.dialog_foreign_lv);
        // Clicking the title text of a country row selects it; two rows are chosen here.
        click(row(countries, 0).findViewById(R.id.choose_city_item_titles_tv));
        click(row(countries, 1).findViewById(R.id.choose_city_item_titles_tv));
        click(dialog.findViewById(R.id.dialog_foreign_sure_tv));
        // The chosen codes are joined with a space after each, so picking CN then US gives 'CN US
        // ' with a trailing space, passed to the page script through a javascript: address.
        assertEquals("javascript:first.country('CN US ')", loadedUrl(web));
    }

    @Test
    public void assessAPatent() {
        // Grid entry 5 starts the patent assessment search screen.
        SearchPatentAssessActivity assess = next(openHomeEntry(5), SearchPatentAssessActivity.class);
        search(assess.findViewById(R.id.search_all_et), "正极材料");
        // Assessment searches are recorded with type code "4".
        eventually(() -> assertTrue(hotWord("正极材料", "4")));
        SearchPatentAssessListActivity list = next(assess, SearchPatentAssessListActivity.class);
        ListView results = ((PullToRefreshListView) list.findViewById(R.id.search_patent_refresh_lv)).getRefreshableView();
        eventually(() -> assertEquals(1, count(results)));
        assertTrue(rowTexts(results, 0), rowTexts(results, 0).contains("锂电池正极材料及其制备方法"));

        click(row(results, 0));
        // Clicking the only result starts the detail screen for that patent.
        PatentAssessDetailActivity detail = next(list, PatentAssessDetailActivity.class);
        assertEquals("公开号：CN112345680B", ((TextView) detail.findViewById(R.id.patent_assess_detail_pn_tv)).getText().toString());
        assertEquals("申请号：CN20112345680.3", ((TextView) detail.findViewById(R.id.patent_assess_detail_apn_tv)).getText().toString());
        // Invention (30), valid (30), 8 claims (16), applied 2020 (16).
        eventually(() -> assertEquals("92", ((TextView) detail.findViewById(R.id.patent_assess_detail_score_tv)).getText().toString()));
        // The detail list shows three rows.
        assertEquals(3, count(detail.findViewById(R.id.patent_assess_detail_lv)));

        // A search that finds nothing.
        search(list.findViewById(R.id.search_patent_et), "永动机");
        // A search with no matches gives only a toast.
        eventually(() -> assertEquals("没有查询到您搜索的专利信息", toast()));
    }

    @Test
    public void caseProgressByNumberAndByScannedCode() {
        // Grid entry 4 starts the case progress screen.
        QueryPatentProgressActivity query = next(openHomeEntry(4), QueryPatentProgressActivity.class);
        TextView box = query.findViewById(R.id.query_patent_progress_et);
        search(box, "HG2024000001");
        eventually(() -> assertEquals("案件号：HG2024000001", ((TextView) query.findViewById(R.id.tv_case_no)).getText().toString()));
        assertEquals(View.VISIBLE, query.findViewById(R.id.ll_case_progress).getVisibility());
        // RecyclerView lays out its rows in a later frame, so the clock is moved forward before
        // reading the row texts.
        advance(100);   // the frame that lays the steps out
        RecyclerView trace = query.findViewById(R.id.traceRv);
        // The adapter's count is read directly, so it does not depend on layout.
        assertEquals(3, trace.getAdapter().getItemCount());
        assertTrue(texts(trace).toString(), texts(trace).containsAll(Arrays.asList("已受理", "初审合格", "实审中")));
        assertTrue(texts(query.findViewById(R.id.ll_case_progress)).contains("已受理"));   // the steps show in the progress section

        // A case number the server does not know clears the progress section.
        search(box, "HG1999");
        eventually(() -> assertEquals("案件号错误，请检查！", toast()));
        assertEquals(View.GONE, query.findViewById(R.id.ll_case_progress).getVisibility());
        // The empty view holds exactly one text, the same message as the toast.
        assertEquals(Arrays.asList("案件号错误，请检查！"), texts(query.findViewById(R.id.query_patent_no_iv)));

        // The scan button asks QrScanActivity for a code; its answer loads the flow rows.
        click(query.findViewById(R.id.query_patent_progress_search_tv));
        // The scan is started for a result, and the request intent is kept so the answer can be
        // delivered against it.
        Intent scan = shadowOf(query).getNextStartedActivityForResult().intent;
        assertEquals(QrScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("1", scan.getStringExtra("isQuery"));
        // Robolectric does not return results on its own, so the scan screen's answer is delivered
        // by hand with result code 102 and the code extra.
        shadowOf(query).receiveResult(scan, 102, new Intent().putExtra("code", "HG2024000001"));
        settle();
        ListView flows = ((PullToRefreshListView) query.findViewById(R.id.query_patent_progress_lv)).getRefreshableView();
        eventually(() -> assertEquals(1, count(flows)));
        // The application number also shows in the screen's visible content, not only in the list
        // row.
        assertTrue(texts(query.getWindow().getDecorView()).contains("申请号：CN202410000001.X"));
        assertEquals(View.GONE, query.findViewById(R.id.query_patent_no_iv).getVisibility());
        View flow = row(flows, 0);
        assertTrue(texts(flow).toString(), texts(flow).contains("申请号：CN202410000001.X"));
        assertTrue(texts(flow).contains("进度详情"));
        click(flow.findViewById(R.id.listview_patent_progress_item_progress_tv));
        Intent web = shadowOf(query).getNextStartedActivity();
        // The progress link uses the scanned code as compUuid, together with the flow's case id
        // and application number.
        assertEquals("http://app.example/hot/flowinfo?compUuid=HG2024000001&caseUuid=CASE-1&applyNo=CN202410000001.X",
                web.getStringExtra("url"));

        // A code with no flows shows the empty view.
        shadowOf(query).receiveResult(scan, 102, new Intent().putExtra("code", "HG1999"));
        settle();
        // With no flows, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, query.findViewById(R.id.query_patent_no_iv).getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.query_patent_progress_lv).getVisibility());
    }

    @Test
    public void offerPatentsForSale() {
        // Grid entry 6 starts the buy and sell screen, which loads both lists.
        BuyPatentActivity buy = next(openHomeEntry(6), BuyPatentActivity.class);
        ListView buyList = buy.findViewById(R.id.buy_patent_gv);
        ListView saleList = buy.findViewById(R.id.buy_patent_sale_lv);
        eventually(() -> assertEquals(1, count(saleList)));
        eventually(() -> assertEquals(2, count(buyList)));
        // The header shows the number of buy requests.
        assertEquals("2", ((TextView) buy.findViewById(R.id.search_head_title_tv)).getText().toString());
        assertTrue(rowTexts(buyList, 0).contains("求购扫地机器人实用新型专利"));
        assertTrue(buyList.isShown() && !saleList.isShown());              // the buy tab shows first
        click(row(buyList, 0));
        // The user is not logged in yet, so the usrPhone parameter in the detail address is empty.
        assertTrue(shadowOf(buy).getNextStartedActivity().getStringExtra("url").endsWith("business/patentBuy?busiQuality=8&usrPhone=&id=702"));

        // The sale tab asks for a login first.
        click(buy.findViewById(R.id.buy_patent_mine_sale_tv));
        assertEquals(LoginActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800138000");
        click(buy.findViewById(R.id.buy_patent_mine_sale_tv));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.buy_patent_sale_ll).getVisibility());
        // Posting with no patents added is rejected before any field check.
        click(buy.findViewById(R.id.buy_patent_post_tv));
        assertEquals("请添加预售专利", toast());

        // Picking patents.
        click(buy.findViewById(R.id.buy_patent_add_tv));
        AddSalePatentActivity pick = next(buy, AddSalePatentActivity.class);
        search(pick.findViewById(R.id.search_patent_et), "智能");
        ListView found = ((PullToRefreshListView) pick.findViewById(R.id.search_patent_refresh_lv)).getRefreshableView();
        eventually(() -> assertEquals(2, count(found)));
        // Confirming with nothing picked gives a toast and the picker stays open.
        click(pick.findViewById(R.id.search_patent_sure_tv));
        assertEquals("请选择专利", toast());
        click(row(found, 0));
        click(pick.findViewById(R.id.search_patent_sure_tv));
        // Confirming with one row picked finishes the picker with result code 102.
        assertTrue(pick.isFinishing());
        assertEquals(102, shadowOf(pick).getResultCode());
        // The picker's result is delivered to the buy screen by hand, with the picker's own intent
        // as the request.
        shadowOf(buy).receiveResult(pick.getIntent(), 102, shadowOf(pick).getResultIntent());
        settle();
        ListView added = buy.findViewById(R.id.buy_patent_add_lv);
        // Each picked patent gets one row in the form, and the form section becomes visible.
        assertEquals(1, count(added));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.sale_put_patent_add_ll).getVisibility());

        // The sale form and its checks, in the code's order.
        View post = buy.findViewById(R.id.buy_patent_post_tv);
        click(post);
        // The price fields are checked first; any empty one blocks the post.
        assertEquals("请输入所有出售价格", toast());
        TextView price = row(added, 0).findViewById(R.id.patent_item_sale_et);
        // A price with no digit still passes the empty check, so the name and phone checks are
        // reached before the price is rejected.
        type(price, "面议");
        click(post);
        assertEquals("请输入姓名", toast());
        type(buy.findViewById(R.id.buy_patent_name_et), "张三");
        type(buy.findViewById(R.id.buy_patent_phone_et), "12345");
        click(post);
        // Five digits are not accepted as a phone number.
        assertEquals("请输入正确的联系方式", toast());
        type(buy.findViewById(R.id.buy_patent_phone_et), "13800138000");
        click(post);
        // With name and phone valid, the digit rule on the price now fails; 5万 passes because it
        // contains a digit.
        assertEquals("您输入的售价必须包含数字", toast());
        type(price, "5万");
        click(post);
        eventually(() -> assertEquals("提交成功", toast()));
        // The stored sale record is found by the name it was given, which is built from the picked
        // patent's title.
        JsonObject stored = server.store().find("business", "businessName", "出售一种智能扫地机器人");
        assertNotNull(stored);
        assertEquals("9", str(stored, "busiQuality"));
        // The record carries the logged-in user's id, 101, and the price exactly as typed.
        assertEquals("101", str(stored, "usrId"));
        assertEquals("5万", str(stored, "price"));
        assertTrue(buy.findViewById(R.id.buy_patent_add_tv).isShown());   // more can be added after the form closes

        // A new search shows it in the sale list.
        search(buy.findViewById(R.id.buy_patent_et), "");
        eventually(() -> assertEquals(2, count(saleList)));
        assertTrue(rowTexts(saleList, 0), rowTexts(saleList, 0).contains("出售一种智能扫地机器人"));
    }

    /** Starts the app, logs in at the Mine tab's login gate and opens the tab's entry {@code id}. */
    private MainActivity openMineEntry(String phone, int id) {
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_mine_rb));
        // With no login the Mine tab starts the login screen first, so callers must start logged
        // out.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loginAs(phone);
        // After loginAs the tab is clicked again so its entries can be reached.
        click(main.findViewById(R.id.tab_mine_rb));
        click(main.findViewById(id));
        return main;
    }

    @Test
    public void myPatentsForSale() {
        // The Mine tab entry for own sales starts the list of the user's sale offers.
        MineSalePatentActivity mine = next(openMineEntry("13800138000", R.id.tab_mine_mine_sale_parent_ll), MineSalePatentActivity.class);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.mine_buy_patent_refresh_lv)).getRefreshableView();
        eventually(() -> assertEquals(1, count(list)));
        assertTrue(rowTexts(list, 0).contains("出售一种智能水杯"));
        click(row(list, 0));
        // Clicking an offer opens its intention list page for that offer's id.
        assertTrue(shadowOf(mine).getNextStartedActivity().getStringExtra("url").endsWith("business/intentionList?busiQuality=9&usrPhone=&id=703"));
    }

    @Test
    public void followApplicantsAndSeeTheirPatents() {
        MainActivity main = openMineEntry("13800138000", R.id.tab_mine_mine_parent_ll);
        // The started intent is run through a controller of its own rather than next, so the test
        // can pause and resume the screen later.
        Intent start = shadowOf(main).getNextStartedActivity();
        ActivityController<MinePatentActivity> controller = Robolectric.buildActivity(MinePatentActivity.class, start).setup();
        settle();
        MinePatentActivity mine = controller.get();
        ListView keywords = mine.findViewById(R.id.mine_patent_top_lv);
        ListView patents = mine.findViewById(R.id.mine_patent_bottom_lv);
        // The patents load together with the saved keyword; three patents belong to the one
        // keyword.
        eventually(() -> assertEquals(3, count(patents)));
        assertEquals(1, count(keywords));
        assertTrue(rowTexts(patents, 0), rowTexts(patents, 0).contains("专利权人：深圳市科技创新有限公司"));

        // Add a keyword from the suggestions.
        click(mine.findViewById(R.id.mine_patent_add_tv));
        AddPatentActivity add = next(mine, AddPatentActivity.class);
        // A partial applicant name brings up matching suggestions.
        type(add.findViewById(R.id.mine_patent_add_et), "北京创意");
        settle();
        ListView suggestions = ((PullToRefreshListView) add.findViewById(R.id.mine_patent_add_lv)).getRefreshableView();
        eventually(() -> assertEquals(1, count(suggestions)));
        click(row(suggestions, 0).findViewById(R.id.listview_add_patent_item_tv));
        // Picking a suggestion saves it and closes the add screen once the server answers.
        eventually(() -> assertTrue(add.isFinishing()));
        // The keyword and patent lists are checked only after a pause and resume of the screen,
        // when the new keyword's rows appear.
        controller.pause().resume();
        // The new applicant adds one patent and one keyword row.
        eventually(() -> assertEquals(4, count(patents)));
        assertEquals(2, count(keywords));

        // Edit it.
        click(row(keywords, 1).findViewById(R.id.patent_company_item_edit_tv));
        AddPatentActivity edit = next(mine, AddPatentActivity.class);
        assertEquals("北京创意设计有限公司", ((TextView) edit.findViewById(R.id.mine_patent_add_et)).getText().toString());
        type(edit.findViewById(R.id.mine_patent_add_et), "北京新能源");
        ListView editSuggestions = ((PullToRefreshListView) edit.findViewById(R.id.mine_patent_add_lv)).getRefreshableView();
        // Typing a different name replaces the suggestions; the first one is awaited.
        eventually(() -> assertTrue(rowTexts(editSuggestions, 0).contains("北京新能源材料有限公司")));
        click(row(editSuggestions, 0).findViewById(R.id.listview_add_patent_item_tv));
        eventually(() -> assertTrue(edit.isFinishing()));
        controller.pause().resume();
        // The edited keyword keeps its row, and that applicant's patent now shows as the fourth
        // patent row.
        eventually(() -> assertTrue(rowTexts(keywords, 1).contains("北京新能源材料有限公司")));
        assertTrue(rowTexts(patents, 3), rowTexts(patents, 3).contains("锂电池正极材料及其制备方法"));

        // Delete the first one.
        click(row(keywords, 0).findViewById(R.id.patent_company_item_delete_tv));
        eventually(() -> assertEquals(1, count(keywords)));
        assertEquals(1, count(patents));
        assertNull(server.store().find("keywords", "selKeyword", "深圳市科技创新有限公司"));

        click(row(patents, 0));
        Intent web = shadowOf(mine).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        // The remaining patent opens with its own ID, the user id 101 and kind B.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("techId=PID004&usrId=101&PKINDS=B"));
    }

    @Test
    public void requestTheAnnualFeePayment() {
        // The annual fee entry on the Mine tab starts the fee payment request form.
        PatentPayActivity pay = next(openMineEntry("13800138000", R.id.tab_mine_all_nianfei_ll), PatentPayActivity.class);
        View send = pay.findViewById(R.id.pay_patent_send_tv);
        click(send);
        // Fields are checked in order, and the name is first.
        assertEquals("请输入您的称呼", toast());
        type(pay.findViewById(R.id.pay_patent_name_et), "张三");
        type(pay.findViewById(R.id.pay_patent_phone_et), "1380013");
        click(send);
        // A seven-digit number fails the phone check.
        assertEquals("请输入正确的手机号码", toast());
        type(pay.findViewById(R.id.pay_patent_phone_et), "13800138000");
        type(pay.findViewById(R.id.pay_patent_number_et), "CN20112345678.0");
        type(pay.findViewById(R.id.pay_patent_apply_name_et), "深圳市科技创新有限公司");
        ((RadioButton) pay.findViewById(R.id.pay_patent_all_rb)).setChecked(true);
        click(send);
        eventually(() -> assertEquals("提交成功，我们会尽快与您联系", toast()));
        // A successful submit closes the form.
        assertTrue(pay.isFinishing());
        JsonObject order = server.store().find("orders", "applyNo", "CN20112345678.0");
        assertNotNull(order);
        // The order is tied to the logged-in user as the buyer.
        assertEquals("101", str(order, "buyUsrId"));
        assertEquals("张三", str(order, "contactName"));
        assertTrue(order.toString(), order.toString().contains("全部年费代缴"));
    }

    @Test
    public void patentRankingAndApplicationPages() {
        // Grid entry 7 opens the ranking page inside the in-app web screen.
        MainActivity main = openHomeEntry(7);
        IntentWebsActivity ranking = next(main, IntentWebsActivity.class);
        assertEquals("http://app.vendor.example/patent/rankList?", loadedUrl(ranking));
        // The ranking page's share link opens the share board; sharing reports success.
        X5WebView wv = ranking.findViewById(R.id.all_wb);
        // The page's link handler is called directly with an address that carries the share
        // parameters, as a tap inside the page would.
        wv.getWebViewClient().shouldOverrideUrlLoading(wv,
                "http://app.vendor.example/patent/rankList?h5type=10&shareUrl=http%3A%2F%2Fapp.vendor.example%2Frank&title=T&subTitle=S");
        settle();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board offers four targets; choosing the first reports success in a toast.
        assertEquals(4, board.getListView().getCount());
        shadowOf(board).clickOnItem(0);
        settle();
        assertEquals("分享成功", toast());

        AdapterView<?> grid = main.findViewById(R.id.fragment_home_gv);
        // Entry 8 is clicked on the same main screen, before any login.
        click(grid.getAdapter().getView(8, null, grid));
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals("专利申请", apply.getStringExtra("title"));
        // Logged out, both user parameters in the application address are empty.
        assertEquals("http://app.vendor.example/patent/regpatent?usrId=&userPhone=", apply.getStringExtra("url"));
        loginAs("13800138000");
        click(grid.getAdapter().getView(8, null, grid));
        // After loginAs the same entry fills in the user id 101 and the phone number.
        assertEquals("http://app.vendor.example/patent/regpatent?usrId=101&userPhone=13800138000",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    private static String str(JsonObject o, String key) {
        // A missing key makes get return null and this throws, which inside eventually counts as a
        // retry rather than a failure.
        return o.get(key).getAsString();
    }

    private static boolean hotWord(String keyword, String type) {
        // Every hot word in the store is scanned, and a record matches only if both keyword and
        // type match; with no match the result is false.
        for (JsonObject h : server.store().hotWords()) {
            if (str(h, "keyword").equals(keyword) && str(h, "type").equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static String loadedUrl(IntentWebsActivity web) {
        X5WebView wv = web.findViewById(R.id.all_wb);
        // The X5 view's inner view is cast to the platform WebView so Robolectric's shadow can
        // report the last address it was asked to load.
        return shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl();
    }

    @Test
    public void openMyPatentWithoutPublicationNumber() {
        // A patent not yet published has no publication number: its detail page opens with an empty kind.
        server.store().find("patents", "ID", "PID001").addProperty("PN", "");
        MinePatentActivity mine = next(openMineEntry("13800138000", R.id.tab_mine_mine_parent_ll), MinePatentActivity.class);
        ListView patents = mine.findViewById(R.id.mine_patent_bottom_lv);
        eventually(() -> assertEquals(3, count(patents)));
        assertTrue(rowTexts(patents, 0), rowTexts(patents, 0).contains("名称：一种智能扫地机器人"));
        click(row(patents, 0));
        Intent web = shadowOf(mine).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        // With an empty publication number, both the kind and the database parameters are empty in
        // the detail address.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("techId=PID001&usrId=101&PKINDS=&physicDb="));
    }

    @Test
    public void patentSuggestionsAndTheirResultsShowOnTheProgressScreen() {
        // Grid entry 4 starts the case progress screen, which here takes patent text instead of a
        // case number.
        QueryPatentProgressActivity query = next(openHomeEntry(4), QueryPatentProgressActivity.class);
        TextView box = query.findViewById(R.id.query_patent_progress_et);
        type(box, "智能扫地");   // the first edit of 4 characters asks for nothing
        // The fifth character makes the screen ask for matching patent titles.
        type(box, "智能扫地机");
        settle();
        ListView hot = query.findViewById(R.id.hot_patent_progress_refresh_lv);
        eventually(() -> assertEquals(View.VISIBLE, hot.getVisibility()));
        assertTrue(rowTexts(hot, 0), rowTexts(hot, 0).contains("一种智能扫地机器人"));

        // Clicking a suggestion runs the search for it and swaps the suggestion list for the
        // result list.
        click(row(hot, 0));
        PullToRefreshListView results = query.findViewById(R.id.query_patent_lv);
        eventually(() -> assertEquals(View.VISIBLE, results.getVisibility()));
        assertTrue(count(results.getRefreshableView()) >= 1);
        assertEquals(View.GONE, hot.getVisibility());
    }

    @Test
    public void assessFilterOpenedBeforeTheRegionsAreReadShowsThemOnceRead() throws Exception {
        SearchPatentAssessActivity assess = next(openHomeEntry(5), SearchPatentAssessActivity.class);
        search(assess.findViewById(R.id.search_all_et), "正极材料");
        ActivityController<SearchPatentAssessListActivity> controller =
                Robolectric.buildActivity(SearchPatentAssessListActivity.class, shadowOf(assess).getNextStartedActivity());
        // The executor is reached by reflection before setup, so the blocking task is queued ahead
        // of any work the screen submits while it starts.
        Field f = SearchPatentAssessListActivity.class.getDeclaredField("singleThreadExecutor");
        f.setAccessible(true);
        ExecutorService reader = (ExecutorService) f.get(controller.get());
        CountDownLatch slow = new CountDownLatch(1);
        // This task holds the executor until the latch is opened, so region reading queued during
        // setup cannot run yet.
        reader.execute(() -> {
            try {
                slow.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Setup now runs onCreate and the later steps while the reader is still blocked.
        SearchPatentAssessListActivity list = controller.setup().get();
        settle();

        // The filter opens while the region files are still being read; the user picks foreign.
        click(list.findViewById(R.id.search_patent_address_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView regions = dialog.findViewById(R.id.dialog_patent_china_lv);
        ((RadioButton) dialog.findViewById(R.id.dialog_patent_more_forign_rb)).setChecked(true);
        // Opening the latch lets the queued region reading run.
        slow.countDown();
        // An empty task is submitted and its future awaited, giving the earlier work time to
        // finish before the dialog is checked.
        reader.submit(() -> { }).get();
        settle();
        // The foreign choice made before the data arrived now shows eight regions.
        assertEquals(8, count(regions));
        ((RadioButton) dialog.findViewById(R.id.dialog_patent_more_china_rb)).setChecked(true);
        // Switching to the domestic choice fills nine regions with no settle, so the switch reads
        // data already loaded.
        assertEquals(9, count(regions));
    }

    @Test
    public void laterPatentResultPagesKeepTheListWhereItWas() {
        JsonObject robot = server.store().find("patents", "ID", "PID001");
        // Twelve copies of the robot patent, with IDs PID10 to PID111, plus the original give 13
        // matches: a full first page of 10 and 3 on page 2.
        for (int i = 0; i < 12; i++) {
            JsonObject copy = robot.deepCopy();
            copy.addProperty("ID", "PID1" + i);
            server.store().patents().add(copy);
        }
        SearchPatentActivity search = next(openHomeEntry(0), SearchPatentActivity.class);
        search(search.findViewById(R.id.search_all_et), "扫地机器人");
        SearchPatentListActivity list = next(search, SearchPatentListActivity.class);
        PullToRefreshListView pull = list.findViewById(R.id.search_patent_refresh_lv);
        ListView results = pull.getRefreshableView();
        eventually(() -> assertEquals(10, count(results)));

        // Scrolled to the last row, the user pulls up for page 2.
        results.setSelection(10);
        advance(100);
        float x = 10;
        long t = SystemClock.uptimeMillis();
        // The press at y 2000 and the moves up to y 0 make one upward drag long enough to trigger
        // loading the next page.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 2000, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 1900, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 0, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 0, 0));
        // Page 2 is appended to the same list, making 13 rows.
        eventually(() -> assertEquals(13, count(results)));
        advance(100);
        // After the append the list does not jump back to the top; the first visible row stays
        // beyond position 5.
        assertTrue("first shown row " + results.getFirstVisiblePosition(), results.getFirstVisiblePosition() > 5);
    }
}
