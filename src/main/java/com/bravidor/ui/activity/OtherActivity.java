/*
 * Shows a three-level selection list loaded from the server and passes the chosen codes and names
 * on to PublishErrandActivity. initView starts getInfo, which fetches the tree once, removes some
 * entries, and installs adapters with the first row checked at each level. The three item-click
 * listeners keep the check flags and the positions onePosition, twoPosition and threePosition in
 * step; a click on an upper level resets every lower level to its first row. On submit,
 * onViewClicked reads those positions back from the shared otherBeanList to fill the intent
 * extras. The activity registers with EventBus in initView, unregisters in onDestroy, and finishes
 * on a CloseOtherEvent.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.adapter.OhterOneAdapter;
import com.bravidor.adapter.OhterThreeAdapter;
import com.bravidor.adapter.OhterTwoAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.ErrandOtherEntity;
import com.bravidor.event.CloseOtherEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.CLog;
import com.bravidor.util.CustomWaitDialog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class OtherActivity extends BaseActivity {

    @BindView(R.id.other_back_iv)
    ImageView otherBackIv;
    @BindView(R.id.other_head_Iv)
    ImageView otherHeadIv;
    @BindView(R.id.other_one_lv)
    ListView otherOneLv;
    @BindView(R.id.other_two_lv)
    ListView otherTwoLv;
    @BindView(R.id.other_three_lv)
    ListView otherThreeLv;
    @BindView(R.id.other_submit_tv)
    TextView otherSubmitTv;
    /**
     * Tree of top-level entries: each holds a second level (getListChildDict), whose entries hold
     * a third level (getListChild). It stays null until a response with a body arrives. The
     * adapters are built over these same lists, so setCheck calls here change what the rows show
     * after notifyDataSetChanged.
     */
    private List<ErrandOtherEntity.BodyBean> otherBeanList;
    private OhterOneAdapter oneAdapter;
    private OhterTwoAdapter twoAdapter;
    private OhterThreeAdapter threeAdapter;
    /**
     * These code and name fields are written only when submit is pressed, from the current
     * positions, and are then copied into the intent extras.
     */
    private String AddressCode = "";
    private String AddressName = "";
    private String YeCode = "";
    private String YeName = "";
    private String TypeCode = "";
    private String TypeName = "";
    private String BusinessCode = "";
    private String BusinessName = "";
    /**
     * Indexes into the first, second and third levels of otherBeanList. They start at 0 to match
     * the first row that getInfo checks at each level, so a submit with no clicks reads those
     * rows.
     */
    private int onePosition = 0;
    private int twoPosition = 0;
    private int threePosition = 0;
    /**
     * Read from the launching intent's "OrderNumber" extra and forwarded unchanged to
     * PublishErrandActivity.
     */
    private String orderNum = "";


    @Override
    public int getViewId() {
        return R.layout.activity_other;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy, so the CloseOtherEvent subscriber receives events
        // only while this activity exists.
        EventBus.getDefault().register(this);
        initSystemBarTint(true);
        orderNum = getIntent().getStringExtra("OrderNumber");
        // The request is asynchronous. The listeners below are attached at once, but they can only
        // fire after the response fills the lists with rows.
        getInfo();
        otherOneLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen top-level row becomes the only checked one. Its first second-level
                // row and that row's first third-level row are then selected, and both lower
                // adapters are rebuilt over the new lists.
                onePosition = i;
                twoPosition = 0;
                threePosition = 0;
                for (int j = 0; j < otherBeanList.size(); j++) {
                    if (j == i) {
                        otherBeanList.get(j).setCheck(true);
                    } else {
                        otherBeanList.get(j).setCheck(false);
                    }
                }
                oneAdapter.notifyDataSetChanged();
                if (otherBeanList.get(onePosition) != null) {
                    if (otherBeanList.get(onePosition).getListChildDict() != null) {
                        if (!otherBeanList.get(onePosition).getListChildDict().isEmpty()) {
                            // Example: a second level of three entries ends with checks true,
                            // false, false, which matches twoPosition reset to 0.
                            for (int b = 0; b < otherBeanList.get(onePosition).getListChildDict().size(); b++) {
                                if (b == 0) {
                                    otherBeanList.get(onePosition).getListChildDict().get(b).setCheck(true);
                                } else {
                                    otherBeanList.get(onePosition).getListChildDict().get(b).setCheck(false);
                                }
                            }
                        }
                        // A new adapter is created rather than notifying the old one, because the
                        // second list now shows a different underlying list.
                        twoAdapter = new OhterTwoAdapter(OtherActivity.this, otherBeanList.get(onePosition).getListChildDict());
                        otherTwoLv.setAdapter(twoAdapter);
                        if (otherBeanList.get(onePosition).getListChildDict().size() > 0) {
                            // twoPosition was reset to 0 above, so this reads the first
                            // second-level entry, which is guarded by the size > 0 check.
                            if (otherBeanList.get(onePosition).getListChildDict().get(twoPosition) != null) {
                                if (otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild()!=null){
                                    if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                                        for (int g = 0; g < otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); g++) {
                                            if (g == 0) {
                                                otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(g).setCheck(true);
                                            } else {
                                                otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(g).setCheck(false);
                                            }
                                        }
                                    }
                                    threeAdapter = new OhterThreeAdapter(OtherActivity.this, otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                                    otherThreeLv.setAdapter(threeAdapter);
                                } else {
                                    // When the first second-level entry has a null third level, an
                                    // empty adapter is installed so that no rows from the previous
                                    // branch stay visible.
                                    threeAdapter = new OhterThreeAdapter(OtherActivity.this, new ArrayList<>());
                                    otherThreeLv.setAdapter(threeAdapter);
                                }
                            }
                        }
                    }
                }
                // This clears the third list (and, for a null list, the second) when the chosen
                // entry has no second-level entries. Otherwise rows from the previously selected
                // branch would stay visible.
                if (otherBeanList.get(onePosition).getListChildDict() == null) {
                    twoAdapter = new OhterTwoAdapter(OtherActivity.this, new ArrayList<>());
                    otherTwoLv.setAdapter(twoAdapter);
                }
                if (otherBeanList.get(onePosition).getListChildDict() == null || otherBeanList.get(onePosition).getListChildDict().size() == 0) {
                    threeAdapter = new OhterThreeAdapter(OtherActivity.this, new ArrayList<>());
                    otherThreeLv.setAdapter(threeAdapter);
                }
            }
        });


        otherTwoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows in the second list come from the current top-level entry's list, so i
                // indexes that list directly. The third level falls back to its first row.
                twoPosition = i;
                threePosition = 0;
                // Only one entry stays checked. For example, clicking row 2 of four leaves the
                // checks false, false, true, false.
                for (int j = 0; j < otherBeanList.get(onePosition).getListChildDict().size(); j++) {
                    if (j == i) {
                        otherBeanList.get(onePosition).getListChildDict().get(j).setCheck(true);
                    } else {
                        otherBeanList.get(onePosition).getListChildDict().get(j).setCheck(false);
                    }
                }
                twoAdapter.notifyDataSetChanged();
                if (otherBeanList.get(onePosition).getListChildDict().get(twoPosition) != null) {

                    if (otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild()!=null) {
                        if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                            for (int g = 0; g < otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); g++) {
                                if (g == 0) {
                                    otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(g).setCheck(true);
                                } else {
                                    otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(g).setCheck(false);
                                }
                            }
                        }
                        // The third adapter is rebuilt over the clicked entry's own list, whose
                        // first row was just checked.
                        threeAdapter = new OhterThreeAdapter(OtherActivity.this, otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                        otherThreeLv.setAdapter(threeAdapter);
                    } else {
                        // A null third level gives an empty list, so the rows of the previously
                        // clicked entry are cleared.
                        threeAdapter = new OhterThreeAdapter(OtherActivity.this, new ArrayList<>());
                        otherThreeLv.setAdapter(threeAdapter);
                    }
                }
            }
        });

        otherThreeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the check flags and threePosition change here. There is no deeper level to
                // rebuild, and submit reads threePosition later.
                threePosition = i;
                for (int g = 0; g < otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); g++) {
                    if (g == i) {
                        otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(g).setCheck(true);
                    } else {
                        otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(g).setCheck(false);
                    }
                }
                threeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Returns true only when the first top-level entry has a second-level entry at index whose
     * third-level list is non-null. Each condition is tested before the next dereference, so a
     * null or short list yields false instead of an exception. It always looks at entry 0,
     * whatever onePosition is.
     */
    private boolean hasChildList(final int index) {
        return otherBeanList != null && !otherBeanList.isEmpty() && otherBeanList.get(0) != null
                && otherBeanList.get(0).getListChildDict() != null
                && otherBeanList.get(0).getListChildDict().size() > index
                && otherBeanList.get(0).getListChildDict().get(index) != null
                && otherBeanList.get(0).getListChildDict().get(index).getListChild() != null;
    }

    private void getInfo() {
        // The dialog is dismissed in both the success callback and the failure callback, so it
        // closes whatever the outcome.
        final CustomWaitDialog dialog = new CustomWaitDialog(this, true);
        dialog.show();
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).errandOther().enqueue(new BeanCallback<ErrandOtherEntity>() {
            @Override
            public void onResponse(ErrandOtherEntity entity, int code, final String msg) {
                dialog.dismiss();
                if (entity != null) {
                    if (entity.getBody() != null) {
                        // The server's list is used in place, so the removals below change the
                        // very lists that the adapters later show.
                        otherBeanList = entity.getBody();
                        if (otherBeanList != null) {
                            if (!otherBeanList.isEmpty()) {
                                // Drop business types that are not offered on this screen
                                for (Iterator<ErrandOtherEntity.BodyBean> it = otherBeanList.iterator(); it.hasNext(); ) {
                                    ErrandOtherEntity.BodyBean o = it.next();
                                    // Matching is by exact dictionary code. Removing entries
                                    // shifts the later ones left, so onePosition, and the index 3
                                    // tested on submit, count only the entries that remain.
                                    if (o.getDictionaryCode().equals("YWLX02-03")||o.getDictionaryCode().equals("YWLX02-09")||o.getDictionaryCode().equals("YWLX02-10")) {
                                        // The iterator's own remove lets the loop drop entries
                                        // while it walks the list, where List.remove inside the
                                        // iteration would throw ConcurrentModificationException.
                                        it.remove();
                                    }
                                }
                            }
                        }
                        // Where the first top-level entry, after filtering, has any of its first
                        // three second-level entries with a child list, entries named exactly
                        // "OA答复" are removed from it.
                        for (int y = 0; hasChildList(0) && y < otherBeanList.get(0).getListChildDict().get(0).getListChild().size(); y++) {
                            if (otherBeanList.get(0).getListChildDict().get(0).getListChild().get(y).getDictionaryName().equals("OA答复")) {
                                // remove(y--) steps the index back, so the element that slid into
                                // slot y is tested next. Example: [A, X, X, B] with both X
                                // matching: at y=1 the first X is removed and y drops to 0, then
                                // the loop raises it to 1 and removes the second X, leaving [A,
                                // B].
                                otherBeanList.get(0).getListChildDict().get(0).getListChild().remove(y--);
                            }
                        }
                        // The same pass runs for second-level index 1. hasChildList is evaluated
                        // again on every iteration, so the bound follows the shrinking list.
                        for (int t = 0; hasChildList(1) && t < otherBeanList.get(0).getListChildDict().get(1).getListChild().size(); t++) {
                            if (otherBeanList.get(0).getListChildDict().get(1).getListChild().get(t).getDictionaryName().equals("OA答复")) {
                                otherBeanList.get(0).getListChildDict().get(1).getListChild().remove(t--);
                            }
                        }

                        for (int j = 0; hasChildList(2) && j < otherBeanList.get(0).getListChildDict().get(2).getListChild().size(); j++) {
                            if (otherBeanList.get(0).getListChildDict().get(2).getListChild().get(j).getDictionaryName().equals("OA答复")) {
                                otherBeanList.get(0).getListChildDict().get(2).getListChild().remove(j--);
                            }
                        }

                        if (!otherBeanList.isEmpty()) {
                            // Checking the first row at each level here matches the zero starting
                            // positions, so what is shown checked is what submit would send.
                            otherBeanList.get(0).setCheck(true);

                            oneAdapter = new OhterOneAdapter(OtherActivity.this, otherBeanList);
                            if (otherOneLv != null) {
                                otherOneLv.setAdapter(oneAdapter);
                            }

                            if (otherBeanList.get(onePosition) != null) {
                                if (otherBeanList.get(onePosition).getListChildDict() != null) {
                                    if (!otherBeanList.get(0).getListChildDict().isEmpty()) {
                                        otherBeanList.get(0).getListChildDict().get(0).setCheck(true);
                                    }

                                    twoAdapter = new OhterTwoAdapter(OtherActivity.this, otherBeanList.get(onePosition).getListChildDict());
                                    if (otherTwoLv != null) {
                                        otherTwoLv.setAdapter(twoAdapter);
                                    }

                                    // When the second level is empty, or its first entry is null,
                                    // no third adapter is set, and the third list stays without
                                    // rows.
                                    if (!otherBeanList.get(onePosition).getListChildDict().isEmpty() && otherBeanList.get(onePosition).getListChildDict().get(twoPosition) != null) {
                                        if (otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild() != null) {
                                            if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                                                otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(0).setCheck(true);
                                            }
                                            threeAdapter = new OhterThreeAdapter(OtherActivity.this, otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                                            if (otherThreeLv != null) {
                                                otherThreeLv.setAdapter(threeAdapter);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onResponseFail(Call<ErrandOtherEntity> call, Throwable t) {
                // Nothing is retried or shown. otherBeanList keeps whatever value it had, so after
                // a failed first load submit falls into the toast branch.
                dialog.dismiss();
            }
        });

    }

    @OnClick({R.id.other_back_iv, R.id.other_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other_back_iv:
                finish();
                break;
            case R.id.other_submit_tv:
                // otherBeanList stays null until a response with a body arrives, and is empty when
                // no entry was left after the filter. This message therefore appears while
                // loading, after a failed request and for an empty list.
                if (otherBeanList == null || otherBeanList.isEmpty()) {
                    ToastUtil.showToastShortMiddle("暂无网络，请稍候再试");
                } else {
                    // With no user returned by MyApplication.getUser_2, the login screen opens
                    // with extra Login=1 and no selection is sent on.
                    if (MyApplication.getUser_2() == null) {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.putExtra("Login", 1);
                        startActivity(intent);
                    } else {
                        YeCode = otherBeanList.get(onePosition).getDictionaryCode();
                        YeName = otherBeanList.get(onePosition).getDictionaryName();
                        // TypeCode and TypeName stay empty when the chosen top-level entry has no
                        // second level. Otherwise they come from the second-level entry at
                        // twoPosition.
                        TypeCode = otherBeanList.get(onePosition).getListChildDict() == null || otherBeanList.get(onePosition).getListChildDict().isEmpty() ? "" : otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getDictionaryCode();
                        TypeName = otherBeanList.get(onePosition).getListChildDict() == null || otherBeanList.get(onePosition).getListChildDict().isEmpty() ? "" : otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getDictionaryName();
                        // BusinessCode and BusinessName come from the third-level row at
                        // threePosition only when that list exists and has rows. In every other
                        // case they are empty.
                        if (otherBeanList.get(onePosition).getListChildDict() != null && !otherBeanList.get(onePosition).getListChildDict().isEmpty() && otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild() != null) {
                            if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                                BusinessCode = otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(threePosition).getDictionaryCode();
                                BusinessName = otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(threePosition).getDictionaryName();
                            } else {
                                BusinessCode = "";
                                BusinessName = "";
                            }
                        } else {
                            BusinessCode = "";
                            BusinessName = "";
                        }
                        // The fourth top-level entry is the international one
                        if (onePosition == 3) {
                            // Every index other than 3 maps to the CHN code and its name.
                            AddressCode = "FOREIGN";
                            AddressName = "国际";
                        } else {
                            AddressCode = "CHN";
                            AddressName = "国内";
                        }
                        CLog.e("AA", AddressCode + "==" + AddressName + "\n" + YeCode + "==" + YeName + "\n" + TypeCode + "==" + TypeName + "\n" + BusinessCode + "==" + BusinessName);
                        Intent intent = new Intent(this, PublishErrandActivity.class);
                        intent.putExtra("OrderNumber", orderNum);
                        intent.putExtra("AddressCode", AddressCode);
                        intent.putExtra("AddressName", AddressName);
                        // isPatent is true only when the top-level name equals this literal
                        // exactly. For any other name the extra is false.
                        if (YeName.equals("专利")) {
                            intent.putExtra("isPatent", true);
                        } else {
                            intent.putExtra("isPatent", false);
                        }
                        // BusinessCode carries the deepest non-empty code, and TypeCode carries
                        // the next non-empty one above it; when only the top level is set, its
                        // code fills both. Example: top Y and second T with no third gives
                        // BusinessCode=T and TypeCode=Y, while Y, T and B give BusinessCode=B and
                        // TypeCode=T. Empty here means equal to "".
                        if (BusinessCode.equals("")) {
                            if (TypeCode.equals("")) {
                                intent.putExtra("BusinessCode", YeCode);
                                intent.putExtra("BusinessName", YeName);
                                intent.putExtra("TypeCode", YeCode);
                                intent.putExtra("TypeName", YeName);
                            } else {
                                intent.putExtra("BusinessCode", TypeCode);
                                intent.putExtra("BusinessName", TypeName);
                                intent.putExtra("TypeCode", YeCode);
                                intent.putExtra("TypeName", YeName);
                            }
                        } else {
                            if (TypeCode.equals("")) {
                                intent.putExtra("BusinessCode", BusinessCode);
                                intent.putExtra("BusinessName", BusinessName);
                                intent.putExtra("TypeCode", YeCode);
                                intent.putExtra("TypeName", YeName);
                            } else {
                                intent.putExtra("BusinessCode", BusinessCode);
                                intent.putExtra("BusinessName", BusinessName);
                                intent.putExtra("TypeCode", TypeCode);
                                intent.putExtra("TypeName", TypeName);
                            }
                        }
                        // The extras include the order number, the address pair, isPatent, and the
                        // business and type pairs chosen above.
                        startActivityForResult(intent, 103);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void CloseOtherEvent(CloseOtherEvent closeOtherEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the default bus would keep a reference to the finished activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
