/*
 * Drives the app's cart, order, payment and withdrawal screens under Robolectric against the
 * backend store held by `server`, and checks both what each screen shows and what the store holds
 * afterwards. Each test logs in by phone number, walks from the Mine tab into a screen with
 * `next`, then asserts rows, texts, icons, toasts and intent extras. Static helpers unwrap the
 * pull-to-refresh lists, count data rows without headers and footers, build rows by position and
 * read their texts and icons. The test steers payment itself: PayTaskAnswer sets Alipay's result
 * and is reset to unpaid after every test, `paidAtBackend` flips an order's pay status in the
 * store, and `weChatAnswers` replays WeChat's callback into WXPayEntryActivity. Several tests edit
 * or seed store records before opening a screen, so those edits must come before the screen loads.
 */
package com.bravidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTaskAnswer;
import com.bravidor.ui.activity.BalanceActivity;
import com.bravidor.ui.activity.BalanceVerifyActivity;
import com.bravidor.ui.activity.ExpendRecordActivity;
import com.bravidor.ui.activity.FlowDetailActivity;
import com.bravidor.ui.activity.FlowStatusActivity;
import com.bravidor.ui.activity.IntentWebsActivity;
import com.bravidor.ui.activity.MainActivity;
import com.bravidor.ui.activity.MineAlreadyPayActivity;
import com.bravidor.ui.activity.MineCarActivity;
import com.bravidor.ui.activity.MineCaseNoActivity;
import com.bravidor.ui.activity.MineCrmOrderActivity;
import com.bravidor.ui.activity.MineUnPayActivity;
import com.bravidor.ui.activity.OrderBrandDetailActivity;
import com.bravidor.ui.activity.OrderErrandDetailActivity;
import com.bravidor.ui.activity.PayDetailActivity;
import com.bravidor.ui.activity.PublishErrandActivity;
import com.bravidor.ui.activity.RateActivity;
import com.bravidor.ui.activity.SearchOrderActivity;
import com.bravidor.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;

/** Orders, payment and money. */
public class OrderPayTest extends AppTest {

    /**
     * Runs after every test and puts Alipay's answer back to unpaid, so a test that switched it to
     * paid does not change the next one. alipayShowsFailureThenSuccess expects a failure on its
     * first payment and depends on this reset.
     */
    @After
    public void alipayUnpaidAgain() {
        PayTaskAnswer.unpaid();
    }

    /** Logs in, starts the app and opens the Mine tab. */
    private MainActivity mine(String phone) {
        // The login comes before launch, so the main screen opens for that user.
        loginAs(phone);
        MainActivity main = launch();
        click(main.findViewById(R.id.tab_mine_rb));
        return main;
    }

