package com.bravidor.net;

import android.os.Handler;
import android.os.Looper;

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
    public void onResponse(final Call<T> call, final Response<T> response) {
        // On Android, Retrofit answers on the main thread; where it calls back on another thread
        // (off Dalvik), the answer is moved to the main thread, as the callers expect.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onResponse(call, response));
            return;
        }
        if (response.isSuccessful()) {
            onResponse(response.body(), response.code(), response.message());
        } else {
            onResponseFail(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(final Call<T> call, final Throwable t) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> onFailure(call, t));
            return;
        }
        onResponseFail(call, t);
    }

    public abstract void onResponse(T result, int code, String msg);

    public abstract void onResponseFail(Call<T> call, Throwable t);
}
