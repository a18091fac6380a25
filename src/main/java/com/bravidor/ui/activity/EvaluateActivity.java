/*
 * Shows a summary of one errand passed in the intent's "data" extra and lets the user submit a
 * written review with a star rating. The view binding fills the view fields, initView fills them
 * from the extra through getData, and the errand kept in errandEntity later supplies the ids for
 * the submit request. onViewClicked handles back and submit: submit disables its button and calls
 * addErrandEval, whose async callback either posts RefreshEvaluateListEvent and closes the screen,
 * or turns the button back on so the user can retry.
 */
package com.bravidor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.ErrandEntity;
import com.bravidor.event.RefreshEvaluateListEvent;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToastUtil;
import com.bravidor.util.ToolUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 评价界面
 */
public class EvaluateActivity extends BaseActivity {
    @BindView(R.id.evalaute_back_iv)
    ImageView evalauteBackIv;
    @BindView(R.id.evalaute_money_tv)
    TextView evalauteMoneyTv;
    @BindView(R.id.evalaute_type_tv)
    TextView evalauteTypeTv;
    @BindView(R.id.evalaute_title_tv)
    TextView evalauteTitleTv;
    @BindView(R.id.evalaute_wait_tv)
    TextView evalauteWaitTv;
    @BindView(R.id.evalaute_person_tv)
    TextView evalautePersonTv;
    @BindView(R.id.evalaute_address_tv)
    TextView evalauteAddressTv;
    @BindView(R.id.evalaute_et)
    EditText evalauteEt;
    @BindView(R.id.evalaute_sure_tv)
    TextView evalauteSureTv;
    @BindView(R.id.evalaute_rb)
    RatingBar evalauteSureRb;
    /**
     * Set once by getData from the intent extra and read again on submit for the errand id and
     * faci id.
     */
    private ErrandEntity errandEntity;
    @Override
    public int getViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
      initSystemBarTint(true);
        getData();
    }

    /**
     * When the extra is absent, nothing is set and the views keep their layout defaults.
     */
    private void getData() {
        errandEntity = (ErrandEntity) getIntent().getSerializableExtra("data");
        if(errandEntity!=null){
            // Appending "" makes this the CharSequence overload; setText(int) would treat the
            // price as a string resource id.
            evalauteMoneyTv.setText(errandEntity.getPrice()+"");
            evalauteTitleTv.setText(errandEntity.getDomainName()+errandEntity.getErrandTypeName()+errandEntity.getBusiTypeName());
            // An empty or missing value sets "" so that the layout's placeholder text never shows
            // for this errand.
            if(!ToolUtil.StringIsEmpty(errandEntity.getErrandTitle())){
                evalauteTypeTv.setText(errandEntity.getErrandTitle());
            }else{
                evalauteTypeTv.setText("");
            }
            if(!ToolUtil.StringIsEmpty(errandEntity.getErrandStatusName())){
                evalauteWaitTv.setText(errandEntity.getErrandStatusName());
            }else{
                evalauteWaitTv.setText("");
            }
            if(!ToolUtil.StringIsEmpty(errandEntity.getDwellAddrName())){
                evalauteAddressTv.setText(errandEntity.getDwellAddrName());
            }else{
                evalauteAddressTv.setText("");
            }
            // The person row is hidden for every errand shown here.
            evalautePersonTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.evalaute_back_iv, R.id.evalaute_sure_tv})

    public void onViewClicked(View view) {
        // Drops a repeat tap before either branch runs, on top of the binding's own debouncing.
        if (ToolUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.evalaute_back_iv:
                finish();
                break;
            case R.id.evalaute_sure_tv:
                // Only a completely empty text is rejected; text made only of spaces is sent as is
                // because there is no trim.
                if(evalauteEt.getText().toString().isEmpty()){
                    ToastUtil.showToastShortMiddle("请填写评价内容");
                }else{
                    // Disabled before the request so a second tap cannot send a duplicate review;
                    // only the callbacks turn it back on.
                    evalauteSureTv.setEnabled(false);
                    // The rating is cast to int before becoming text, so 3.5 stars is sent as "3";
                    // the ids are turned into strings by appending "".
                    addErrandEval(errandEntity.getErrandId()+"", MyApplication.getUid()+"",errandEntity.getFaciId(),(int) evalauteSureRb.getRating()+"",evalauteEt.getText().toString());
                }
                break;
        }
    }
    /**
     * Builds the RequestApi proxy from the shared Retrofit instance and enqueues the call, so the
     * result arrives later in the callback below.
     */
    private void addErrandEval(String errandId,String usrId,String faciId,String evalLevel,String evalContent){
        RetrofitManager.getInstance().getRetrofit().create(RequestApi.class)
                .addErrandEval(errandId,usrId,faciId,evalLevel,evalContent)
                .enqueue(new BeanCallback<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity result, int code, String msg) {
                        // Any non-null result counts as success whatever the code; the event lets
                        // subscribers of RefreshEvaluateListEvent reload before this screen
                        // closes.
                        if(result!=null){
                            evalauteSureTv.setEnabled(false);
                            EventBus.getDefault().post(new RefreshEvaluateListEvent());
                            ToastUtil.showToastShortMiddle("已评价成功");
                            finish();
                        }else if(evalauteSureTv!=null){
                            evalauteSureTv.setEnabled(true);
                        }
                    }

                    // Failures show nothing and re-enable the button, so the user can submit
                    // again.
                    @Override
                    public void onResponseFail(Call<BaseEntity> call, Throwable t) {
                        if(evalauteSureTv!=null){
                            evalauteSureTv.setEnabled(true);
                        }
                    }
                });
    }

}
