package com.bravidor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravidor.R;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.CopyRightCrEntity;
import com.bravidor.bean.CopyRightWorksEntity;

// 版权详情
public class CopyRightDetailActivity extends BaseActivity {


    @BindView(R.id.copy_right_detail_back_iv)
    ImageView copyRightDetailBackIv;
    @BindView(R.id.copy_right_detail_type_tv)
    TextView copyRightDetailTypeTv;
    @BindView(R.id.copy_right_detail_all_name_tv)
    TextView copyRightDetailAllNameTv;
    @BindView(R.id.copy_right_detail_person_tv)
    TextView copyRightDetailPersonTv;
    @BindView(R.id.copy_right_detail_number_tv)
    TextView copyRightDetailNumberTv;
    @BindView(R.id.copy_right_detail_dname_tv)
    TextView copyRightDetailDnameTv;
    @BindView(R.id.copy_right_type_tv)
    TextView typeTv;
    @BindView(R.id.copy_right_types_tv)
    TextView typesTv;

    @BindView(R.id.copy_right_detail_person_rl)
    RelativeLayout personRl;

    /**
     * Only one of crInfo and copyInfo is set on a launch, depending on the type extra.
     */
    private CopyRightCrEntity.BodyBean.ResultBean.CrListBean crInfo;
    private CopyRightWorksEntity.BodyBean.ResultBean.WorksListBean copyInfo;

    @Override
    public int getViewId() {
        return R.layout.activity_copy_detail;
    }

    @Override
    protected void initView() {
        initSystemBarTint(true);
        getData();
    }


    public void getData() {
        if (getIntent().getStringExtra("type").equals("0")) {
            copyRightDetailTypeTv.setText("软件著作权");
            // If the record extra is missing, only the type heading is set and the other views
            // keep their layout text.
            if (getIntent().hasExtra("crInfo")) {
                crInfo = getIntent().getParcelableExtra("crInfo");
                copyRightDetailAllNameTv.setText(crInfo.getName());
                copyRightDetailPersonTv.setText(crInfo.getOwner());
                copyRightDetailNumberTv.setText(crInfo.getNumber());
                copyRightDetailDnameTv.setText(crInfo.getRecordDate());
                // Only the software branch relabels typesTv and puts the post date into typeTv.
                // The works branch leaves the label from the layout and shows the category
                // instead.
                typesTv.setText("状态");
                typeTv.setText(crInfo.getPostDate());
            }
        } else {
            copyRightDetailTypeTv.setText("作品著作权");
            if (getIntent().hasExtra("copyInfo")) {
                copyInfo = getIntent().getParcelableExtra("copyInfo");
                copyRightDetailAllNameTv.setText(copyInfo.getName());
                copyRightDetailPersonTv.setText(copyInfo.getOwner());
                copyRightDetailNumberTv.setText(copyInfo.getNumber());
                copyRightDetailDnameTv.setText(copyInfo.getDate());
                typeTv.setText(copyInfo.getCategory());
            }
        }
    }

    /**
     * Both the back icon and the person row are routed here, but only the back icon has an action;
     * a tap on the person row falls to default.
     */
    @OnClick({R.id.copy_right_detail_back_iv, R.id.copy_right_detail_person_rl})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.copy_right_detail_back_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
