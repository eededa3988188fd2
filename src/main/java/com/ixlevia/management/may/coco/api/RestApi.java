/*
 * Builds the Retrofit service and its OkHttp client, and holds shared request state as statics.
 * provideHotApi builds a new client and Retrofit each time it is called, with RxJava2 call
 * adapters and the converter chain ApiErrorAware → EmptyJsonLenient → Gson. Requests in flight are
 * tracked in requestIdsMap and cleared by ResponseInterceptor. Disposables are grouped by a
 * caller-chosen key so a screen can cancel all its calls at once.
 */
package com.ixlevia.management.may.coco.api;

import android.util.ArrayMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestApi {

    /**
     * Marker looked for in exception text to recognise a rejected duplicate request.
     */
    public static final String CUSTOM_REPEAT_REQ_PROTOCOL = "MY_CUSTOM_REPEAT_REQ_PROTOCOL";
    /**
     * Groups subscriptions by manager key; an ArrayMap, not a concurrent map.
     */
    private static ArrayMap<String,CompositeDisposable> netManager = new ArrayMap<>();
    public static RestApi instance;

    /**
     * 请求Id的map
     * key: 请求request的toString
     */
    public static Map<String, Long> requestIdsMap = new ConcurrentHashMap<>();

    /**
     * The first call creates the instance; later calls return it and ignore the client argument.
     */
    public static RestApi getInstance(OkHttpClient client) {
        if (instance == null) {
            instance = new RestApi(client);
        }
        return instance;
    }

    /**
     * The client argument is not stored.
     */
    public RestApi(OkHttpClient client){
    }

    /**
     * Because the logging interceptor is added before AuthInterceptor, it logs the request before
     * AuthInterceptor changes it. Connect timeout is ServerConstants.HTTP_CONNECT_TIMEOUT in
     * minutes; reads and writes allow one minute each.
     */
    public OkHttpClient provideOKHttpClient(boolean logable) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if(logable) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            builder.addInterceptor(httpLoggingInterceptor);
        }

        builder.connectTimeout(ServerConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .addInterceptor(new AuthInterceptor());
        return builder.build();
    }






    public CommonApi provideHotApi(boolean logable) {
        return  new Retrofit.Builder()
                .baseUrl(ServerConstants.getBaseURL())
                .client(provideOKHttpClient(logable))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(
                        new ApiErrorAwareConverterFactory(
                                new EmptyJsonLenientConverterFactory(
                                        GsonConverterFactory.create())))
                .build()
                .create(CommonApi.class);
    }
    /**
     * 按key管理网络任务
     * */
    public static void add(String manager, Disposable disposable) {
        // The first disposable for a key creates its CompositeDisposable; later ones join it.
        if (netManager.containsKey(manager)) {
            netManager.get(manager).add(disposable);
        } else {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            compositeDisposable.add(disposable);
            netManager.put(manager, compositeDisposable);
        }
    }

    /**
     * clear disposes every grouped disposable but keeps the composite, so the key can be reused
     * with add; unknown keys are ignored.
     */
    public static void remove(String manager) {
        if (netManager.containsKey(manager)) {
            netManager.get(manager).clear();
        }
    }
}
