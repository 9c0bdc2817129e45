package com.elranix.yikaobaodian.main.my;

import android.util.Log;

import com.elranix.yikaobaodian.BuildConfig;
import com.elranix.yikaobaodian.base.BaseCBean;
import com.elranix.yikaobaodian.network.net.CMReq;
import com.elranix.yikaobaodian.network.net.ServerSetting;
import com.qyq1103.network_library.observer.BaseObserver;

import java.io.File;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Stores a portrait picture on the community server as an object under portrait/, named with a random
 * prefix before the local file name. The object's address is fixed by its name, so it is returned at once (the caller is
 * on the UI thread and records it with addOrUpdateImg) while the bytes go up in the background.
 */
public class OSSHeadUpload {
    private static final String TAG = "OSSHeadUpload";

    interface PortraitApi {
        /**
         * Puts the picture's bytes at the given address, where a GET then serves them.
         */
        @PUT
        Observable<BaseCBean> putPortrait(@Url String url, @Body RequestBody body);
    }

    /**
     * Starts uploading the picture at path and returns the address it will be served from.
     */
    public static String uploadPortrait(String path) {
        File file = new File(path);
        String url = ServerSetting.url(BuildConfig.COMMUNITY_URL + "portrait/" + UUID.randomUUID().toString() + "-" + file.getName());
        RequestBody body = RequestBody.create(file, MediaType.parse("image/jpeg"));
        CMReq.getInstance().getService(PortraitApi.class)
                .putPortrait(url, body)
                .compose(CMReq.getInstance().applySchedulers(new BaseObserver<BaseCBean>() {
                    @Override
                    public void onSuccess(BaseCBean baseCBean) {
                        if (baseCBean.getCode() != 200) {
                            Log.e(TAG, "upload portrait failed: " + baseCBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "upload portrait is error:" + e.toString());
                    }
                }));
        return url;
    }
}
