/*
 * Lists keyword strings and turns a tap on a row into a network request for the current user. With
 * no id it adds the tapped text as a new keyword; with an id it updates that record's keyword to
 * the tapped text. Both requests go through the shared Retrofit instance, and a response of either
 * kind closes the hosting screen, so the context given must be an Activity.
 */
package com.bravidor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravidor.R;
import com.bravidor.bean.BaseEntity;
import com.bravidor.bean.MyPatentEntity;
import com.bravidor.net.BeanCallback;
import com.bravidor.net.RetrofitManager;
import com.bravidor.net.api.RequestApi;
import com.bravidor.util.MyApplication;
import com.bravidor.util.ToolUtil;
import com.bravidor.util.ViewHolder;

import java.util.List;

import retrofit2.Call;

/**
 * @功能:         添加专利
 */
public class AddPatentAdapter extends BaseAdapter {

  private Context context;
  private List<String> list;
  /**
   * Null when built with the two-argument constructor; whether it is set is all that picks update
   * over add in the click handler.
   */
  private String id;

  public AddPatentAdapter(Context context, List<String> list) {
    this.context = context;
    this.list = list;
  }

  public AddPatentAdapter(Context context, List<String> list,String id) {
    this.context = context;
    this.list = list;
    this.id = id;
  }

  @Override
  public int getCount() {
    // A null list is treated as empty, so the list shows no rows.
    return list == null ? 0 : list.size();
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.listview_add_patent_item, null);
    }

    final TextView titleTv = ViewHolder.get(convertView,R.id.listview_add_patent_item_tv);

    if (list.get(position) != null){
      titleTv.setText(list.get(position));
    }

    titleTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // 防止重复嵌套点击
        if (!ToolUtil.isFastDoubleClick()) {
          if (id!=null){
            // The text is read from the TextView, so the request sends exactly what the row shows.
            updateKeyword(titleTv.getText().toString(),id);
          }else {
            addKeyword(titleTv.getText().toString());
          }
        }
      }
    });

    return convertView;
  }

  //添加关键词
  private void addKeyword (String queryName) {
    Call<BaseEntity> callDate = RetrofitManager.getInstance().getRetrofit()
        .create(RequestApi.class)
        .addKeyword(MyApplication.getUid(), queryName);
    // The screen is finished whatever errCode holds; a failed call runs the empty handler and
    // leaves it open.
    callDate.enqueue(new BeanCallback<BaseEntity>() {
      @Override
      public void onResponse(BaseEntity result, int errCode, String errMsg) {
        ((Activity) context).finish();
      }

      @Override
      public void onResponseFail(Call<BaseEntity> call, Throwable t) {

      }
    });
  }

  //修改关键词
  private void updateKeyword (String queryName,String id) {
    // Same flow as addKeyword, but the response is parsed as MyPatentEntity and the record id goes
    // between the uid and the text.
    Call<MyPatentEntity> callDate = RetrofitManager.getInstance().getRetrofit()
        .create(RequestApi.class)
        .updateKeyword(MyApplication.getUid(),id,queryName);
    callDate.enqueue(new BeanCallback<MyPatentEntity>() {
      @Override
      public void onResponse(MyPatentEntity result, int errCode, String errMsg) {
        ((Activity)context).finish();
      }

      @Override
      public void onResponseFail(Call<MyPatentEntity> call, Throwable t) {

      }
    });
  }


}
