/*
 * Shows a three-level picker built from dictionary entries fetched from the server, then opens the
 * publish screen with the chosen entries. Top-level entries fill the first list, the selected
 * entry's child dict fills the second, and the selected child's child list fills the third. The
 * three position fields are shared by the click listeners and the submit handler, and each bean's
 * check flag is set so that exactly one row per level is checked. Data arrives asynchronously from
 * getInfo, so the list stays null and the list views have no adapter until the response is
 * handled.
 */
package com.bravidor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravidor.R;
import com.bravidor.adapter.OhterOneAdapter;
import com.bravidor.adapter.OhterThreeAdapter;
import com.bravidor.adapter.OhterTwoAdapter;
import com.bravidor.base.BaseFragment;
import com.bravidor.bean.ErrandOtherEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.ui.activity.LoginActivity;
import com.bravidor.ui.activity.PublishErrandActivity;
import com.bravidor.util.CLog;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

public class OtherPublishErrandFragment extends BaseFragment {

    /**
     * Set only in the submit handler. It depends solely on which top-level row is selected.
     */
    private String AddressCode = "";
    private String AddressName = "";

    /**
     * Code and name of the selected top-level entry, read on submit.
     */
    private String YeCode = "";
    private String YeName = "";

    /**
     * Code and name of the selected second-level entry. Both are reset to empty when the selected
     * top-level entry has no children.
     */
    private String TypeCode = "";
    private String TypeName = "";

    /**
     * Code and name of the selected third-level entry. Both are empty when the selected
     * second-level entry has no child list.
     */
    private String BusinessCode = "";
    private String BusinessName = "";

    private OhterOneAdapter oneAdapter;
    private OhterTwoAdapter twoAdapter;
    private OhterThreeAdapter threeAdapter;

    /**
     * Null until a successful response arrives. Otherwise it is the filtered server body, and its
     * beans' check flags are changed in place by the listeners.
     */
    private List<ErrandOtherEntity.BodyBean> otherBeanList;


    /**
     * Indices into the three levels. Changing a level resets the levels below it to 0, which
     * matches the first child that the listeners and getInfo mark as checked.
     */
    private int onePosition = 0;
    private int twoPosition = 0;
    private int threePosition = 0;