    /**
     * The layouts hold PullToRefreshListView, but the adapter, headers and footers belong to the
     * inner ListView. rows() and row() need that inner view, not the wrapper. If the id names some
     * other view type, the cast throws.
     */
    private static ListView list(Activity a, int id) {
        return ((PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    private static int rows(ListView lv) {
        // Counts data rows only: the adapter count minus header and footer views. For example, an
        // adapter count of 4 with one header and one footer gives 2. A list with no adapter yet
        // reads as 0 instead of throwing.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Where a tap on the view lands: the view itself or its nearest clickable parent. */
    private static View tapTarget(View v) {
        // Climbs the parents until it finds a clickable view. A parent that is not a View ends the
        // walk with null, and the assert below then fails the test.
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing takes the tap", v);
        return v;
    }

    /** Types into the screen's search field and presses the keyboard's search key. */
    private static void searchFor(Activity a, String text) {
        EditText et = a.findViewById(R.id.search_order_et);
        type(et, text);
        // Sends IME_ACTION_SEARCH to the field as the keyboard's search key would. The query
        // starts from this action, not from the typing. settle runs before the caller reads the
        // list.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private static View row(ListView lv, int pos) {
        // Builds a new row view on each call (convertView is null) and shifts by the header count,
        // so position 0 is the first data row. Because each call makes a new view, the tests call
        // row() again after a click rather than reusing an older view.
        return lv.getAdapter().getView(pos + lv.getHeaderViewsCount(), null, lv);
    }

    private static String text(Activity a, int id) {
        // Throws if the id is not a TextView in the activity's views.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Rows from row() are not in the activity's view tree, so they are searched directly.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The resource that the row's type icon was made from (0: none). */
    private static int icon(View v, int id) {
        // Robolectric records the resource a drawable was loaded from, so the tests compare
        // R.mipmap ids instead of bitmaps. An ImageView with no drawable gives 0.
        ImageView iv = v.findViewById(id);
        return iv.getDrawable() == null ? 0 : shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private static JsonObject order(String orderId) {
        // paidAtBackend and the WeChat test read and edit the order object this returns.
        return server.store().find("orders", "orderId", orderId);
    }

    /** The backend learns from the payment service that the order is paid. */
    private static void paidAtBackend(String orderId) {
        // "1" is the payStatus that the paid records seeded here carry, such as the errand order
        // below.
        order(orderId).addProperty("payStatus", "1");
    }

    /** A paid order of user 101 for errand 803, which agent 102 took (as the backend makes it). */
    private static void paidErrandOrder() {
        // Inserted at index 0, so it is the first paid order. paidErrandOrderShowsErrandDetail
        // therefore counts 2 rows and taps row 0 to reach the errand detail. Its single item has
        // an empty flow list.
        server.store().orders().add(0, new JsonParser().parse("{\"orderId\":9031,\"orderNo\":\"2024020110009031\","
                + "\"createTime\":\"2024-02-01 10:00:00\",\"orderStatus\":\"支付成功\",\"orderPrice\":\"1500\","
                + "\"orderTitle\":\"实用新型专利申请\",\"errandId\":\"803\",\"buyUsrId\":\"101\",\"payStatus\":\"1\",\"delFlag\":\"0\","
                + "\"listOrderInfo\":[{\"orderInfoId\":9032,\"type\":\"专利\",\"orderNo\":\"2024020110009031-1\",\"goodsPrice\":\"1500\","
                + "\"orderStatus\":\"支付成功\",\"goodsName\":\"实用新型专利申请\",\"createTime\":\"2024-02-01 10:00:00\",\"flow\":[]}]}")
                .getAsJsonObject());
    }

    /** The pay success dialog, when it is showing. */
    private static Dialog payDialog() {
        // The latest dialog may be another one, such as a delete confirmation. Only a showing
        // dialog that contains the pay sure button counts. Otherwise the result is null, so tests
        // can assert the dialog is absent.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.dialog_pay_sure_tv) != null ? d : null;
    }

    /** WeChat calls the app back through WXPayEntryActivity with its pay answer. */
    private static void weChatAnswers(String prepayId) {
        // Builds the answer WeChat would send: errCode 0 is the SDK's success code, and prepayId
        // must be the one the backend issued for the order.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        // toBundle writes the response under the SDK's own keys, which the entry activity reads
        // back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");   // as WeChat marks its messages
        // The message is addressed to WXPayEntryActivity in this app's package, so the SDK's send
        // call starts that activity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Under Robolectric the started activity is only recorded. The intent is taken from the
        // queue here and checked to point at the entry activity.
        Intent callback = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), callback.getComponent().getClassName());
        // setup runs the entry activity's lifecycle with WeChat's intent. The entry activity must
        // finish itself after handling the answer.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, callback).setup().get().isFinishing());
        // The later checks on the pay dialog follow this settle.
        settle();
    }

    /** Opens the unpaid orders of user 101 from the Mine tab. */
    private MineUnPayActivity unpaid() {
        MainActivity main = mine("13800138000");
        // The Mine tab's pay entry opens the unpaid order list.
        click(main.findViewById(R.id.tab_mine_pay_tv));
        return next(main, MineUnPayActivity.class);
    }

    /** Select, swipe-delete one, check out the rest into PayDetailActivity. */
    @Test
    public void cartChecksOutIntoPayDetail() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_tv));
        MineCarActivity car = next(main, MineCarActivity.class);
        ListView lv = list(car, R.id.mine_car_refresh_lv);
        // Cart items 1001 and 1002, in that row order, as the deletions below show.
        assertEquals(2, rows(lv));
        assertEquals(R.mipmap.img_car_tye_copy, icon(row(lv, 0), R.id.car_item_type_logo));     // 版权
        assertEquals(R.mipmap.img_car_tye_brand, icon(row(lv, 1), R.id.car_item_type_logo));    // 商标

        // Checkout with nothing selected starts no activity.
        click(car.findViewById(R.id.mine_car_all_result_tv));   // nothing selected: nothing happens
        assertNull(shadowOf(car).getNextStartedActivity());

        click(car.findViewById(R.id.mine_car_cb));               // select all
        // Both items together total 1400. 1001 alone totals 600 below, so 1002 is 800 (1400 −
        // 600).
        assertEquals("¥1400", text(car, R.id.mine_car_all_money_tv));
        assertEquals("结算(2)", text(car, R.id.mine_car_all_result_tv));
        click(car.findViewById(R.id.mine_car_cb));               // and none again
        assertEquals("结算(0)", text(car, R.id.mine_car_all_result_tv));

        // Deletes only 1002 (row 1) from the store. 1001 stays, and the list drops to one row.
        click(row(lv, 1).findViewById(R.id.car_item_del));       // swipe's delete button on 1002
        assertNotNull(server.store().find("cart", "id", "1001"));
        assertNull(server.store().find("cart", "id", "1002"));
        assertEquals(1, rows(lv));

        click(row(lv, 0).findViewById(R.id.car_item_click_ll));  // tap the row to select it
        assertEquals("¥600", text(car, R.id.mine_car_all_money_tv));
        assertEquals("结算(1)", text(car, R.id.mine_car_all_result_tv));
        // Checkout creates a new order at the front of the store's orders and removes the
        // checked-out cart item.
        click(car.findViewById(R.id.mine_car_all_result_tv));

        JsonObject order = server.store().orders().get(0);
        assertEquals("600", order.get("orderPrice").getAsString());
        assertNull(server.store().find("cart", "id", "1001"));
        PayDetailActivity pay = next(car, PayDetailActivity.class);
        // The pay screen gets the new order's number and id, and orderType "0", the same value the
        // unpaid list passes.
        assertEquals(order.get("orderNo").getAsString(), pay.getIntent().getStringExtra("orderNo"));
        assertEquals(order.get("orderId").getAsString(), pay.getIntent().getStringExtra("orderId"));
        assertEquals("0", pay.getIntent().getStringExtra("orderType"));
        assertEquals("600元", text(pay, R.id.pay_detail_money_tv));
    }

    /** Edit mode deletes the selected goods in one request. */
    @Test
    public void cartEditModeDeletesSelected() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_publish_tv));
        MineCarActivity car = next(main, MineCarActivity.class);
        View result = car.findViewById(R.id.mine_car_all_result_tv);
        View delete = car.findViewById(R.id.mine_car_all_delete_tv);
        // isShown needs the view and all its parents visible. Before editing, the money bar shows
        // and the delete bar is hidden.
        assertTrue(result.isShown() && car.findViewById(R.id.mine_car_all_money_tv).isShown());
        assertFalse(delete.isShown());                            // only the money bar shows
        click(car.findViewById(R.id.mine_car_edit_tv));
        assertEquals("完成", text(car, R.id.mine_car_edit_tv));
        assertEquals(View.VISIBLE, car.findViewById(R.id.mine_car_delete_ll).getVisibility());
        assertTrue(delete.isShown());                             // and after 编辑 only the delete bar
        assertFalse(result.isShown() || car.findViewById(R.id.mine_car_all_money_tv).isShown());
        // Selects every item, so a single delete click must clear both items from the store and
        // the list.
        click(car.findViewById(R.id.mine_car_cb));
        click(car.findViewById(R.id.mine_car_all_delete_tv));
        assertTrue(server.store().cart().isEmpty());
        assertEquals(0, rows(list(car, R.id.mine_car_refresh_lv)));
    }

    /** Alipay from an unpaid order; the stand-in answers unpaid, then (set by the test) paid. */
    @Test
    public void alipayShowsFailureThenSuccess() {
        MineUnPayActivity unpay = unpaid();
        ListView lv = list(unpay, R.id.mine_errand_unpay_refresh_lv);
        assertEquals(1, rows(lv));                                // 901 (902 is paid)
        View r = row(lv, 0);
        // The row shows the order total, and a title built from the goods names joined together.
        assertEquals("2300", text(r, R.id.listview_mine_unpay_money_tv));
        assertEquals("商标注册(第9类)、实用新型专利申请等", text(r, R.id.listview_mine_unpay_title_tv));
        click(r.findViewById(R.id.listview_mine_unpay_fuction_tv));
        PayDetailActivity pay = next(unpay, PayDetailActivity.class);
        assertEquals("901", pay.getIntent().getStringExtra("orderId"));
        assertEquals("0", pay.getIntent().getStringExtra("orderType"));

        // Choosing Alipay makes the pay button show the method and the 2300 total.
        click(pay.findViewById(R.id.pay_detail_pay_zfb_rl));
        assertEquals("支付宝支付2300元", text(pay, R.id.pay_detail_all_money_tv));
        // Alipay answers unpaid here, so a failure toast shows and no success dialog opens.
        click(pay.findViewById(R.id.pay_detail_all_money_tv));
        assertEquals("支付失败", toast());
        assertNull(payDialog());

        // Both the Alipay answer and the store's pay status are set to paid before paying again.
        PayTaskAnswer.paid();
        paidAtBackend("901");
        click(pay.findViewById(R.id.pay_detail_all_money_tv));
        Dialog done = payDialog();
        assertNotNull(done);
        click(done.findViewById(R.id.dialog_pay_sure_tv));
        // Confirming the success dialog closes the pay screen.
        assertTrue(pay.isFinishing());
    }

    /** WeChat pay: prepay from the backend, WeChat's answer through WXPayEntryActivity, then the order query. */
    @Test
    public void weChatPayAnswersThroughEntryActivity() {
        MineUnPayActivity unpay = unpaid();
        click(row(list(unpay, R.id.mine_errand_unpay_refresh_lv), 0).findViewById(R.id.listview_mine_unpay_fuction_tv));
        PayDetailActivity pay = next(unpay, PayDetailActivity.class);
        click(pay.findViewById(R.id.pay_detail_pay_wx_rl));
        // The WeChat prepay request leaves a prepayId on order 901 in the store. The callback
        // below must carry that id back.
        click(pay.findViewById(R.id.pay_detail_all_money_tv));
        String prepay = order("901").get("prepayId").getAsString();

        weChatAnswers(prepay);                                    // backend still says NOTPAY
        assertNull(payDialog());
        // After the store marks 901 paid, the same WeChat answer now ends in the success dialog.
        paidAtBackend("901");
        weChatAnswers(prepay);
        assertNotNull(payDialog());
    }

    /** An unpaid goods order opens its detail (with its pay button) and is deleted after the confirmation. */
    @Test
    public void unpaidOrderDetailAndDelete() {
        MineUnPayActivity unpay = unpaid();
        ListView lv = list(unpay, R.id.mine_errand_unpay_refresh_lv);
        View r = row(lv, 0);                                      // a tap on the money or the title opens the order
        // The money text does not take taps itself; the tap goes to the whole item layout, which
        // opens the order.
        assertSame(r.findViewById(R.id.unpay_item_all_ll), tapTarget(r.findViewById(R.id.listview_mine_unpay_money_tv)));
        click(tapTarget(r.findViewById(R.id.listview_mine_unpay_title_tv)));
        OrderBrandDetailActivity detail = next(unpay, OrderBrandDetailActivity.class);
        assertEquals("订单号：2024020110000901", text(detail, R.id.order_brand_detail_number_tv));
        // Unpaid orders show the pay button in their detail.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_brand_detail_pay_tv).getVisibility());
        ListView items = detail.findViewById(R.id.order_brand_detail_lv);
        assertEquals(2, items.getAdapter().getCount());
        // The detail lists the order's two goods, a trademark and then a patent, each with its own
        // type icon.
        assertEquals(R.mipmap.img_car_tye_brand, icon(items.getAdapter().getView(0, null, items), R.id.order_brand_type_logo));
        assertEquals(R.mipmap.img_car_tye_patent, icon(items.getAdapter().getView(1, null, items), R.id.order_brand_type_logo));
        click(detail.findViewById(R.id.order_brand_detail_pay_tv));
        PayDetailActivity pay = next(detail, PayDetailActivity.class);
        // Paying from the detail passes the order number on to the pay screen.
        assertEquals("2024020110000901", pay.getIntent().getStringExtra("orderNo"));

        // A new row view is built, because the list must still hold 901 here. The delete button
        // asks for confirmation first.
        click(row(lv, 0).findViewById(R.id.unpay_delete_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_errand_sure_tv));
        // Deletion sets delFlag to "1" on the order rather than removing the record, and the order
        // leaves the unpaid list.
        assertEquals("1", order("901").get("delFlag").getAsString());
        assertEquals(0, rows(lv));
    }

    /** A paid goods order, its detail without pay button, and the service timeline of its item. */
    @Test
    public void paidGoodsOrderShowsFlowTimeline() {
        MainActivity main = mine("13800138000");
        // The Mine tab's rob entry opens the paid order list.
        click(main.findViewById(R.id.tab_mine_rob_tv));
        MineAlreadyPayActivity paid = next(main, MineAlreadyPayActivity.class);
        ListView lv = list(paid, R.id.mine_errand_unpay_refresh_lv);
        // Only 902 is paid for this user. Paid rows hide the function (pay) button entirely.
        assertEquals(1, rows(lv));
        View r = row(lv, 0);
        assertEquals(View.GONE, r.findViewById(R.id.listview_mine_unpay_fuction_tv).getVisibility());
        click(r);
        OrderBrandDetailActivity detail = next(paid, OrderBrandDetailActivity.class);
        // The paid detail's pay button is INVISIBLE, not GONE, so it still takes its space.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.order_brand_detail_pay_tv).getVisibility());
        assertEquals("支付时间：2024-01-10 10:00:00", text(detail, R.id.order_brand_detail_pay_time_tv));

        ListView items = detail.findViewById(R.id.order_brand_detail_lv);
        // Tapping an item opens the flow detail. The number shown there is the item's number, with
        // its "-1" suffix.
        click(items.getAdapter().getView(0, null, items));
        FlowDetailActivity flow = next(detail, FlowDetailActivity.class);
        assertEquals("订单号：2024011010000902-1", text(flow, R.id.order_brand_detail_number_tv));
        RecyclerView trace = flow.findViewById(R.id.traceRv);
        assertEquals(2, trace.getAdapter().getItemCount());
    }

    /** A paid errand order opens the errand's detail; the agent row opens the agent's page. */
    @Test
    public void paidErrandOrderShowsErrandDetail() {
        paidErrandOrder();
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_rob_tv));
        MineAlreadyPayActivity paid = next(main, MineAlreadyPayActivity.class);
        ListView lv = list(paid, R.id.mine_errand_unpay_refresh_lv);
        // The seeded errand order 9031 comes first, then goods order 902.
        assertEquals(2, rows(lv));
        click(row(lv, 0));
        OrderErrandDetailActivity detail = next(paid, OrderErrandDetailActivity.class);
        assertEquals("实用新型专利申请", text(detail, R.id.order_errand_detail_tittle_tv));
        assertEquals("深圳市", text(detail, R.id.order_errand_detail_address_tv));
        assertEquals("张三", text(detail, R.id.order_errand_detail_employer_tv));
        assertEquals("李代理", text(detail, R.id.order_errand_detail_faci_tv));
        assertTrue(texts(detail.findViewById(R.id.order_errand_detail_faci_rl)).contains("代理人："));   // the row that opens the agent says so
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.order_errand_detail_pay_tv).getVisibility());
        click(detail.findViewById(R.id.order_errand_detail_faci_rl));
        IntentWebsActivity web = next(detail, IntentWebsActivity.class);
        // The agent page's URL carries faciId 102, the agent who took errand 803.
        assertTrue(web.getIntent().getStringExtra("url").contains("faci/faciInfo?faciId=102&"));
    }

    /** Withdrawable list and its checks, the rate form and its checks, the bank card, the records. */
    @Test
    public void withdrawalGoesToRecords() {
        // This phone number belongs to the agent whose withdrawable errands are listed.
        MainActivity main = mine("13900139000");
        click(main.findViewById(R.id.tab_mine_all_money_ll));
        BalanceActivity balance = next(main, BalanceActivity.class);
        assertFalse(balance.findViewById(R.id.mine_car_all_delete_tv).isShown());   // the money bar only
        assertEquals(1, rows(list(balance, R.id.mine_car_refresh_lv)));   // 804 (805 is being withdrawn)
        // Pressing withdraw with nothing selected gives a toast and opens nothing.
        click(balance.findViewById(R.id.mine_car_all_result_tv));
        assertEquals("请选择可提现订单！", toast());
        click(balance.findViewById(R.id.mine_car_cb));
        assertEquals("提现(1)", text(balance, R.id.mine_car_all_result_tv));
        click(balance.findViewById(R.id.mine_car_all_result_tv));
        RateActivity rate = next(balance, RateActivity.class);
        // The selected errand ids and their total go to the rate form. 800 is shown as "800.0",
        // the form of a double.
        assertEquals("804", rate.getIntent().getStringExtra("ids"));
        assertEquals("800.0", text(rate, R.id.rate_money_et));
        assertEquals("6222020000000001", text(rate, R.id.rate_number_et));  // the saved bank card

        // Clearing the name and submitting is refused with a toast naming the missing field.
        type((TextView) rate.findViewById(R.id.rate_name_et), "");
        click(rate.findViewById(R.id.rate_get_money_tv));
        assertEquals("请输入提现人姓名", toast());
        type((TextView) rate.findViewById(R.id.rate_address_et), "");
        click(rate.findViewById(R.id.img_show));                  // pick the saved card again
        // Reads the activity's private field by name, so renaming listPopupWindow breaks this
        // test. Item 0 is the saved card.
        android.widget.ListPopupWindow cards = org.robolectric.util.ReflectionHelpers.getField(rate, "listPopupWindow");
        assertTrue(cards.performItemClick(0));
        // Picking the card refills the cleared name, and also the cleared address: the stored
        // bankLocal below is filled.
        assertEquals("李代理", text(rate, R.id.rate_name_et));
        click(rate.findViewById(R.id.rate_get_money_tv));
        assertEquals("已成功提交申请", toast());
        // The new withdrawal is at the front of the store's list, with the ids, the whole-number
        // amount and the bank location.
        JsonObject w = server.store().withdrawals().get(0);
        assertEquals("804", w.get("ids").getAsString());
        assertEquals(800, w.get("optMoney").getAsInt());
        assertEquals("深圳", w.get("bankLocal").getAsString());

        // A successful submit moves on from the rate form to the expense records.
        ExpendRecordActivity records = next(rate, ExpendRecordActivity.class);
        assertEquals(2, rows(list(records, R.id.expend_record_refresh_lv)));
        View record = row(list(records, R.id.expend_record_refresh_lv), 0);
        click(record);                                               // a withdrawal shows to whom
        assertTrue(texts(record.findViewById(R.id.listview_expend_record_person_ll)).contains("李代理"));

        // Built directly rather than by navigation. 804 is now part of a withdrawal, so nothing is
        // withdrawable, and the toast differs from the one for an empty selection.
        BalanceActivity again = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        settle();
        click(again.findViewById(R.id.mine_car_all_result_tv));
        assertEquals("您没有可提现订单！", toast());
    }

    /** The finance admin marks one withdrawal paid and sends another back to the agent. */
    @Test
    public void financeAuditPaysAndRejects() {
        // A deep copy keeps the two withdrawals independent. It is inserted first, so row 0 is
        // this 1202 for errand 804, while the original 1201 covers 805.
        JsonObject second = server.store().withdrawals().get(0).deepCopy();
        second.addProperty("id", 1202);
        second.addProperty("ids", "804");
        // withdrawals() is the same "sold" collection the checks below search, since 1202 is added
        // here and found there.
        server.store().withdrawals().add(0, second);
        // This phone number is the finance admin's, whose Mine entry opens the audit list.
        MainActivity main = mine("13500135000");
        click(main.findViewById(R.id.tab_mine_publish_order_ll));
        BalanceVerifyActivity verify = next(main, BalanceVerifyActivity.class);
        ListView lv = list(verify, R.id.search_order_refresh_lv);
        assertEquals(2, rows(lv));
        View first = row(lv, 0);
        assertEquals("804", text(first, R.id.id_item_tv));
        // Unsettled withdrawals show the approve and reject buttons.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_button).getVisibility());
        assertTrue(texts(first).containsAll(Arrays.asList("通过", "驳回")));

        // Rejecting sets optStatus "2" on 1202 and removes its row, so 805 moves to row 0.
        click(first.findViewById(R.id.button_failed_tv));
        assertEquals("已通知代理人重新发起提现！", toast());
        assertEquals("2", server.store().find("sold", "id", "1202").get("optStatus").getAsString());
        assertEquals(1, rows(lv));

        View paidRow = row(lv, 0);
        assertEquals("805", text(paidRow, R.id.id_item_tv));
        // Paying sets optStatus "1" on 1201. The row stays in the list but without buttons.
        click(paidRow.findViewById(R.id.button_success_tv));
        assertEquals("打款成功", toast());
        assertEquals("1", server.store().find("sold", "id", "1201").get("optStatus").getAsString());
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.ll_button).getVisibility());
        assertFalse(texts(row(lv, 0)).contains("通过") || texts(row(lv, 0)).contains("驳回"));   // paid: no buttons
    }

    /** Each row of one withdrawal is paid on its own. */
    @Test
    public void financeAuditPaysEachRowOfAWithdrawal() {
        // 1201 now covers two errands, and the audit list shows one row for each id.
        server.store().find("sold", "id", "1201").addProperty("ids", "805,804");
        MainActivity main = mine("13500135000");
        click(main.findViewById(R.id.tab_mine_publish_order_ll));
        BalanceVerifyActivity verify = next(main, BalanceVerifyActivity.class);
        ListView lv = list(verify, R.id.search_order_refresh_lv);
        assertEquals(2, rows(lv));
        for (int i = 0; i < 2; i++) {
            click(row(lv, i).findViewById(R.id.button_success_tv));
            assertEquals("打款成功", toast());
            // Each row's buttons go away once that row is paid, without touching the other row.
            assertEquals(View.GONE, row(lv, i).findViewById(R.id.ll_button).getVisibility());
        }
        // With both rows paid, the withdrawal record is marked paid.
        assertEquals("1", server.store().find("sold", "id", "1201").get("optStatus").getAsString());
        // The agent's soldPay must end at 100: 1500 less the two amounts paid, 600 and 800 (804 is
        // the 800 errand).
        assertEquals(1500 - 600 - 800, server.store().user("102").get("soldPay").getAsInt());
    }

    /** The case admin's paid goods orders; a patent order opens the errand form prefilled. */
    @Test
    public void adminDispatchesPatentOrderAsErrand() {
        // This phone number is the case admin's. Their Mine entry opens the order search list.
        MainActivity main = mine("13700137000");
        click(main.findViewById(R.id.tab_mine_publish_order_ll));
        SearchOrderActivity search = next(main, SearchOrderActivity.class);
        assertEquals("1", text(search, R.id.search_head_title_tv));
        ListView lv = list(search, R.id.search_order_refresh_lv);
        click(row(lv, 0));
        PublishErrandActivity publish = next(search, PublishErrandActivity.class);
        // The errand form gets the item's number with its "-1" suffix, and shows the goods name
        // prefilled as the business.
        assertEquals("2024011010000902-1", publish.getIntent().getStringExtra("OrderNumber"));
        assertEquals("发明专利仅撰写", text(publish, R.id.errand_publish_ye_tv));
    }

    /** The CRM order list (nothing in the app starts it: started here as its code reads it). */
    @Test
    public void crmOrderListOpensServiceFlow() {
        // The login comes before the activity is built, because the list loads for the logged-in
        // user during setup.
        loginAs("13800138000");
        MineCrmOrderActivity crm = Robolectric.buildActivity(MineCrmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCrmOrderActivity.class)).setup().get();
        settle();
        ListView lv = list(crm, R.id.mine_errand_unpay_refresh_lv);
        // 901 unpaid in row 0, 902 paid in row 1.
        assertEquals(2, rows(lv));
        assertTrue(texts(row(lv, 0)).contains("未支付"));
        View paidRow = row(lv, 1);
        assertTrue(texts(paidRow).contains("已支付"));
        click(paidRow);
        OrderBrandDetailActivity detail = next(crm, OrderBrandDetailActivity.class);
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.order_brand_detail_pay_tv).getVisibility());
        ListView items = detail.findViewById(R.id.order_brand_detail_lv);
        click(items.getAdapter().getView(0, null, items));
        // A paid item opens the service flow screen. It lists two flow steps.
        FlowStatusActivity flow = next(detail, FlowStatusActivity.class);
        assertEquals("发明专利申请", text(flow, R.id.flow_status_title_tv));
        assertEquals(2, ((ListView) flow.findViewById(R.id.flow_status_lv)).getAdapter().getCount());

        click(row(lv, 0));                                        // 901: its goods have no flow yet
        OrderBrandDetailActivity unpaidDetail = next(crm, OrderBrandDetailActivity.class);
        ListView unpaidItems = unpaidDetail.findViewById(R.id.order_brand_detail_lv);
        click(unpaidItems.getAdapter().getView(0, null, unpaidItems));
        // The flow screen still opens for an item with no flow; it then shows a "no record" toast.
        next(unpaidDetail, FlowStatusActivity.class);
        assertEquals("暂无该订单流程记录", toast());
    }

    /** An errand priced with cents is offered for withdrawal in full, not cut to whole yuan. */
    @Test
    public void withdrawalKeepsTheCentsOfTheSelectedErrand() {
        // The price is a string with two decimals. The form shows "800.5": the trailing zero is
        // dropped, but the cents are kept, not cut to 800.
        server.store().find("errands", "errandId", "804").addProperty("price", "800.50");
        MainActivity main = mine("13900139000");
        click(main.findViewById(R.id.tab_mine_all_money_ll));
        BalanceActivity balance = next(main, BalanceActivity.class);
        click(balance.findViewById(R.id.mine_car_cb));
        click(balance.findViewById(R.id.mine_car_all_result_tv));
        RateActivity rate = next(balance, RateActivity.class);
        assertEquals("800.5", text(rate, R.id.rate_money_et));
    }

    /** A pull-up while the reload on return to the unpaid list is under way lists each order once. */
    @Test
    public void unpaidPullUpDuringReloadListsOrdersOnce() {
        MineUnPayActivity unpay = unpaid();
        ListView lv = list(unpay, R.id.mine_errand_unpay_refresh_lv);
        assertEquals(1, rows(lv));
        // Pausing and resuming the activity reloads page 1.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(unpay);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(unpay);   // reloads page 1
        PullToRefreshListView ptr = unpay.findViewById(R.id.mine_errand_unpay_refresh_lv);
        // All events share the down time t. The finger goes down near the bottom at y 2000 and
        // drags up to y 0 within 30 ms, a pull-up that asks for the next page while the reload is
        // still pending.
        long t = SystemClock.uptimeMillis();                                          // pulled up before it answers
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 1900, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 0, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 0, 0));
        // Lets both the reload and the page request answer. One row means order 901 was not listed
        // twice.
        advance(1100);
        assertEquals(1, rows(lv));
    }

    /** A withdrawable errand whose file list comes as an array, as the backend's sample shows it. */
    @Test
    public void withdrawableErrandWithAFileListIsListed() {
        // fileUrl becomes an empty JSON array. The errand must still be listed.
        server.store().find("errands", "errandId", "804").add("fileUrl", new JsonArray());
        MainActivity main = mine("13900139000");
        click(main.findViewById(R.id.tab_mine_all_money_ll));
        BalanceActivity balance = next(main, BalanceActivity.class);
        assertEquals(1, rows(list(balance, R.id.mine_car_refresh_lv)));
    }

    /** The selected total, like the row, keeps the cents of an errand priced with cents. */
    @Test
    public void withdrawableTotalKeepsTheCents() {
        server.store().find("errands", "errandId", "804").addProperty("price", "800.50");
        MainActivity main = mine("13900139000");
        click(main.findViewById(R.id.tab_mine_all_money_ll));
        BalanceActivity balance = next(main, BalanceActivity.class);
        click(balance.findViewById(R.id.mine_car_cb));
        // The footer total and the row use different yen characters (￥ and ¥), and the row adds 元.
        // The assertions copy each exactly.
        assertEquals("￥800.5", text(balance, R.id.mine_car_all_money_tv));
        assertEquals("¥800.5元", text(row(list(balance, R.id.mine_car_refresh_lv), 0), R.id.car_item_money_tv));
    }

    /** The finance admin's search lists the errands whose title holds the text. */
    @Test
    public void financeAuditSearchListsMatchingErrands() {
        // 1201 covers both errands, giving two rows. Only 804's title contains the search text.
        server.store().find("sold", "id", "1201").addProperty("ids", "805,804");
        MainActivity main = mine("13500135000");
        click(main.findViewById(R.id.tab_mine_publish_order_ll));
        BalanceVerifyActivity verify = next(main, BalanceVerifyActivity.class);
        ListView lv = list(verify, R.id.search_order_refresh_lv);
        assertEquals(2, rows(lv));
        searchFor(verify, "外观");
        assertEquals(1, rows(lv));
        assertEquals("804", text(row(lv, 0), R.id.id_item_tv));
    }

    /** The case admin's search lists the orders whose number holds the text. */
    @Test
    public void adminOrderSearchListsMatchingOrders() {
        // Once 901 is marked paid, the case admin's list holds three rows. The search narrows it
        // to the one whose number contains "0902".
        paidAtBackend("901");
        MainActivity main = mine("13700137000");
        click(main.findViewById(R.id.tab_mine_publish_order_ll));
        SearchOrderActivity search = next(main, SearchOrderActivity.class);
        ListView lv = list(search, R.id.search_order_refresh_lv);
        assertEquals(3, rows(lv));
        searchFor(search, "0902");
        assertEquals(1, rows(lv));
        assertTrue(texts(row(lv, 0)).contains("订单号：2024011010000902-1"));
    }

    /** The search on my case numbers lists the numbers that hold the text. */
    @Test
    public void caseNumberSearchListsMatchingCases() {
        // A copy of the user's first case with another case number. Only the copy's number
        // contains "0001".
        JsonObject other = server.store().list("userCases").get(0).deepCopy();
        other.addProperty("caseRefer", "HG2024000001");
        server.store().list("userCases").add(other);
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tab_mine_case_no_ll));
        MineCaseNoActivity cases = next(main, MineCaseNoActivity.class);
        ListView lv = list(cases, R.id.search_order_refresh_lv);
        assertEquals(2, rows(lv));
        searchFor(cases, "0001");
        assertEquals(1, rows(lv));
        assertTrue(texts(row(lv, 0)).contains("案件号：HG2024000001"));
    }
}
