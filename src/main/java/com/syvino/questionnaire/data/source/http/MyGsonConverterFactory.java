package com.syvino.questionnaire.data.source.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converter factory whose response converter is MyGsonResponseBodyConverter, so every reply
 * is checked for code and msg before its data is parsed. Every ApiService call returns a
 * BaseResponse, and requests send only form fields and queries, so no request converter is needed.
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static MyGsonConverterFactory create() {
        return create(new Gson());
    }

    public static MyGsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MyGsonConverterFactory(gson);
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new MyGsonResponseBodyConverter(gson, type);
    }
}
