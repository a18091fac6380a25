/*
 * Turns a response body into an object of the target type by reading the whole body as text,
 * logging it, and parsing it with Gson.
 */
package com.bravidor.net.convert;

import com.google.gson.Gson;
import com.bravidor.util.CLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private Type type;

    GsonResponseBodyConverter(Type type, Gson gson) {
        this.type = type;
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value)throws IOException {
        T o = null;
        try {
            String gsonStr=value.string();
            CLog.e("AA",gsonStr);
            o=gson.fromJson(gsonStr,type);
        } catch (Exception e) {
            // Any read or parse failure is wrapped in an IOException, the only checked exception
            // this converter's signature allows.
            throw new IOException(e);
        }
        return o;
    }
}
