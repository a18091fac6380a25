/*
 * Shows one errand passed in the launching Intent under "errand" and lets the user append progress
 * records to it. initView calls getData, which fills the detail views from the ErrandEntity,
 * switches the two add buttons on or off from its reply flag, and scrolls to the bottom. Clicks go
 * through onViewClicked, which either opens the date picker that fills endTimeTv or posts a record
 * through addErrandRecord. A type 2 record then chains into robErrand, which disables both buttons
 * and posts a RefreshRobListEvent on the default EventBus. dataInfo is the state that the add
 * paths and robErrand all read.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.bean.VerifyPhoneEntity;
import com.bravidor.event.RefreshRobListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class DealProgressActivity extends BaseActivity {

    @BindView(R.id.mine_publish_detail_back_iv)
    ImageView errandDetailBackIv;
    @BindView(R.id.mine_publish_detail_zx_iv)
    ImageView errandDetailZxIv;
    @BindView(R.id.mine_publish_detail_tittle_tv)
    TextView errandDetailTittleTv;
    @BindView(R.id.mine_publish_detail_money_tv)
    TextView errandDetailMoneyTv;
    @BindView(R.id.mine_publish_detail_get_tv)
    TextView errandDetailGetTv;
    @BindView(R.id.mine_publish_detail_employer_tv)
    TextView errandDetailEmployerTv;
    @BindView(R.id.mine_publish_detail_address_tv)
    TextView errandDetailAddressTv;
    @BindView(R.id.mine_publish_detail_time_tv)
    TextView errandDetailTimeTv;
    @BindView(R.id.mine_publish_detail_type_tv)
    TextView errandDetailTypeTv;
    @BindView(R.id.mine_publish_detail_business_tv)
    TextView errandDetailBusinessTv;
    @BindView(R.id.mine_publish_detail_classify_tv)
    TextView errandDetailClassifyTv;
    @BindView(R.id.mine_publish_detail_message_tv)
    TextView errandDetailMessageTv;

    /**
     * The id ends in "_state_et", but the view is bound as a TextView and shows the errand's
     * status name.
     */
    @BindView(R.id.mine_publish_detail_state_et)
    TextView stateTv;

    /**
     * Holds the date chosen in the picker. An empty text means no date has been chosen, which
     * blocks a type 1 record.
     */
    @BindView(R.id.mine_publish_detail_finish_time_tv)
    TextView endTimeTv;
    @BindView(R.id.mine_publish_detail_finish_times_rl)
    RelativeLayout endTimeRl;

    /**
     * Remark for the next record. The finish button replaces an empty remark with a fixed text,
     * while the add button refuses it.
     */
    @BindView(R.id.mine_publish_detail_remark_tv)
    TextView remarkTv;

    /**
     * Both add buttons are enabled or disabled together, by getData from the reply flag and by
     * robErrand after a finish.
     */
    @BindView(R.id.mine_publish_detail_add_tv)
    TextView addTv;
    @BindView(R.id.mine_publish_detail_add_finish_tv)
    TextView addFimishTv;
    @BindView(R.id.mine_publish_detail_sv)
    ScrollView queryProgressSv;

    /**
     * Set only in getData, from the "errand" extra. It stays null when the Intent has no such
     * extra.
     */
    ErrandEntity dataInfo;

    @Override
    public int getViewId() {
        return R.layout.activity_dealprogress;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        getData();
    }

  /**
   * Handles all six clickable views. A click acts only when ToolUtil.isFastDoubleClick returns
   * false, on top of the debouncing listener the binding class installs.
   */
  @OnClick({R.id.mine_publish_detail_back_iv, R.id.mine_publish_detail_zx_iv, R.id.mine_publish_detail_get_tv,R.id.mine_publish_detail_finish_times_rl,R.id.mine_publish_detail_add_tv,R.id.mine_publish_detail_add_finish_tv})
    public void onViewClicked(View view) {
      if (!ToolUtil.isFastDoubleClick()){
          Intent intent = null;
          switch (view.getId()) {
              case R.id.mine_publish_detail_back_iv:
                  finish();
                  break;
              case R.id.mine_publish_detail_zx_iv:
                  // Opens IntentWebsActivity with "url" and "title" extras for the consult page.
                  intent = new Intent(this, IntentWebsActivity.class);
                  intent.putExtra("url","https://dct.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn");
                  intent.putExtra("title","咨询平台");
                  startActivity(intent);
                  break;
              case R.id.mine_publish_detail_get_tv:
                  // When MyApplication.getUser_2() is null, the click goes to LoginActivity with
                  // "Login" = 1. Otherwise it opens QueryProgressActivity and forwards the errand
                  // when one was loaded.
                  if (MyApplication.getUser_2() == null) {
                      intent = new Intent(this, LoginActivity.class);
                      intent.putExtra("Login", 1);
                      startActivity(intent);
                  } else {
                      intent = new Intent(this, QueryProgressActivity.class);
                      if (dataInfo != null) {
                          intent.putExtra("errand", dataInfo);
                      }
                      startActivity(intent);
                  }
                  break;
                case R.id.mine_publish_detail_finish_times_rl:
                    onYearMonthDayPicker(view);
                    break;

              case R.id.mine_publish_detail_add_tv:
                  // The date is checked before the remark, so when both are empty only the date
                  // message appears.
                  if (endTimeTv.getText().toString().isEmpty()) {
                      ToastUtil.showToastShortMiddle("请选择完成时间");
                  } else if (remarkTv.getText().toString().isEmpty()) {
                      ToastUtil.showToastShortMiddle("请填写备注信息");
                  } else {
                      // Each id goes through string concatenation. For example, an errand id of 42
                      // becomes "42". Type 1 keeps the screen usable for more records.
                      addErrandRecord( dataInfo.getErrandId()+"", remarkTv.getText().toString(), endTimeTv.getText().toString(), "CSZT01-05",1);
                  }
                  break;
              case R.id.mine_publish_detail_add_finish_tv:
                  // Finishing needs no date, so an empty endTimeTv is sent as "". An empty remark
                  // is swapped for a fixed default text.
                  if (remarkTv.getText().toString().isEmpty()) {
                      addErrandRecord(  dataInfo.getErrandId()+"", "进度编辑完毕", endTimeTv.getText().toString(), "CSZT01-02",2);
                  } else {
                      addErrandRecord(dataInfo.getErrandId()+"", remarkTv.getText().toString(), endTimeTv.getText().toString(), "CSZT01-02",2);
                  }
                  break;
          }
      }
    }

    public void getData() {
        // Without the extra, every view keeps its layout text and dataInfo stays null. Only the
        // scroll below still runs.
        if (getIntent().hasExtra("errand")) {
            dataInfo = (ErrandEntity) getIntent().getSerializableExtra("errand");
            // Relabels the button that opens QueryProgressActivity.
            errandDetailGetTv.setText("办理记录");
            if (dataInfo.getErrandTitle() != null) {
                errandDetailTittleTv.setText(dataInfo.getErrandTitle());
            }
            // The price is always written, through string concatenation. The other fields are
            // written only when non-null, so a null field leaves the layout's text in place.
            errandDetailMoneyTv.setText(dataInfo.getPrice() + "");
            if (dataInfo.getUsrName() != null) {
                errandDetailEmployerTv.setText(dataInfo.getUsrName());
            }
            if (dataInfo.getDwellAddrName() != null) {
                errandDetailAddressTv.setText(dataInfo.getDwellAddrName());
            }
            if (dataInfo.getCreateTime() != null) {
                errandDetailTimeTv.setText(dataInfo.getCreateTime());
            }
            if (dataInfo.getBusiTypeName() != null) {
                errandDetailTypeTv.setText(dataInfo.getBusiTypeName());
            }
            if (dataInfo.getErrandTypeName() != null) {
                errandDetailClassifyTv.setText(dataInfo.getErrandTypeName());
            }
            if (dataInfo.getDomainName() != null) {
                errandDetailBusinessTv.setText(dataInfo.getDomainName());
            }
            if (dataInfo.getRemark() != null) {

                errandDetailMessageTv.setText(dataInfo.getRemark());
            }
            if (dataInfo.getErrandStatusName() != null) {
                stateTv.setText(dataInfo.getErrandStatusName());
            }
            // A reply flag of "1" disables both add buttons. Any other value enables them.
            if (dataInfo.getIsReply().equals("1")) {
                addTv.setEnabled(false);
                addFimishTv.setEnabled(false);
            } else {
                addTv.setEnabled(true);
                addFimishTv.setEnabled(true);
            }
        }
        // Queued with post so the scroll runs after the current UI pass, once the text set above
        // has been laid out and the full content height is known.
        queryProgressSv.post(new Runnable() {
            @Override
            public void run() {
                queryProgressSv.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Posts one progress record with the current uid. Type 1 only resets the form. Type 2 then
     * reports completion through robErrand. A null result changes nothing and shows no message.
     * A failed call shows a message.
     */
    private void addErrandRecord(final String errandId, String remark, String endTime, String scz, final int type) {
        // Sends the errand id, remark, end date, current uid and status code in one call. The
        // status code string is passed through unchanged.
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addErrandRecord(errandId, remark, endTime, MyApplication.getUid(), scz).enqueue(new BeanCallback<BaseEntity>() {
            @Override
            public void onResponse(BaseEntity result, int code, String msg) {
                if (result != null) {
                    if (type==2) {
                        // Builds the finish report from the current user's alias and from
                        // dataInfo's title, user id, rob id and price, each turned into a String
                        // by concatenation.
                        robErrand(errandId, MyApplication.getUser_2().getUsrAlias(), dataInfo.getErrandTitle(),dataInfo.getUsrId()+"",dataInfo.getRobId()+"",dataInfo.getPrice()+"");
                    } else {
                        remarkTv.setText("");
                        endTimeTv.setText("");
                        ToastUtil.showToastShortMiddle("已添加");
                    }
                }
            }

            @Override
            public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                ToastUtil.showToastShortMiddle("添加失败");
            }
        });
    }

    /**
     * Sends the finish report with the uid and a fixed "1" flag. The reply body is never
     * inspected, so any response, even a null result, clears the form, disables both add buttons
     * and notifies EventBus subscribers with a RefreshRobListEvent.
     */
    private void robErrand(String errandId, String faciName, String errandTitle, String usrId, String id, String price) {
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class).addOrModifyRobORderFinish(
                errandId, MyApplication.getUid(), "1", faciName, errandTitle, usrId,id,price).enqueue(new BeanCallback<VerifyPhoneEntity>() {
                    @Override
                    public void onResponse(VerifyPhoneEntity result, int code, String msg) {
                        remarkTv.setText("");
                        endTimeTv.setText("");
                        // Leaves the buttons in the same state that getData sets for a reply flag
                        // of "1".
                        addTv.setEnabled(false);
                        addFimishTv.setEnabled(false);
                        EventBus.getDefault().post(new RefreshRobListEvent());
                        ToastUtil.showToastShortMiddle("已添加并完成服务");
                    }

                    @Override
                    public void onResponseFail(Call<VerifyPhoneEntity> call, Throwable t) {
                        // This runs only after addErrandRecord has already succeeded, so the
                        // record exists and only the finish step failed. The form keeps its text,
                        // and the buttons stay enabled.
                        ToastUtil.showToastShortMiddle("已添加，完成服务失败");
                    }
                });
    }

    /**
     * 日期控件
     */
    public void onYearMonthDayPicker(View view) {
        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setCancelTextColor(Color.parseColor("#fc5455"));
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(Color.parseColor("#fc5455"));
        picker.setSubmitTextSize(15);
        picker.setTitleTextColor(Color.parseColor("#fc5455"));
        picker.setTopLineColor(Color.parseColor("#fc5455"));
        picker.setDividerColor(Color.parseColor("#fc5455"));
        picker.setTextColor(Color.parseColor("#666666"));
        picker.setTopPadding(ConvertUtils.toPx(this, 20));
        // Dates before the ToolUtil year, month and day cannot be picked, and that same date is
        // selected first.
        picker.setRangeStart(ToolUtil.getYear(), ToolUtil.getMonth(), ToolUtil.getDay());
        picker.setRangeEnd(2099, 12, 31);
        picker.setSelectedItem(ToolUtil.getYear(), ToolUtil.getMonth(), ToolUtil.getDay());
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Joins the picker's strings with "-". For example, "2030", "05" and "01" give
                // "2030-05-01".
                endTimeTv.setText(year + "-" + month + "-" + day);
            }
        });
        // Shows the in-progress date in the title. Each callback takes the wheeled part from its
        // argument and the other two parts from the picker's current selection.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });
        picker.show();
    }
}
