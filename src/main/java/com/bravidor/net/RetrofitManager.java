/*
 * Lazily creates one shared manager that owns a configured OkHttp client and a Retrofit instance
 * built on it with a Gson converter. The client retries on connection failure and uses 10-second
 * read, connect and write timeouts. Callers reach the Retrofit through getInstance().getRetrofit()
 * and create API interfaces from it.
 */
package com.bravidor.net;

import com.bravidor.net.convert.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitManager {

    private static RetrofitManager instance;
    private Retrofit mRetrofit;

    /**
     * Application interceptors run in the order they are added, so header logging sees requests
     * after ParamsInterceptor and ServerInterceptor have changed them.
     */
    private OkHttpClient mClient = new OkHttpClient.Builder()
            .addInterceptor(new ParamsInterceptor())
            .addInterceptor(new ServerInterceptor())
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.HEADERS))
            .retryOnConnectionFailure(true)
            .readTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    private RetrofitManager() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(mClient)
                .baseUrl("http://service.example/")
                .build();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two managers.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * 获取Retrofit
     */
    public Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = getInstance().initRetrofit();
        }
        return mRetrofit;
    }

    private Retrofit initRetrofit() {
        return mRetrofit;
    }

}
