/*
 * Gives Retrofit Gson-based converters for response bodies: every response type gets a
 * GsonResponseBodyConverter that uses this factory's one Gson instance. Request-body conversion is
 * not overridden, so the base Converter.Factory behaviour applies there.
 */
package com.bravidor.net.convert;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 把响应解析成实体（见 GsonResponseBodyConverter）
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * The only way to build one, and it uses a default-configured Gson.
     */
    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(type, gson);
    }
}
