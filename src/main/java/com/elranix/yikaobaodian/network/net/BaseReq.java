package com.elranix.yikaobaodian.network.net;

import com.qyq1103.network_library.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared part of the *Req singletons: one Retrofit (RxJava 2 calls, Gson bodies) on the server
 * URL a subclass names, passed through {@link ServerSetting#url(String)}. All servers share one
 * OkHttp client.
 */
abstract class BaseReq {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Retrofit retrofit;

    BaseReq(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url(baseUrl))
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The API interface bound to this server.
     */
    public <S> S getService(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread and subscribes observer at
     * once, so {@code .compose(applySchedulers(observer))} alone starts the request.
     */
    public <T> ObservableTransformer<T, T> applySchedulers(BaseObserver<T> observer) {
        return upstream -> {
            Observable<T> request = upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            request.subscribe(observer);
            return request;
        };
    }
}
