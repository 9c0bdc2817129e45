/*
 * Drives the collect toggle for the article shown by InfoShowActivity. getInformation fetches the
 * article detail for the activity's infoId and the logged-in user, then sets isCollected and the
 * collect icon from the reply. The click listener on niv_collected calls deleteCollectionInfo or
 * saveCollectionInfo depending on isCollected. Each of those, on a non-empty server message, shows
 * the message and calls getInformation again, so the flag and icon are re-read from the server;
 * failures are only logged.
 */
package com.elranix.yikaobaodian.web;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseBeanString;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.InfoBean;
import com.elranix.yikaobaodian.entity.InfoDetailBean;
import com.elranix.yikaobaodian.network.api.CMApi;
import com.elranix.yikaobaodian.network.net.CMReq2;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class InfoShowPresenter extends BasePresenter {
    /**
     * The activity as its concrete type, so the presenter can reach its package-visible views and
     * infoId directly.
     */
    private InfoShowActivity mContext;
    /**
     * Last collected state reported by the server; it stays false until getInformation succeeds,
     * so a tap before that first reply takes the save path.
     */
    private boolean isCollected;
    private InfoBean infoBean;

    public InfoShowPresenter(Activity context) {
        super(context);
        // Throws ClassCastException unless the activity passed in is an InfoShowActivity.
        mContext = (InfoShowActivity) context;
        infoBean = (InfoBean) mContext.getIntent().getSerializableExtra("infoBean");
    }

    @Override
    public void setAdapter() {
        // Only makes the collect button visible; its icon is set later from the detail reply.
        mContext.niv_collected.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOnListener() {
        mContext.niv_collected.setOnClickListener(v -> {
            // The flag is not flipped here; it changes only when the follow-up getInformation
            // reply arrives.
            if (isCollected) {
                //取消收藏
                deleteCollectionInfo();
            } else {
                //收藏
                saveCollectionInfo();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * 获取资讯详情
     */
    public void getInformation(String id) {
        // The user ID comes from loginBean, inherited from BasePresenter, and is sent as a string.
        CMReq2.getInstance().getService(CMApi.class).getInfoDetail(id, "" + loginBean.getUserID())
                .compose(CMReq2.getInstance().applySchedulers(new BaseObserver<BaseBean<InfoDetailBean>>() {
                    @Override
                    public void onSuccess(BaseBean<InfoDetailBean> data) {
                        // The code is compared as text, ignoring case; a non-200 code or missing
                        // data leaves the flag and icon as they were.
                        if (data.getCode().equalsIgnoreCase("200") && data.getData() != null) {
                            isCollected = data.getData().isIsCollection();
                            if (isCollected) {
                                Glide.with(mContext).load(mContext.getDrawable(R.mipmap.bank_sc_s)).into(mContext.niv_collected);
                            } else {
                                Glide.with(mContext).load(mContext.getDrawable(R.mipmap.bank_sc_n)).into(mContext.niv_collected);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request only logs, so the icon keeps whatever it last showed.
                        Log.e(InfoShowPresenter.this.TAG, "title info get error:" + e.toString());
                    }
                }));
    }

    /**
     * 资讯收藏
     */
    public void saveCollectionInfo() {
        // Uses the activity's infoId rather than a parameter, so it relies on initData having
        // already read the intent.
        CMReq2.getInstance().getService(CMApi.class).saveCollectionInfo(mContext.infoId, "" + loginBean.getUserID())
                .compose(CMReq2.getInstance().applySchedulers(new BaseObserver<BaseBeanString>() {
                    @Override
                    public void onSuccess(BaseBeanString data) {
                        // A new Gson serialises the whole reply for the log line only.
                        Gson gson = new Gson();
                        Log.e("资讯收藏", gson.toJson(data));
                        if (data != null) {
                            // Only a non-empty message triggers the toast and the re-fetch; with
                            // an empty message the flag and icon keep their old values.
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                ToastUtil.centerToast(mContext, data.getMessage());
                                getInformation(mContext.infoId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(InfoShowPresenter.this.TAG, "title info get error:" + e.toString());
                    }
                }));
    }

    /**
     * 资讯取消收藏
     */
    public void deleteCollectionInfo() {
        // Mirrors saveCollectionInfo against the delete endpoint, and the same message rule
        // decides whether the state is re-read.
        CMReq2.getInstance().getService(CMApi.class).deleteCollectionInfo(mContext.infoId, "" + loginBean.getUserID())
                .compose(CMReq2.getInstance().applySchedulers(new BaseObserver<BaseBeanString>() {
                    @Override
                    public void onSuccess(BaseBeanString data) {
                        Gson gson = new Gson();
                        Log.e("资讯收藏==", gson.toJson(data));
                        if (data != null) {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                ToastUtil.centerToast(mContext, data.getMessage());
                                getInformation(mContext.infoId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(InfoShowPresenter.this.TAG, "title info get error:" + e.toString());
                    }
                }));
    }
}
