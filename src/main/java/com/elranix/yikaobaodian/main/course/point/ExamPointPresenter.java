/*
 * Runs the book menu screen. The constructor reads type from the intent, and setAdapter binds a
 * VideoMenuAdapter over the model's menu list. videoCatalogue fills that list from the server, and
 * videoPrevious checks the entry whose book matches the last-watched record. A tap on a book opens
 * ExamPointDetailsActivity with that book's ID. setAdapter must come before setOnListener and
 * before either response, since all three use menuAdapter. Both requests treat 200 as data, 401 as
 * a logout and other statuses as a toast; transport failures are only logged.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ExamVideoMenuBean;
import com.elranix.yikaobaodian.entity.VideoPreviousBean;
import com.elranix.yikaobaodian.main.course.adapters.VideoMenuAdapter;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class ExamPointPresenter extends BasePresenter {
    private ExamPointActivity mContext;
    private ExamPointModel mModel;
    public VideoMenuAdapter menuAdapter;
    private Intent intent;
    private int type;
    /**
     * Holds the ID of the last tapped book, which is copied into the details intent.
     */
    private int bookId;

    public ExamPointPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (ExamPointActivity) mContext;
        mModel = new ExamPointModel(mContext);
        intent = this.mContext.getIntent();

        this.type = intent.getIntExtra("type", 0);

        // A type of 1 replaces the title text; other values leave it unchanged.
        if (type == 1){
            this.mContext.title.setText("考点精讲");
        }
    }

    /**
     * 填充适配器
     */
    @Override
    public void setAdapter() {

        mContext.videoMenu.setVisibility(View.VISIBLE);
        mContext.videoList.setVisibility(View.GONE);
        // The adapter receives the list together with its current size, which is 0 before the
        // first catalogue load; later loads reach it through setNewData.
        menuAdapter = new VideoMenuAdapter(mModel.getMenuData().size(), mModel.getMenuData());
        mContext.videoMenu.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.videoMenu.setAdapter(menuAdapter);
    }

    /**
     * 设置监听事件
     */
    @Override
    public void setOnListener() {

        mContext.back.setOnClickListener(v -> {
            mContext.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        menuAdapter.setListener(position -> {
            // The book ID is read from the model list at the tapped position, so the list must
            // still match what the adapter shows.
            bookId = mModel.getMenuData().get(position).getBookID();


            Intent intent = new Intent(mContext, ExamPointDetailsActivity.class);
            // type is fixed at 1 rather than forwarded, so the details screen always opens in that
            // mode whatever this screen's type is.
            intent.putExtra("type", 1);
            intent.putExtra("bookId", bookId);
            mContext.nextActivity(intent, false);
        });

    }

    /**
     * 获取目录
     */
    protected void videoCatalogue() {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());

        paramMap.put("type", type);
        // Always asks with hierarchy 0 and no bookID, the same shape ExamPointDetailsPresenter
        // sends when its bookID is -1.
        paramMap.put("hierarchy", 0);

        VideoReq.getInstance().getService(VideoApi.class)
                .videoCatalogue(paramMap)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<Object>>() {
                    @Override
                    public void onSuccess(BaseBean<Object> objectBaseBean) {
                        if (objectBaseBean.getStatus() == 200) {
                            // The model rebuilds its list from the payload as new beans, and that
                            // list is handed to the adapter, so check marks from an earlier
                            // videoPrevious do not carry over.
                            mModel.setMenuData(objectBaseBean.getData());
                            menuAdapter.setNewData(mModel.getMenuData());
                        } else if (objectBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, objectBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
    }


    /**
     * 上次看到
     */
    public void videoPrevious() {

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());

        ExaReq.getInstance().getService(VideoApi.class)
                .videoPrevious(paramMap)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoPreviousBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VideoPreviousBean> previousBean) {
                        if (previousBean.getStatus() == 200) {

                            if (previousBean.getData() != null) {
                                // Marks only the entries already in menuData; if the catalogue
                                // reply lands after this one, setMenuData replaces those beans and
                                // the marks are lost.
                                mModel.setBookID(previousBean.getData().getBookID());
                                for (ExamVideoMenuBean bean : mModel.getMenuData()) {
                                    // Every entry is reset except those whose bookID equals the
                                    // stored one. With a stored 12 and books 10, 12 and 15, only
                                    // the entry for 12 ends up checked.
                                    if (bean.getBookID() != mModel.getBookID()) {
                                        bean.setCheck(false);
                                        continue;
                                    }
                                    bean.setCheck(true);

                                }
                                menuAdapter.setNewData(mModel.getMenuData());
                            }
                        } else if (previousBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, previousBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
    }
}
