package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bravidor.ui.activity.BrandListActivity;
import com.bravidor.ui.activity.CompanyAllListActivity;
import com.bravidor.ui.activity.CompanyBrandListActivity;
import com.bravidor.ui.activity.CompanyCopyListActivity;
import com.bravidor.ui.activity.CompanyPatentListActivity;
import com.bravidor.ui.activity.CopyRightDetailActivity;
import com.bravidor.ui.activity.CopyrightListActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.PhoneBindActivity;
import com.bravidor.ui.activity.SearchAllActivity;
import com.bravidor.ui.activity.SearchAllResultActivity;
import com.bravidor.ui.activity.SearchBrandActivity;
import com.bravidor.ui.activity.SearchCopyrightActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Trademarks, copyrights and companies. */
public class BrandCopyrightCompanyTest extends AppTest {

    private static final String SZ = "深圳市科技创新有限公司";

    /** Hot words, search, history, class filter, the login gate, the trademark page and the phone binding. */
    @Test
    public void searchesTrademarksAndOpensOne() {
        MainActivity main = launch();
        AbsListView grid = main.findViewById(R.id.fragment_home_gv);
        // click asserts that performClick returns true, so this freshly built grid cell must carry
        // its own click listener; position 1 opens the trademark search.
        click(grid.getAdapter().getView(1, null, grid));
        SearchBrandActivity search = next(main, SearchBrandActivity.class);
        ListView hot = search.findViewById(R.id.search_all_hot_lv);
        assertTrue(rows(hot).toString(), rows(hot).get(0).contains("智扫"));

        search(search.findViewById(R.id.search_all_et), "智扫");
        assertEquals("智扫", prefs("SearchBrand"));
        assertEquals(11, hotWord("智扫", "3").get("num").getAsInt());
        BrandListActivity list = next(search, BrandListActivity.class);
        PullToRefreshListView results = list.findViewById(R.id.search_brand_result_lv);
        assertTrue(texts(results).toString(), texts(results).contains("2"));
        // rows counts the header row as row 0, so a size of 3 means two trademarks, matching the
        // "2" count shown in the list.
        assertEquals(2, rows(results.getRefreshableView()).size() - 1);

        // Class filter: class 9 only.
        click(list.findViewById(R.id.search_brand_result_address_tv));
        // The home screen's wait dialog may show after the filter (when the location answers): take the filter.
        Dialog dialog = null;
        // Later dialogs overwrite earlier ones, so the last shown dialog that holds the class list
        // is taken.
        for (Dialog shownDialog : ShadowDialog.getShownDialogs()) {
            if (shownDialog.findViewById(R.id.dialog_brand_lv) != null) {
                dialog = shownDialog;
            }
        }
        ListView classes = dialog.findViewById(R.id.dialog_brand_lv);
        // Positions are zero-based: position 8 is class 9.
        click(classes.getAdapter().getView(8, null, classes));
        click(dialog.findViewById(R.id.dialog_brand_sure_tv));
        List<String> shown = rows(results.getRefreshableView());
        // Header row plus one trademark: only TMZC12345678 is in class 9.
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.get(1), shown.get(1).contains("TMZC12345678"));

        // Not logged in: the login gate.
        ListView inner = results.getRefreshableView();
        // Position 1 is the first trademark, below the header.
        click(inner.getAdapter().getView(1, null, inner));
        Intent login = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The gate passes Login=1, the same extra loginAs sends when it opens LoginActivity
        // itself.
        assertEquals(1, login.getIntExtra("Login", 0));

