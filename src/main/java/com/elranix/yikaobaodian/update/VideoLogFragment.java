/*
 * Shows a list of dated video-update entries and, when one is tapped, fetches that date's videos
 * and opens the video player on them. initData reads vip from the arguments, attaches
 * VideoLogAdapter over the shared videoLogData list and loads it, and the list reloads each time
 * the fragment becomes visible. A tap sends updateRedDog with vip, then requests the names for the
 * tapped entry's date. Every request goes through ExaReq with loginBean's app ID and guid, and
 * each response branches on status: 200 uses the data, 401 logs out and any other status shows its
 * message in a toast.
 */
package com.elranix.yikaobaodian.update;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.VideoLogBean;
import com.elranix.yikaobaodian.entity.VideoLogNameBean;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.update.adapters.VideoLogAdapter;
import com.elranix.yikaobaodian.update.adapters.VideoLogNameAdapter;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoLogFragment extends BaseFragment {

    /**
     * ButterKnife fills hint and updateList from tv_hint and rv_update_log_list, so the layout
     * returned by getLayId must contain both ids.
     */
    @BindView(R.id.tv_hint)
    TextView hint;
    @BindView(R.id.rv_update_log_list)
    RecyclerView updateList;

    private VideoLogAdapter adapter;
    private VideoLogNameAdapter nameAdapter;
    /**
     * One list shared with the adapter: videoLogList refills it in place, and the tap handler
     * reads entries from it by position.
     */
    private List<VideoLogBean> videoLogData = new ArrayList<>();
    /**
     * Membership value sent with the list and updateRedDog requests; the one-argument constructor
     * sets it, and initData reads it again from the arguments.
     */
    private int vip;

    /**
     * The fragment manager re-creates the fragment with this constructor, and vip comes back from
     * the arguments.
     */
    public VideoLogFragment() {
    }

    /**
     * vip goes into the arguments bundle as well as the field, so a fragment recreated through the
     * empty constructor can get it back in initData.
     */
    public VideoLogFragment(int vip) {
        this.vip = vip;
        Bundle args = new Bundle();
        args.putInt("vip", vip);
        setArguments(args);
    }

    @Override
    protected void listener() {
        // The position from the adapter indexes videoLogData, which holds the same entries the
        // adapter shows. The two requests run independently, and the name request does not wait
        // for updateRedDog.
        adapter.setListener(position -> {
            upRedDog();
            videoLogName(videoLogData.get(position).getUpdateDate());
        });
    }

    /**
     * Turns each returned name entry into a FreeVideoBean with isKey 0 and the knowledge ID as id.
     * It then opens VideoPlayActivity with type 100, starting at index 0 of that list. An empty
     * data list still opens the player, with an empty list.
     */
    private void videoLogName(String upDateDate) {
        ExaReq.getInstance().getService(ExaApi.class)
                .videoLogName(loginBean.getAppID(), loginBean.getGuid(), upDateDate)
                .compose(ExaReq.getInstance().<BaseBean<List<VideoLogNameBean>>>applySchedulers(new BaseObserver<BaseBean<List<VideoLogNameBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<VideoLogNameBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            List<FreeVideoBean> freeVideoBeans = new ArrayList<>();
                            for (VideoLogNameBean logNameBean : listBaseBean.getData()) {
                                FreeVideoBean freeVideoBean = new FreeVideoBean();
                                freeVideoBean.setVideoName(logNameBean.getSummary());
                                freeVideoBean.setIsKey(0);
                                freeVideoBean.setId(logNameBean.getKnowledgeID());
                                freeVideoBean.setBookID(logNameBean.getBookID());
                                freeVideoBean.setKnowledgeText(logNameBean.getKnowledgeText());
                                freeVideoBean.setVideoType(logNameBean.getVideoType());
                                freeVideoBeans.add(freeVideoBean);
                            }
                            Intent intent =new Intent(mContext, VideoPlayActivity.class);
                            intent.putExtra("type",100);
                            intent.putExtra("position",0);
                            // ArrayList is Serializable, so the cast lets the whole list travel as
                            // a single extra.
                            intent.putExtra("data",(Serializable) freeVideoBeans);
                            mContext.nextActivity(intent,false);
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get videoLog name is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * The response is only logged, whatever its status; nothing on screen changes.
     */
    private void upRedDog() {
        ExaReq.getInstance().getService(ExaApi.class)
                .updateRedDog(loginBean.getAppID(), loginBean.getGuid(), vip)
                .compose(ExaReq.getInstance().<BaseBean>applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Log.e(TAG, baseBean.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Update red dog is error:\n" + e.toString());
                    }
                }));
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_update_log;
    }

    @Override
    public void initData() {
        // The value comes from the arguments rather than the field, because the field stays 0 when
        // the fragment is recreated through the empty constructor.
        vip = getArguments().getInt("vip");
        adapter = new VideoLogAdapter(videoLogData);
        updateList.setLayoutManager(new LinearLayoutManager(mContext));
        updateList.setAdapter(adapter);
        videoLogList();
    }

    private void videoLogList() {
        ExaReq.getInstance().getService(ExaApi.class)
                .videoLogList(loginBean.getAppID(), loginBean.getGuid(), vip)
                .compose(ExaReq.getInstance().<BaseBean<List<VideoLogBean>>>applySchedulers(new BaseObserver<BaseBean<List<VideoLogBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<VideoLogBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            // An empty response only shows the hint and leaves videoLogData and
                            // the adapter unchanged. A non-empty one replaces the list contents in
                            // place and passes the same list to setNewData, so the adapter's row
                            // count follows it.
                            if (listBaseBean.getData().isEmpty()) {
                                hint.setText("暂无视频更新");
                                hint.setVisibility(View.VISIBLE);
                            } else {
                                hint.setVisibility(View.GONE);
                                videoLogData.clear();
                                videoLogData.addAll(listBaseBean.getData());
                                adapter.setNewData(videoLogData);
                            }
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get video updateLog is error：\n" + e.toString());
                    }
                }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            videoLogList();
        }
    }
}
