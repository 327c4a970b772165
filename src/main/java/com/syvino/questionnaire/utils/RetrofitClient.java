/*
 * Creates a single Retrofit lazily, on the first getInstance call. It is backed by an OkHttpClient
 * whose token interceptor runs before each request and whose connect, read and write timeouts are
 * each 20 seconds. Replies are parsed by MyGsonConverterFactory, and the RxJava 2 call adapter
 * lets API methods return RxJava types. create hands back Retrofit's generated implementation of
 * an API interface.
 */
package com.syvino.questionnaire.utils;

import android.text.TextUtils;

import com.syvino.questionnaire.R;
import com.syvino.questionnaire.data.source.local.LocalDataSourceImpl;
import com.syvino.questionnaire.data.source.http.MyGsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.utils.Utils;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the one Retrofit of the app. The base URL is the server_url string resource, and every
 * request carries the saved login token in the "token" header when there is one.
 */
public class RetrofitClient {
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock in getInstance assigns it.
     */
    private volatile static RetrofitClient INSTANCE = null;
    private final Retrofit retrofit;

    public static RetrofitClient getInstance() {
        if (INSTANCE == null) {
            synchronized (RetrofitClient.class) {
                // The second check stops a thread that waited on the lock from building another
                // client after the first thread has finished.
                if (INSTANCE == null) {
                    INSTANCE = new RetrofitClient();
                }
            }
        }
        return INSTANCE;
    }

    private RetrofitClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Utils.getContext().getString(R.string.server_url))
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(final Class<T> service) {
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    /**
     * The token is read for each request, so a login or logout applies to the next call.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String token = LocalDataSourceImpl.getInstance().getToken();
            Request request = chain.request();
            // A null or empty token leaves the request unchanged, so calls made before login go
            // out without the header.
            if (!TextUtils.isEmpty(token)) {
                // header replaces any token header the call already carried instead of adding a
                // second one.
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
