/*
 * Lets the user pick a city and returns the choice to the caller through setResult with result
 * code 102. initView loads a city list from the "city.txt" asset on a single background thread,
 * parses it with Gson and then fills an expandable list on the UI thread. It also requests
 * permissions and starts the shared location service, whose listener writes the located city into
 * the current-address row. The location listener is removed and the service stopped in onStop, and
 * again in onDestroy, which also shuts down the executor.
 */
package com.bravidor.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.bravidor.R;
import com.bravidor.adapter.ChooseCityAdapter;
import com.bravidor.base.BaseActivity;
import com.bravidor.bean.AdressEntity;
import com.bravidor.util.LocationService;
import com.bravidor.util.MPermissionUtils;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChooseCityActivity extends BaseActivity {


  private static final int REQUEST_CODE_SETTING = 10000;
  @BindView(R.id.choose_city_back_iv)
  ImageView chooseCityBackIv;
  @BindView(R.id.choose_city_now_adress_tv)
  TextView chooseCityNowAdressTv;
  @BindView(R.id.choose_city_all_adress_tv)
  TextView allTv;
  @BindView(R.id.choose_city_now_adress_ll)
  LinearLayout chooseCityNowAdressLl;
  @BindView(R.id.choose_city_elv)
  ExpandableListView chooseCityElv;
  private ChooseCityAdapter chooseCityAdapter;
  private LocationService locationService;
  /**
   * Replaced on the worker thread by the parsed body, then handed to the adapter inside the
   * runnable posted to the UI thread.
   */
  private List<AdressEntity.BodyBean> titleList = new ArrayList<>();
  /**
   * One worker thread, so asset parsing runs off the UI thread; shut down in onDestroy.
   */
  ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

  @Override
  public int getViewId() {
    return R.layout.activity_choose_city;
  }

  @Override
  protected void initView() {
    // Only the presence of "visi" is checked, so any value hides both the current-location row and
    // the nationwide entry.
    if (getIntent().hasExtra("visi")) {
      chooseCityNowAdressLl.setVisibility(View.GONE);
      allTv.setVisibility(View.GONE);
    }

    // A null indicator removes the default expand arrow from the group rows.
    chooseCityElv.setGroupIndicator(null);
    getCity();
    initSystemBarTint(true);
    getLocation();
  }

  private void getLocation() {
    // The permission request is asynchronous; the location service below starts right after
    // asking, without waiting for the grant callback.
    MPermissionUtils.requestPermissionsResult(this, 1, new String[]{
        android.Manifest.permission.CALL_PHONE,
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    }, new MPermissionUtils.OnPermissionListener() {
      @Override
      public void onPermissionGranted() {

      }

      @Override
      public void onPermissionDenied() {
        MPermissionUtils.showTipsDialog(ChooseCityActivity.this);
      }
    });

    // The listener is registered before start so the first location result is delivered to
    // mListener.
    locationService = MyApplication.getLocationService();
    locationService.registerListener(mListener);
    locationService.start();// 定位
  }


  @OnClick({R.id.choose_city_all_adress_tv, R.id.choose_city_now_adress_ll, R.id.choose_city_back_iv})
  public void onViewClicked(View view) {
    // ToolUtil's check ignores taps that come too soon after the previous one, in addition to the
    // binding's debouncing.
    if (!ToolUtil.isFastDoubleClick()) {
      switch (view.getId()) {
        case R.id.choose_city_all_adress_tv://全国
          Intent intent = new Intent();
          intent.putExtra("title", "全国");
          // The nationwide choice sends an empty id; the current-location branch sets no "id"
          // extra, so getStringExtra("id") returns null there.
          intent.putExtra("id", "");
          // Both selecting branches use 102, so the caller tells them apart by the extras, not by
          // the result code.
          setResult(102, intent);
          finish();
          break;
        case R.id.choose_city_now_adress_ll:
          intent = new Intent();
          intent.putExtra("title", chooseCityNowAdressTv.getText().toString());
          setResult(102, intent);
          finish();
          break;
        case R.id.choose_city_back_iv:
          // Back finishes without setResult, so the caller gets the default canceled result.
          finish();
          break;
      }
    }
  }

  /**
   * Results from activities started here are ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  }


  private BDLocationListener mListener = new BDLocationListener() {
    @Override
    public void onReceiveLocation(BDLocation location) {
      // A null location or a server error type is dropped with no retry.
      if (location != null && location.getLocType() != BDLocation.TypeServerError) {
        if (ToolUtil.StringIsEmpty(location.getCity())) {
          // An empty city restarts the service, and this repeats every time a result comes back
          // with no city.
          locationService.start();
        } else {
          final StringBuffer sb = new StringBuffer(256);

          sb.append(location.getCity());
          Log.e("AA", sb.toString());
          // The text is set through runOnUiThread because the location callback may arrive on
          // another thread.
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              chooseCityNowAdressTv.setText(sb.toString());
            }
          });


        }


      }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }
  };

  @Override
  protected void onStop() {
    // The listener is removed before the service is stopped, so no late result updates this
    // screen.
    locationService.unregisterListener(mListener); //注销掉监听
    locationService.stop(); //停止定位服务

    super.onStop();
  }

  public void getCity() {
    singleThreadExecutor.execute(new Runnable() {
      @Override
      public void run() {
        final String citysJson = ToolUtil.getFromAssets("city.txt", ChooseCityActivity.this);
        Gson gson = new Gson();
        // The asset text is parsed into AdressEntity, and its body list becomes the group data for
        // the expandable list.
        AdressEntity adressEntity = gson.fromJson(citysJson, AdressEntity.class);
        titleList = adressEntity.getBody();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            chooseCityAdapter = new ChooseCityAdapter(ChooseCityActivity.this, titleList);
            chooseCityElv.setAdapter(chooseCityAdapter);


          }
        });
      }
    });


  }

  @Override
  protected void onDestroy() {
    locationService.unregisterListener(mListener); //注销掉监听
    locationService.stop(); //停止定位服务
    // shutdown lets a parse that is already queued finish but accepts no new tasks.
    singleThreadExecutor.shutdown();
    super.onDestroy();
  }
}