        // After login the same row is clicked again; the user id 101 in the URL below comes from
        // this login.
        loginAs("13800138000");
        click(inner.getAdapter().getView(1, null, inner));
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains(
                "trademark/info?regNo=TMZC12345678&intCls=9&usrId=101&usrPhone=13800138000"));
        assertEquals("2", web.getStringExtra("type"));

        // An account without a phone goes to the phone binding.
        server.store().user("101").addProperty("usrAccount", "");
        click(inner.getAdapter().getView(1, null, inner));
        Intent bind = shadowOf(list).getNextStartedActivity();
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(0, bind.getIntExtra("type", -1));
    }

    /** The registration grid entries open their web pages with the user's id and phone. */
    @Test
    public void registrationEntriesOpenTheirWebPages() {
        // Logging in first makes the home grid's entries build URLs with usrId 101 and the phone.
        loginAs("13800138000");
        MainActivity main = launch();
        AbsListView grid = main.findViewById(R.id.fragment_home_gv);
        click(grid.getAdapter().getView(9, null, grid));
        // This entry's Intent is only inspected; the next one is also opened through next, and its
        // own getIntent is checked.
        Intent trademark = shadowOf(main).getNextStartedActivity();
        assertEquals(IntentWebsActivity.class.getName(), trademark.getComponent().getClassName());
        assertEquals("商标注册", trademark.getStringExtra("title"));
        assertTrue(trademark.getStringExtra("url"), trademark.getStringExtra("url").endsWith("trademark/regtrade?usrId=101&userPhone=13800138000"));

        click(grid.getAdapter().getView(10, null, grid));
        IntentWebsActivity copy = next(main, IntentWebsActivity.class);
        assertEquals("版权登记", copy.getIntent().getStringExtra("title"));
        assertTrue(copy.getIntent().getStringExtra("url").endsWith("copy/regcopy?usrId=101&userPhone=13800138000"));
    }

    /** The company search (SearchAllActivity has no starter: started as the test), then a result's patents and trademarks. */
    @Test
    public void searchesCompaniesAndOpensTheirPatentsAndTrademarks() {
        // start opens the screen directly and settles, so the hot words are loaded before the
        // checks.
        SearchAllActivity search = start(SearchAllActivity.class, new Intent());
        ListView hot = search.findViewById(R.id.search_all_hot_lv);
        assertTrue(rows(hot).toString(), rows(hot).get(0).contains(SZ));
        // The suggestion list stays hidden while the field is empty, so only the hot list shows.
        assertTrue(hot.isShown() && !search.findViewById(R.id.search_all_about_lv).isShown());   // no empty suggestion list beside it

        search(search.findViewById(R.id.search_all_et), "有限公司");
        assertEquals("有限公司", prefs("SearchAll"));
        assertNotNull(hotWord("有限公司", "1"));
        SearchAllResultActivity result = next(search, SearchAllResultActivity.class);
        PullToRefreshListView lv = result.findViewById(R.id.search_all_result_lv);
        ListView inner = lv.getRefreshableView();
        List<String> shown = rows(inner);
        // Three companies match "有限公司"; the first row joins name, region and the patent and
        // trademark counts.
        assertEquals(shown.toString(), 3, shown.size());
        assertTrue(shown.get(0), shown.get(0).contains(SZ) && shown.get(0).contains("广东省深圳市")
                && shown.get(0).contains("专利3项") && shown.get(0).contains("商标2项"));

        // One row view is built and reused for both child clicks, so the patent and trademark taps
        // come from the same company.
        View row = inner.getAdapter().getView(0, null, inner);
        click(row.findViewById(R.id.search_all_item_patent_tv));
        CompanyPatentListActivity patents = next(result, CompanyPatentListActivity.class);
        assertTrue(texts(patents.findViewById(R.id.company_patent_refresh_lv)).toString(),
                texts(patents.findViewById(R.id.company_patent_refresh_lv)).contains("一种智能扫地机器人"));

        click(row.findViewById(R.id.search_all_item_brand_tv));
        CompanyBrandListActivity brands = next(result, CompanyBrandListActivity.class);
        PullToRefreshListView brandLv = brands.findViewById(R.id.search_brand_result_lv);
        assertEquals(2, rows(brandLv.getRefreshableView()).size() - 1);

        // Region filter: 北京 keeps the two Beijing companies.
        click(result.findViewById(R.id.search_all_result_address_tv));
        // The latest dialog is taken as the region picker that the address tab opens.
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_patent_china_lv);
        // performItemClick bypasses the click helper, so settle is called by hand to let the
        // filtered answer arrive; position 1 is 北京.
        regions.performItemClick(null, 1, 1);
        settle();
        shown = rows(inner);
        assertEquals(shown.toString(), 2, shown.size());
        assertTrue(shown.toString(), shown.get(0).contains("北京"));
    }

    /** A company's overview with its patents and trademarks, and monitoring it. */
    @Test
    public void companyOverviewListsAndMonitors() {
        loginAs("13800138000");
        String company = "北京新能源材料有限公司";
        // Passing "search" in the Intent skips the search screen and lists only this company.
        SearchAllResultActivity result = start(SearchAllResultActivity.class, new Intent().putExtra("search", company));
        ListView inner = ((PullToRefreshListView) result.findViewById(R.id.search_all_result_lv)).getRefreshableView();
        click(inner.getAdapter().getView(0, null, inner));
        CompanyAllListActivity all = next(result, CompanyAllListActivity.class);
        String shown = rows(((PullToRefreshListView) all.findViewById(R.id.company_alllist_refresh_lv)).getRefreshableView()).toString();
        assertTrue(shown, shown.contains("锂电池正极材料及其制备方法") && shown.contains("新锂"));

        TextView monitor = all.findViewById(R.id.company_alllist_monitoring_rb);
        // Monitoring starts unchecked for a company with no monitor record yet.
        assertTrue(!((android.widget.CompoundButton) monitor).isChecked());
        click(monitor);
        JsonObject m = server.store().find("monitorCom", "companyName", company);
        assertNotNull(m);
        assertEquals("1", str(m, "monitorStatus"));
        assertEquals("北京市", str(m, "address"));
        click(monitor);
        assertEquals("0", str(m, "monitorStatus"));
    }

    /** The copyright search (SearchCopyrightActivity has no starter: started as the test) and a software record's page. */
    @Test
    public void searchesCopyrightsAndOpensARecord() {
        SearchCopyrightActivity search = start(SearchCopyrightActivity.class, new Intent());
        search(search.findViewById(R.id.search_all_et), "图像识别");
        assertEquals("图像识别", prefs("SearchCopyright"));
        CopyrightListActivity list = next(search, CopyrightListActivity.class);
        List<String> shown = texts(list.findViewById(R.id.search_copy_right_tb));
        // The tab titles carry the counts: one software record and no works.
        assertTrue(shown.toString(), shown.contains("软件著作权(1)") && shown.contains("作品著作权(0)"));
        assertTrue(list.findViewById(R.id.search_copy_right_vp).isShown()
                && !list.findViewById(R.id.search_copy_right_hot_lv).isShown());   // the results replace the history panel
        String lists = texts(list.findViewById(R.id.search_copy_right_vp)).toString();
        assertTrue(lists, lists.contains("图像识别平台V2.0") && lists.contains("登记号：2021SR0234567"));
        // The works tab shows its empty-state text when it has no records.
        assertTrue(texts(list.findViewById(R.id.fragment_copy_opus_ll)).contains("暂无版权数据"));   // the works tab, empty

        ListView app = ((PullToRefreshListView) list.findViewById(R.id.fragment_copy_app_refresh_lv)).getRefreshableView();
        click(app.getAdapter().getView(0, null, app));
        CopyRightDetailActivity detail = next(list, CopyRightDetailActivity.class);
        shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("软件著作权") && shown.contains("图像识别平台V2.0")
                && shown.contains(SZ) && shown.contains("2021SR0234567"));

        assertNotNull(hotWord("图像识别", "7"));

        // The result screen's hot words (type 7, 全称): a tap searches with the word.
        ListView hotLv = list.findViewById(R.id.search_copy_right_hot_lv);
        assertTrue(rows(hotLv).toString(), rows(hotLv).get(0).contains("扫地机器人控制软件"));
        // The tap fills the result screen's own field with the word and reruns the search, so the
        // software list's first row changes.
        click(hotLv.getAdapter().getView(0, null, hotLv));
        assertEquals("扫地机器人控制软件", ((TextView) list.findViewById(R.id.search_copy_right_et)).getText().toString());
        assertTrue(rows(app).toString(), rows(app).get(0).contains("智能扫地机器人控制软件V1.0"));

        // The result screen's own search: an empty keyword is refused.
        search(list.findViewById(R.id.search_copy_right_et), "");
        assertEquals("请输入搜索内容", toast());
    }

    /** A company's copyright list (its only starter, the copyright count of a result row, is kept hidden: started as the test) and a works record's page. */
    @Test
    public void companyCopyrightsShowBothKinds() {
        // The tabs' answers come before the pager has built the tab fragments' views.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyCopyListActivity.class).putExtra("title", SZ);
        // Only create runs first; settling here handles the answers between create and start, so
        // they reach the tabs before the pager builds the fragments' views.
        org.robolectric.android.controller.ActivityController<CompanyCopyListActivity> opening =
                Robolectric.buildActivity(CompanyCopyListActivity.class, intent).create();
        settle();
        // The rest of the lifecycle runs by hand, matching what setup would have done after
        // create.
        CompanyCopyListActivity copies = opening.start().postCreate(null).resume().visible().get();
        settle();
        List<String> shown = texts(copies.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(SZ) && shown.contains("软件著作权(2)") && shown.contains("作品著作权(1)"));

        // Position 0 of the works tab is the one works record the counts above report.
        ListView works = ((PullToRefreshListView) copies.findViewById(R.id.fragment_copy_opus_refresh_lv)).getRefreshableView();
        click(works.getAdapter().getView(0, null, works));
        CopyRightDetailActivity detail = next(copies, CopyRightDetailActivity.class);
        shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("作品著作权") && shown.contains("智扫吉祥物")
                && shown.contains("国作登字-2021-F-00023456") && shown.contains("美术作品"));
    }

    /** A logged-in user's alias with a space and '&' reaches the trademark page whole. */
    @Test
    public void trademarkPageCarriesTheAliasWhole() {
        loginAs("13800138000");
        server.store().user("101").addProperty("usrAlias", "Tom & Jerry");
        // The alias holds a space and '&'; getQueryParameter decodes the URL, so an unescaped '&'
        // would split it and fail the equality.
        BrandListActivity list = start(BrandListActivity.class, new Intent().putExtra("search", "智扫"));
        ListView inner = ((PullToRefreshListView) list.findViewById(R.id.search_brand_result_lv)).getRefreshableView();
        click(inner.getAdapter().getView(1, null, inner));
        Uri url = Uri.parse(shadowOf(list).getNextStartedActivity().getStringExtra("url"));
        assertEquals("Tom & Jerry", url.getQueryParameter("usrName"));
        assertEquals("13800138000", url.getQueryParameter("usrPhone"));
    }

    /** The next page of trademarks is added below the rows already seen, which stay in view. */
    @Test
    public void trademarkPullUpKeepsTheScrollPosition() {
        // Ten copies of the first trademark, each with its own regNo, so the search returns more
        // than one page.
        for (int i = 0; i < 10; i++) {
            JsonObject t = server.store().trademarks().get(0).deepCopy();
            t.addProperty("regNo", "TMZC200000" + i);
            server.store().trademarks().add(t);
        }
        BrandListActivity list = start(BrandListActivity.class, new Intent().putExtra("search", "智扫"));
        PullToRefreshListView results = list.findViewById(R.id.search_brand_result_lv);
        ListView inner = results.getRefreshableView();
        // The list is moved to its end before the pull, so the pull-up can trigger and the
        // position it must keep is greater than zero.
        inner.setSelection(10);
        settle();
        while (inner.canScrollList(1)) {
            inner.scrollListBy(100);
        }
        int first = inner.getFirstVisiblePosition();
        assertTrue("" + first, first > 0);
        long t = SystemClock.uptimeMillis();
        // One gesture sharing downTime t: press at y 2000, then drag up through 1900 to 0 and
        // release, an upward drag at the list's end.
        results.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        results.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 1900, 0));
        results.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 0, 0));
        results.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 0, 0));
        settle();
        // With one header row, 13 adapter rows means twelve trademarks are listed after the next
        // page is added.
        assertEquals(13, inner.getAdapter().getCount());
        // The first visible row must not move back toward the top when the new page is appended.
        assertTrue(inner.getFirstVisiblePosition() + " < " + first, inner.getFirstVisiblePosition() >= first);
    }

    /** The class filter opened before the classes are read shows each class once when they are. */
    @Test
    public void companyBrandFilterOpenedEarlyListsTheClasses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyBrandListActivity.class).putExtra("search", SZ);
        org.robolectric.android.controller.ActivityController<CompanyBrandListActivity> opening =
                Robolectric.buildActivity(CompanyBrandListActivity.class, intent);
        // The screen's executor is read by reflection before setup, so a blocking task can be
        // queued ahead of the screen's class reading.
        Field f = CompanyBrandListActivity.class.getDeclaredField("singleThreadExecutor");
        f.setAccessible(true);
        ExecutorService reader = (ExecutorService) f.get(opening.get());
        CountDownLatch hold = new CountDownLatch(1);
        // This task holds the executor's thread until the latch opens, so the classes are still
        // unread when the filter dialog opens.
        reader.execute(() -> {
            try {
                hold.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        CompanyBrandListActivity brands = opening.setup().get();
        settle();
        // The dialog opens before any classes are read; its list is kept so the same list can be
        // checked later.
        click(brands.findViewById(R.id.company_brand_choose_tv));
        ListView classes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_brand_lv);
        hold.countDown();
        // get blocks until this empty task has run, which the test relies on to put the class
        // reading queued behind the hold before the check.
        reader.submit(() -> { }).get();
        settle();
        assertNotNull(classes.getAdapter());
        // Forty-five rows, one per class: the late arrival fills the open dialog's list without
        // repeating classes.
        assertEquals(45, classes.getAdapter().getCount());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass sets the component, so callers can pass a bare Intent holding only extras.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(TextView field, String text) {
        type(field, text);
        // Settling after typing lets text watchers and any suggestion requests finish before the
        // search key is sent.
        settle();
        // Fires the field's editor-action listener as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The visible texts of each row the list's adapter gives (header rows included). */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A null adapter gives an empty list; each row's visible texts are joined with "|".
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.join("|", texts(adapter.getView(i, null, list))));
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        // Returns "" for a missing key or JSON null, so callers can compare with equals without a
        // null check.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String prefs(String key) {
        // Reads the keyword the app saved under this key, with "" if none is stored.
        return com.bravidor.util.SharedPreferencesUtil.getInstance().readString(RuntimeEnvironment.getApplication(), key, "");
    }

    private static JsonObject hotWord(String keyword, String type) {
        for (JsonObject h : server.store().hotWords()) {
            if (str(h, "keyword").equals(keyword) && str(h, "type").equals(type)) {
                return h;
            }
        }
        return null;
    }
}
