/*
 * Retrofit response converter that reads the body as text, checks its code field, and parses the
 * whole body into the target type only when code is 1. Otherwise, or when that parse throws, it
 * returns a plain BaseResponse holding just code and msg.
 */
package com.syvino.questionnaire.data.source.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.syvino.questionnaire.data.BaseResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * description:对返回数据异常统一处理
 */
public class MyGsonResponseBodyConverter<T extends BaseResponse> implements Converter<ResponseBody, T> {
    private Gson gson;
    private final Type type;

    public MyGsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() consumes the body, so the text is kept and parsed twice: once as a JSON tree to
        // read code, then by Gson into type.
        String response = value.string();
        //先检查是否发生错误
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        JsonPrimitive codePrimitive = jsonObject.getAsJsonPrimitive("code");
        // A missing code stays 0, which is not 1, so the body is returned as an error response.
        int code = 0;
        if (codePrimitive != null) {
            code = codePrimitive.getAsInt();
        }
        JsonElement msgElement = jsonObject.get("msg");
        String msg = null;
        if (msgElement != null) {
            msg = msgElement.getAsString();
        }
        if (code != 1) {
            //发生错误，只返回错误码和信息
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setCode(code);
            baseResponse.setMsg(msg);
            return (T) baseResponse;
        }
        //没发生错误，按正常的Model的来解析
        T t;

        try {
            t = gson.fromJson(response, type);
        } catch (Exception e) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setCode(code);
            baseResponse.setMsg(msg);
            t = (T) baseResponse;
        }


        return t;
    }
}
