package com.bravidor.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 请求回调：成功时把解析好的实体交给 {@link #onResponse(Object, int, String)}，
 * 网络错误或 HTTP 错误码交给 {@link #onResponseFail(Call, Throwable)}。
 */
public abstract class BeanCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onResponse(response.body(), response.code(), response.message());
        } else {
            onResponseFail(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onResponseFail(call, t);
    }

    public abstract void onResponse(T result, int code, String msg);

    public abstract void onResponseFail(Call<T> call, Throwable t);
}