    /**
     * Obtained in onViewCreated and released in onDestroyView.
     */
    private Unbinder mUnBinder;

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

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The view is not attached here, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_publish_errand, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initView, because initView sets listeners on the bound list
        // views.
        mUnBinder = ButterKnife.bind(this, view);
        initView();
    }


    private void initView() {

        // The request is only enqueued here, so listeners are registered before any data exists.
        // The lists have no rows to click until the response installs adapters.
        getInfo();

        otherOneLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // The lower levels are reset because a new child list is about to be shown. A
                // leftover twoPosition of 3 could otherwise point past a child list of size 2.
                onePosition = position;
                twoPosition = 0;
                threePosition = 0;

                // Exactly one row is checked. For example, with position 2 of 4 rows, only index 2
                // gets true.
                for (int i = 0; i < otherBeanList.size(); i++) {
                    if (i == position) {
                        otherBeanList.get(i).setCheck(true);
                    } else {
                        otherBeanList.get(i).setCheck(false);
                    }
                }
                oneAdapter.notifyDataSetChanged();

                // When the clicked entry has no child dict, the second and third lists are left as
                // they are.
                if (otherBeanList.get(onePosition) != null && otherBeanList.get(onePosition).getListChildDict() != null) {
                    if (!otherBeanList.get(onePosition).getListChildDict().isEmpty()) {
                        // The first child is checked to match twoPosition, which was just reset to
                        // 0.
                        for (int j = 0; j < otherBeanList.get(onePosition).getListChildDict().size(); j++) {
                            if (j == 0) {
                                otherBeanList.get(onePosition).getListChildDict().get(j).setCheck(true);
                            } else {
                                otherBeanList.get(onePosition).getListChildDict().get(j).setCheck(false);
                            }
                        }
                    }
                    // A new adapter is created for the new child list instead of updating the old
                    // adapter's data.
                    twoAdapter = new OhterTwoAdapter(getActivity(), otherBeanList.get(onePosition).getListChildDict());
                    otherTwoLv.setAdapter(twoAdapter);

                    // The third list is filled from the first child, because twoPosition is 0
                    // here. When that child has no child list, the third list is cleared.
                    if (!otherBeanList.get(onePosition).getListChildDict().isEmpty()
                            && otherBeanList.get(onePosition).getListChildDict().get(twoPosition) != null
                            && otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild() != null) {

                        if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                            for (int h = 0; h < otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); h++) {
                                if (h == 0) {
                                    otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(h).setCheck(true);
                                } else {
                                    otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(h).setCheck(false);
                                }
                            }
                        }
                        threeAdapter = new OhterThreeAdapter(getActivity(), otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                        otherThreeLv.setAdapter(threeAdapter);
                    } else {
                        // Setting a null adapter removes all rows, so nothing stale can be clicked
                        // at the third level.
                        otherThreeLv.setAdapter(null);
                    }
                }
            }
        });

        otherTwoLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                twoPosition = position;
                threePosition = 0;

                // This relies on the second list only ever being filled from this same child dict,
                // so position is a valid index into it.
                for (int i = 0; i < otherBeanList.get(onePosition).getListChildDict().size(); i++) {
                    if (i == position) {
                        otherBeanList.get(onePosition).getListChildDict().get(i).setCheck(true);
                    } else {
                        otherBeanList.get(onePosition).getListChildDict().get(i).setCheck(false);
                    }
                }
                twoAdapter.notifyDataSetChanged();

                // Refreshes the third level the same way the first-level click does, but from the
                // newly clicked child.
                if (otherBeanList.get(onePosition).getListChildDict().get(twoPosition) != null
                        && otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild() != null) {

                    if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                        for (int h = 0; h < otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); h++) {
                            if (h == 0) {
                                otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(h).setCheck(true);
                            } else {
                                otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(h).setCheck(false);
                            }
                        }
                    }

                    threeAdapter = new OhterThreeAdapter(getActivity(), otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                    otherThreeLv.setAdapter(threeAdapter);
                } else {
                    otherThreeLv.setAdapter(null);
                }
            }
        });

        otherThreeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                // The third level has no children, so only the index and check flags change.
                threePosition = position;

                for (int i = 0; i < otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().size(); i++) {
                    if (i == position) {
                        otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(i).setCheck(true);
                    } else {
                        otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(i).setCheck(false);
                    }
                }
                threeAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null. The getInfo callback can still arrive
        // afterwards, which is why it null-checks each list view before setting an adapter.
        mUnBinder.unbind();
    }

    /**
     * Returns true only when the first top-level entry has a child at the given index and that
     * child's child list is non-null. For example, with a child dict of size 2, index 2 gives
     * false.
     */
    private boolean hasChildList(final int index) {
        return otherBeanList != null && !otherBeanList.isEmpty() && otherBeanList.get(0) != null
                && otherBeanList.get(0).getListChildDict() != null
                && otherBeanList.get(0).getListChildDict().size() > index
                && otherBeanList.get(0).getListChildDict().get(index) != null
                && otherBeanList.get(0).getListChildDict().get(index).getListChild() != null;
    }

    /**
     * 加载OtherBean
     */
    private void getInfo() {

        // Asynchronous: the callback runs later, possibly after the view has been destroyed.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).errandOther().enqueue(new BeanCallback<ErrandOtherEntity>() {
            @Override
            public void onResponse(ErrandOtherEntity result, int code, String msg) {

                // A null result or body leaves otherBeanList untouched, so it stays null on the
                // first load.
                if (result != null && result.getBody() != null) {

                    otherBeanList = result.getBody();

                    if (otherBeanList != null && !otherBeanList.isEmpty()) {

                        // Removal goes through the iterator so the list can shrink during
                        // iteration. Entries whose code matches one of the three listed values are
                        // dropped, which shifts the positions of later entries.
                        for (Iterator<ErrandOtherEntity.BodyBean> iterator = otherBeanList.iterator(); iterator.hasNext(); ) {
                            ErrandOtherEntity.BodyBean bean = iterator.next();
                            if (bean.getDictionaryCode().equals("YWLX02-03") || bean.getDictionaryCode().equals("YWLX02-09")
                                    || bean.getDictionaryCode().equals("YWLX02-10")) {
                                iterator.remove();
                            }
                        }

                    }

                    // Where the first entry has any of its first three children with a child list,
                    // entries named exactly "OA答复" are taken out of it before display.
                    for (int i = 0; hasChildList(0) && i < otherBeanList.get(0).getListChildDict().get(0).getListChild().size(); i++) {

                        // The three loops below filter the first three children of the first entry
                        // in the same way, and hasChildList is rechecked on each pass.
                        if (otherBeanList.get(0).getListChildDict().get(0).getListChild().get(i).getDictionaryName().equals("OA答复")) {
                            // The decrement makes the next pass look at the element that shifted
                            // into slot i. For example, with [A, X, X, B] where both X match: i=1
                            // removes one X, i returns to 1, the second X is removed, and then B
                            // is checked.
                            otherBeanList.get(0).getListChildDict().get(0).getListChild().remove(i--);
                        }
                    }

                    for (int i = 0; hasChildList(1) && i < otherBeanList.get(0).getListChildDict().get(1).getListChild().size(); i++) {

                        if (otherBeanList.get(0).getListChildDict().get(1).getListChild().get(i).getDictionaryName().equals("OA答复")) {
                            otherBeanList.get(0).getListChildDict().get(1).getListChild().remove(i--);
                        }
                    }

                    for (int i = 0; hasChildList(2) && i < otherBeanList.get(0).getListChildDict().get(2).getListChild().size(); i++) {

                        if (otherBeanList.get(0).getListChildDict().get(2).getListChild().get(i).getDictionaryName().equals("OA答复")) {
                            otherBeanList.get(0).getListChildDict().get(2).getListChild().remove(i--);
                        }
                    }

                    // Rechecked because the code filter may have removed every entry.
                    if (!otherBeanList.isEmpty()) {
                        // Checks the first top-level row, matching onePosition, which is still 0
                        // because no row could be clicked before now.
                        otherBeanList.get(0).setCheck(true);

                        oneAdapter = new OhterOneAdapter(getActivity(), otherBeanList);
                        // The view may already be unbound if the response arrived late.
                        if (otherOneLv != null) {
                            otherOneLv.setAdapter(oneAdapter);
                        }


                        // onePosition and twoPosition are both 0 at this point, so index 0 and the
                        // position fields refer to the same first entries.
                        if (otherBeanList.get(onePosition) != null && otherBeanList.get(onePosition).getListChildDict() != null) {
                            if (!otherBeanList.get(0).getListChildDict().isEmpty()) {
                                otherBeanList.get(0).getListChildDict().get(0).setCheck(true);
                            }
                            twoAdapter = new OhterTwoAdapter(getActivity(), otherBeanList.get(onePosition).getListChildDict());
                            if (otherTwoLv != null) {
                                otherTwoLv.setAdapter(twoAdapter);
                            }

                            // The third list is only installed when the first child has a child
                            // list. Otherwise the third list keeps no adapter.
                            if (!otherBeanList.get(onePosition).getListChildDict().isEmpty()
                                    && otherBeanList.get(onePosition).getListChildDict().get(twoPosition) != null
                                    && otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild() != null) {
                                if (!otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                                    otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().get(0).setCheck(true);
                                }
                                threeAdapter = new OhterThreeAdapter(getActivity(), otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild());
                                if (otherThreeLv != null) {
                                    otherThreeLv.setAdapter(threeAdapter);
                                }
                            }
                        }
                    }
                }
            }

            // Nothing is done on failure. otherBeanList stays as it was, so the submit handler's
            // empty check reports the problem.
            @Override
            public void onResponseFail(Call<ErrandOtherEntity> call, Throwable t) {

            }
        });
    }


    @OnClick(R.id.other_submit_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.other_submit_tv:

                // Either no response has arrived yet, the request failed, or no entry was left
                // after the filter. In each case there is nothing to read positions from.
                if (otherBeanList == null || otherBeanList.isEmpty()) {
                    ToastUtil.showToastShortMiddle("暂无网络，请稍候再试");
                    return;
                }

                // With no user, the login screen opens with "Login" set to 1, and the selection is
                // not read.
                if (MyApplication.getUser_2() == null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("Login", 1);
                    startActivity(intent);
                    return;
                }

                YeCode = otherBeanList.get(onePosition).getDictionaryCode();
                YeName = otherBeanList.get(onePosition).getDictionaryName();
                if (otherBeanList.get(onePosition).getListChildDict() != null
                        && !otherBeanList.get(onePosition).getListChildDict().isEmpty()) {
                    // twoPosition indexes this same child dict, because a first-level click resets
                    // it to 0 before the second list is rebuilt.
                    TypeCode = otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getDictionaryCode();
                    TypeName = otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getDictionaryName();
                } else {
                    TypeCode = "";
                    TypeName = "";
                }

                if (otherBeanList.get(onePosition).getListChildDict() != null
                        && !otherBeanList.get(onePosition).getListChildDict().isEmpty()
                        && otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild() != null
                        && !otherBeanList.get(onePosition).getListChildDict().get(twoPosition).getListChild().isEmpty()) {
                    // threePosition is reset to 0 on every higher-level click, so it indexes the
                    // third list that is currently shown.
                    BusinessCode = otherBeanList.get(onePosition).getListChildDict()
                            .get(twoPosition).getListChild().get(threePosition).getDictionaryCode();
                    BusinessName = otherBeanList.get(onePosition).getListChildDict()
                            .get(twoPosition).getListChild().get(threePosition).getDictionaryName();
                } else {
                    BusinessCode = "";
                    BusinessName = "";
                }


                // 第四项为国际, 其余为国内
                if (onePosition == 3) {
                    // Positions are counted after the code filter, so "fourth" means the fourth
                    // entry that remains.
                    AddressCode = "FOREIGN";
                    AddressName = "国际";
                } else {
                    AddressCode = "CHN";
                    AddressName = "国内";
                }


                // Logs the six resolved pairs on one message before launching.
                CLog.e("AA", AddressCode + "==" + AddressName + "\n" + YeCode + "==" + YeName + "\n" + TypeCode + "==" +
                        TypeName + "\n" + BusinessCode + "==" + BusinessName);

                Intent intent = new Intent(getActivity(), PublishErrandActivity.class);
                intent.putExtra("AddressCode", AddressCode);
                intent.putExtra("AddressName", AddressName);
                intent.putExtra("from", "Other");

                //是否是专利事务
                if (YeName.equals("专利")) {
                    // Set only when the top-level name equals "专利" exactly.
                    intent.putExtra("isPatent", true);
                } else {
                    intent.putExtra("isPatent", false);
                }

                // The most specific non-empty level becomes the business, and its parent becomes
                // the type. For example, with top A, second B and third C, the extras are business
                // C and type B. With no third level they are business B and type A. With neither,
                // both are A.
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

                // Launches only when ToolUtil.isFastDoubleClickPublish returns false. The result
                // comes back with request code 103.
                if (!ToolUtil.isFastDoubleClickPublish()) {
                    startActivityForResult(intent, 103);
                }
                break;

            default:
                break;
        }
    }
}
