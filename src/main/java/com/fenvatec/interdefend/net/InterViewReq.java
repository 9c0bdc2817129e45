package com.fenvatec.interdefend.net;

import com.elranix.yikaobaodian.network.net.ServerSetting;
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
 * Requests to the interview server (Constants.INTERVIEW_URL, passed through the host's
 * ServerSetting): one Retrofit with RxJava 2 calls and Gson bodies; ElraNixInterceptor drops the
 * data of replies whose code is not 200.
 */
public class InterViewReq {
    private static volatile InterViewReq instance;
    private final Retrofit retrofit;

    private InterViewReq() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new ElraNixInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerSetting.url(Constants.INTERVIEW_URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static InterViewReq getInstance() {
        if (instance == null) {
            synchronized (InterViewReq.class) {
                if (instance == null) {
                    instance = new InterViewReq();
                }
            }
        }
        return instance;
    }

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
