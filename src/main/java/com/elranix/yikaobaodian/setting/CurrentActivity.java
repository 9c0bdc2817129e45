/*
 * General-settings screen with three destructive actions, each behind a two-button SlipDialog
 * confirmation. Clearing the app cache wipes local image and preference data, then restarts at
 * LoginActivity. Clearing answer or video-play records sends a request for the signed-in user to
 * the exam or video service, using the guid and appID of the LoginBean loaded in initData. Server
 * replies follow one pattern: 200 shows a success toast, 401 logs out, and any other status shows
 * the server's message.
 */
package com.elranix.yikaobaodian.setting;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.login.LoginActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.GlideCacheUtils;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

public class CurrentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    private LoginBean loginBean;

    @Override
    public int getLayId() {
        return R.layout.activity_current;
    }

    @Override
    public void initData() {
        title.setText(getString(R.string.current));
        // Kept for the two server requests below, which read its guid and appID when the user
        // confirms. A missing stored LoginBean would make either request fail.
        loginBean=SPUtils.getInstance().getData(mContext,"userInfo",LoginBean.class);
    }

    @OnClick({R.id.iv_back, R.id.rl_clear_app_crash, R.id.rl_clear_answer_record, R.id.rl_clear_video_play_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_clear_app_crash:
                SlipDialog.getInstance().btn2Hint(mContext, "清除APP缓存", "确定要清除APP缓存吗？", view1 -> {
                    GlideCacheUtils.getInstance().clearImageAllCache(mContext);
                    // Collects the files of the app's private shared_prefs directory, where
                    // Android keeps SharedPreferences, and hands them to SPUtils for deletion.
                    File[] file = new File(getApplicationInfo().dataDir + "/shared_prefs").listFiles();
                    SPUtils.getInstance().deleteCache(file);
                    Utils.deleteCache(Utils.getSDPath() + "/hlr_img");
                    ToastUtil.centerToast(mContext, "清除成功");
                    // NEW_TASK combined with CLEAR_TASK empties the back stack, so after the wipe
                    // the user cannot navigate back to screens opened earlier.
                    nextActivity(LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                });
                break;
            case R.id.rl_clear_answer_record:
                // The request is sent only from the dialog's confirm callback, not by the tap
                // itself.
                SlipDialog.getInstance().btn2Hint(mContext, "清空全部答题记录", "清空全部答题记录将不可恢复！确定要清空吗？", view1 -> clearAnswer());
                break;
            case R.id.rl_clear_video_play_record:
                SlipDialog.getInstance().btn2Hint(mContext, "清空视频播放记录", "清空视频记录将不可恢复！确定要清空吗？", view1 -> clearVideoProgress());
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void clearVideoProgress() {
        VideoReq.getInstance().getService(VideoApi.class)
                .clearVideoProgress(loginBean.getGuid(),loginBean.getAppID())
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Checked in order: 200 confirms the clear, 401 hands off to
                        // LogoutUtil.logout, and any other value, say 500, shows baseBean.getMsg()
                        // to the user.
                        if (baseBean.getStatus() == 200) {
                            ToastUtil.centerToast(mContext, "已清空全部章节的播放记录，可以重新观看啦~");
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Errors that reach onFailure are only logged under TAG; no toast is
                        // shown.
                        Log.e(TAG, "clear video progress is error:\n"+e.toString());
                    }
                }));

    }

    private void clearAnswer() {
        // Same flow as clearVideoProgress, but it goes through ExaReq to ExaApi, so the two kinds
        // of record are cleared on separate services.
        ExaReq.getInstance().getService(ExaApi.class)
                .clearAnswer(loginBean.getGuid(),loginBean.getAppID())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            ToastUtil.centerToast(mContext, "已清空全部章节的答题记录，可以重新答题啦~");
                        } else if (baseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "clear answer is error:\n"+e.toString());
                    }
                }));
    }
}
