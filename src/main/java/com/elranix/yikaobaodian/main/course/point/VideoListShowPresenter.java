/*
 * Drives a video list screen: it reads a course bean from the launching intent, picks which list
 * the adapter shows, fetches rows from an endpoint chosen by the course type, and routes row taps
 * to a player or a second-level list screen. setAdapter must run before setOnListener and
 * initShow, because it fixes type and name and creates the adapter that the listeners and every
 * network callback use. Fetched rows live in the VideoListShowModel, which the request callbacks
 * fill and the tap handler indexes by clicked position. Every request callback treats status 200
 * as success and 401 as a cue to log out, most toast the server message otherwise, and transport
 * failures are only logged.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.entity.MissProblemVideoBean;
import com.elranix.yikaobaodian.entity.VideoLearnProgressBean;
import com.elranix.yikaobaodian.entity.VideoPreviousBean;
import com.elranix.yikaobaodian.main.course.adapters.VideoMissZListAdapter;
import com.elranix.yikaobaodian.main.course.computertest.ComputerTestActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.api.VideoApi;
import com.elranix.yikaobaodian.network.net.ActReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListShowPresenter extends BasePresenter {
    /**
     * The constructor casts its Activity argument to this type, so building the presenter from any
     * other activity throws ClassCastException.
     */
    private VideoListShowActivity mContext;
    private VideoListShowModel mModel;
    private VideoMissZListAdapter adapter;
    private String name;
    /**
     * Stays 0 until setAdapter finds a course bean with a non-empty name; with 0, initShow falls
     * through to getMenu and the tap handler takes the plain player branch.
     */
    private int type;
    /**
     * Read once from the launching intent; only the value 1 changes what back does.
     */
    private int state =0;

    public VideoListShowPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (VideoListShowActivity) mContext;
        mModel = new VideoListShowModel(this.mContext);
        // Defaults to 0 when the extra is absent, which makes back simply finish.
        state = mContext.getIntent().getIntExtra("state",0);
    }

    @Override
    public void setAdapter() {
        // Type and name are copied only when the bean exists and has a non-empty name, so a bean
        // with an empty name leaves both at their defaults even if it carries a type.
        CourseBean c = (CourseBean) mContext.getIntent().getSerializableExtra("data");
        if (null!=c&&!TextUtils.isEmpty(c.getGnd_name())){
            mContext.title.setText(c.getGnd_name());
            type = c.getType();
            name = c.getGnd_name();
        }
        mContext.videoLists.setLayoutManager(new LinearLayoutManager(mContext));
        // Type 2 binds the missed-problem list; any other type binds the two-level list when the
        // model reports level type 2, else the flat list, so the adapter starts with whatever the
        // model holds before any request returns.
        adapter = new VideoMissZListAdapter(type, name, type == 2 ? mModel.getMissData() : (mModel.getLevelType() == 2 ? mModel.getVideoDataDouble() : mModel.getVideoData()));
        mContext.videoLists.setAdapter(adapter);
    }
    public void back(){
        // With state 1 the screen reopens ComputerTestActivity with state 0 instead of finishing;
        // CLEAR_TOP makes an existing instance in the task come forward and drops the activities
        // above it, this one included.
        if (state == 1){
            Intent i = new Intent(mContext,ComputerTestActivity.class);
            i.putExtra("state",0);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(i);
        }else {
            mContext.finish();
        }
    }
    @Override
    public void setOnListener() {
        // Setting the listener dereferences adapter, so setAdapter must have created it first or
        // this throws NullPointerException.
        adapter.setListener((view, position) -> {
            if (type == 7 || type == 30 || type == 31||type==35) {
                // Level type 2 means each row is a group; the tap opens the next list screen with
                // that group's videos plus the whole group, which the cast requires to be
                // Parcelable.
                if (mModel.getLevelType() == 2) {
                    Intent i = new Intent(mContext, ReviewReplySecondActivity.class);
                    // Copies the group's videos into an ArrayList because
                    // putParcelableArrayListExtra accepts only that type.
                    ArrayList<FreeVideoBean> mList = new ArrayList<>(mModel.getVideoDataDouble().get(position).getVideoResult());
                    i.putExtra("type", type);
                    i.putExtra("title", mContext.title.getText().toString());
                    i.putParcelableArrayListExtra("bean", mList);
                    i.putExtra("beanAll", (Parcelable) mModel.getVideoDataDouble().get(position));
                    mContext.nextActivity(i, false);
                } else {
                    Intent i = new Intent(mContext, VideoPlayActivity.class);
                    List<FreeVideoBean> data = mModel.getVideoData();
                    SensersAnalyticsUntil.addButtonLocationIdTitle(view, data.get(position).getVideoName(), Constants.LOCATION_TYPE, data.get(position).getId(), mContext.title.getText().toString());
                    List<ExamVideoListBean.ChildsBean.NamesBean> mListNames = new ArrayList<>();
                    // The player expects a ChildsBean, so the flat FreeVideoBean list is converted
                    // into one chapter whose name is set from the type.
                    ExamVideoListBean.ChildsBean childsBean = new ExamVideoListBean.ChildsBean();
                    if (type == 7) {
                        childsBean.setChapterName("案例精讲课");

                    } else if (type == 30) {
                        childsBean.setChapterName("临考点题课");
                    } else if (type == 31) {
                        childsBean.setChapterName("二级终极圈题课");
                    }else if (type==35){
                        childsBean.setChapterName("考前定心课");
                    }
                    // Builds one entry per video in list order, so entry indices match adapter
                    // positions; every entry starts unselected with isKey 0 and keeps the video's
                    // own progress values.
                    for (FreeVideoBean f : data) {
                        ExamVideoListBean.ChildsBean.NamesBean n = new ExamVideoListBean.ChildsBean.NamesBean();
                        n.setSummary(f.getVideoName());
                        n.setVideoCode(f.getVideoCode());
                        n.setVideoPlayPermission(f.getVideoPlayPermission());
                        n.setId(f.getId());
                        n.setIsKey(0);
                        n.setSelected(false);
                        n.setPercent(f.getPercent());
                        n.setProgress(f.getProgress());
                        n.setTotalProgress(f.getTotalProgress());
                        mListNames.add(n);
                        // Reassigned on every pass with the same list; after the loop the chapter
                        // holds all converted entries.
                        childsBean.setNames(mListNames);
                    }
                    // Marks only the tapped entry; for a tap on position 3, entry 3 is selected
                    // and childPosition below carries 3 as well.
                    childsBean.getNames().get(position).setSelected(true);
                    i.putExtra("type", type);
                    i.putExtra("childPosition", position);
                    i.putExtra("data", childsBean);
                    // Repeats the chapter name as specialBookID for the same four types.
                    if (type == 7) {
                        i.putExtra("specialBookID", "案例精讲课");
                    } else if (type == 30) {
                        i.putExtra("specialBookID", "临考点题课");
                    } else if (type == 31) {
                        i.putExtra("specialBookID", "二级终极圈题课");
                    }else if (type==35){
                        i.putExtra("specialBookID","考前定心课");
                    }
                    mContext.nextActivity(i, false);

                }
            } else {
                Intent i = new Intent(mContext, VideoPlayActivity.class);
                i.putExtra("type", type);
                i.putExtra("position", position);
                // For type 2 the missed-problem rows are used and the course name goes along;
                // other types send the flat video list.
                if (type == 2) {
                    List<MissProblemVideoBean.TestBean.StyleItemsBean> data = mModel.getMissData();
                    SensersAnalyticsUntil.addButtonLocationIdTitle(view, data.get(position).getVideoName(), Constants.LOCATION_TYPE, data.get(position).getId(), mContext.title.getText().toString());
                    // Clears the select flag on every row before marking the tapped one, so
                    // exactly one row is selected in the list passed to the player.
                    for (int j = 0; j < data.size(); j++) {
                        data.get(j).setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    // The whole list travels in the intent, so the cast requires the model's
                    // runtime list to be Serializable.
                    i.putExtra("data", (Serializable) data);
                    i.putExtra("name", name);
                } else {
                    List<FreeVideoBean> data = mModel.getVideoData();
                    SensersAnalyticsUntil.addButtonLocationIdTitle(view, data.get(position).getVideoName(), Constants.LOCATION_TYPE, data.get(position).getId(), mContext.title.getText().toString());
                    for (int j = 0; j < data.size(); j++) {
                        data.get(j).setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    i.putExtra("data", (Serializable) data);
                }
                mContext.nextActivity(i, false);
            }
        });
        // Only types 7 and 2 add examType and location; any other type opens the answer card with
        // just the title.
        mContext.llExam.setOnClickListener(v -> {
            Intent i = new Intent(mContext, AnswerCardActivity.class);
            i.putExtra("title", "专项练习题");
            if (type == 7) {
                i.putExtra("examType", "zdaljjk");
                i.putExtra("location", "案例精讲课");
            }else if (type==2){
                i.putExtra("examType", "SpeakError");
                i.putExtra("location", "机考攻略解析课");
            }
            mContext.nextActivity(i, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * Relies on type set by setAdapter; types 7, 30, 31 and 35 use videoCatalogue, type 2 the
     * missed-problem list, and any other type getMenu. The exam entry is visible only for type 7.
     */
    protected void initShow() {
        if (type == 2) {
            missProblemList();
            mContext.llExam.setVisibility(View.GONE);
            mContext.tvExam.setText(mContext.getText(R.string.special_practice_yh));
        } else if (type == 7) {
            mContext.llExam.setVisibility(View.VISIBLE);
            mContext.tvExam.setText(mContext.getText(R.string.special_practice_zd));
            videoCatalogue();
        } else if (type == 35 || type == 30 || type == 31) {
            mContext.llExam.setVisibility(View.GONE);
            videoCatalogue();
        } else {
            mContext.llExam.setVisibility(View.GONE);
            getMenu();
        }
    }
    /**
     * Sends nothing when no login bean or no guid is present, so the list keeps its initial data.
     */
    private void getMenu() {
        if (null != loginBean) {
            if (!TextUtils.isEmpty(loginBean.getGuid())) {
                Map<String, Object> map = new HashMap<>();
                map.put("appID", loginBean.getAppID());
                // The endpoint takes 2 for type 9 and 1 for every other type, including the
                // default 0.
                map.put("type", type == 9 ? 2 : 1);
                map.put("guid", loginBean.getGuid());
                VideoReq.getInstance().getService(VideoApi.class).getMenus(map).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<FreeVideoBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<FreeVideoBean>> listBaseBean) {
                        if (listBaseBean.getStatus() == 200) {
                            // Stores the rows in the model first, so later taps index the same
                            // list the adapter shows.
                            mModel.setVideoData(listBaseBean.getData());
                            adapter.setNewData(mModel.getVideoData());
                        } else if (listBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get first mock video is error:\n" + e.toString());
                    }
                }));
            }
        }
    }
    /**
     * Fetches missed-problem videos with the same login guard as getMenu; success replaces both
     * the model data and the adapter rows.
     */
    private void missProblemList() {
        if (null != loginBean) {
            if (!TextUtils.isEmpty(loginBean.getGuid())) {
                ExaReq.getInstance().getService(ExaApi.class).missProblemList(loginBean.getAppID(), loginBean.getGuid()).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<MissProblemVideoBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MissProblemVideoBean> missProblemVideoBeanBaseBean) {

                        if (missProblemVideoBeanBaseBean.getStatus() == 200) {
                            mModel.setMissData(missProblemVideoBeanBaseBean.getData());
                            adapter.setNewData(mModel.getMissData());

                        } else if (missProblemVideoBeanBaseBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);
                        } else {
                            ToastUtil.centerToast(mContext, missProblemVideoBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get missProblem video is error:\n" + e.toString());
                    }
                }));
            }
        }
    }
    /**
     * Dereferences loginBean directly, so it must be non-null here; type 31 also sends hierarchy
     * 0.
     */
    protected void videoCatalogue() {
        Map<String, Object> videoListParam = new HashMap<>();
        videoListParam.put("appID", loginBean.getAppID());
        videoListParam.put("guid", loginBean.getGuid());
        videoListParam.put("type", type);
        if (type == 31) {
            videoListParam.put("hierarchy", 0);
        }
        VideoReq.getInstance().getService(VideoApi.class).videoCatalogue(videoListParam).compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<Object>>() {
            @Override
            public void onSuccess(BaseBean<Object> objectBaseBean) {
                if (objectBaseBean.getStatus() == 200) {
                    if (objectBaseBean.getData() != null) {
                        // The response data arrives as a generic Object, so it is re-serialised
                        // with the model's Gson and parsed again to read its data field as a JSON
                        // array for the emptiness check.
                        JsonObject object = new JsonParser().parse(mModel.mGson.toJson(objectBaseBean.getData())).getAsJsonObject();
                        JsonArray arry = new JsonParser().parse(mModel.mGson.toJson((object.get("data")))).getAsJsonArray();
                        // An empty array shows the empty view and hides the list, and
                        // videoPrevious is not called in that case.
                        if (arry == null || arry.size() == 0) {
                            mContext.llEmpty.setVisibility(View.VISIBLE);
                            mContext.videoLists.setVisibility(View.GONE);
                        } else {
                            mContext.llEmpty.setVisibility(View.GONE);
                            mContext.videoLists.setVisibility(View.VISIBLE);
                            // The model parses the full response and decides the level type here.
                            // The adapter learns the level type and gets the rows now, and
                            // videoPrevious's callback pushes them again with the last-watched mark.
                            mModel.setVideoDataDouble(objectBaseBean.getData(), type);
                            adapter.setLevelType(mModel.getLevelType());
                            if (mModel.getLevelType() == 1) {
                                adapter.setNewData(mModel.getVideoData());
                            } else {
                                adapter.setNewData(mModel.getVideoDataDouble());
                            }
                            videoPrevious();
                        }
                    } else {
                        mContext.llEmpty.setVisibility(View.VISIBLE);
                        mContext.videoLists.setVisibility(View.GONE);
                    }
                } else if (objectBaseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    mContext.llEmpty.setVisibility(View.VISIBLE);
                    mContext.videoLists.setVisibility(View.GONE);
                    ToastUtil.centerToast(mContext, objectBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get video play list is error:\n" + e.toString());
            }
        }));

    }
    /**
     * 查询上次观看的视频并标记选中
     */
    public void videoPrevious() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("appID", loginBean.getAppID());
        paramMap.put("guid", loginBean.getGuid());
        // Sends the same type, appID and guid as the catalogue request and reads back the
        // last-watched video.
        ExaReq.getInstance().getService(VideoApi.class).videoPrevious(paramMap).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoPreviousBean>>() {
            @Override
            public void onSuccess(BaseBean<VideoPreviousBean> previousBean) {
                if (previousBean.getStatus() == 200) {
                    if (previousBean.getData() != null) {
                        // On flat lists, the row whose id equals the returned video ID gets the
                        // check flag and all others are cleared; grouped lists are pushed again
                        // without marking.
                        if (mModel.getLevelType() == 1) {
                            for (FreeVideoBean bean : mModel.getVideoData()) {
                                if (bean.getId() == previousBean.getData().getVideoID()) {
                                    bean.setCheck(true);
                                } else {
                                    bean.setCheck(false);
                                }
                            }
                            adapter.setNewData(mModel.getVideoData());
                        } else {
                            adapter.setNewData(mModel.getVideoDataDouble());
                        }
                    } else {
                        // With no previous video the rows are pushed back unchanged, so the
                        // adapter still shows the catalogue result.
                        if (mModel.getLevelType() == 1) {
                            adapter.setNewData(mModel.getVideoData());
                        } else {
                            adapter.setNewData(mModel.getVideoDataDouble());
                        }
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
    /**
     * 课程进度查询
     */
    public void getVideoProgress() {
        // Fills the progress bar and the count and hours labels; a status other than 200 or 401 is
        // ignored with no toast.
        if (null != loginBean) {
            if (!TextUtils.isEmpty(loginBean.getGuid())) {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("type", type);
                paramMap.put("appID", loginBean.getAppID());
                paramMap.put("guid", loginBean.getGuid());
                ActReq.getInstance().getService(VideoApi.class).getVideoProgress(paramMap).compose(ActReq.getInstance().applySchedulers(new BaseObserver<BaseBean<VideoLearnProgressBean>>() {
                    @Override
                    public void onSuccess(BaseBean<VideoLearnProgressBean> previousBean) {
                        if (previousBean.getStatus() == 200) {
                            mModel.setVideoLearnData(previousBean.getData());
                            // Bar maximum is the total video count and progress the watched count,
                            // so 12 watched of 40 fills 30 percent.
                            mContext.pbCurrent.setMax(mModel.getVideoLearnData().getTotalVideoCount());
                            mContext.pbCurrent.setProgress(mModel.getVideoLearnData().getCurrentTotalVideoCount());
                            mContext.tvNum.setText(mModel.getVideoLearnData().getCurrentTotalVideoCount() + "");
                            mContext.tvNumTotal.setText("/" + mModel.getVideoLearnData().getTotalVideoCount() + "个（课时");
                            // Durations are seconds turned into hours with one decimal, so 5400
                            // seconds shows as 1.5.
                            mContext.tvHour.setText(toHours(mModel.getVideoLearnData().getCurrentTotalVideoDuration()) + "/");
                            mContext.tvHourTotal.setText(toHours(mModel.getVideoLearnData().getTotalVideoDuration()) + "小时）");

                        } else if (previousBean.getStatus() == 401) {
                            LogoutUtil.getInstant().logout(mContext);

                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get video menu or list is error:\n" + e.toString());
                    }
                }));
            }

        }


    }
    /**
     * Divides seconds by 3600.0 to keep the fraction, then rounds to one decimal: 4000 seconds
     * gives 1.111 and returns 1.1.
     */
    public Double toHours(int second) {
        //小时
        double hour = second / 3600.0;
        return round((hour), 1);
    }
    /**
     * 将double类型数据保留指定位数的小数
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(Double v, int scale) {
        BigDecimal b;
        if (v == null) {
            b = new BigDecimal("0.0");
        } else {
            // Builds the BigDecimal from the double's shortest decimal text, so rounding applies
            // to the digits that text shows.
            b = new BigDecimal(Double.toString(v));
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale with HALF_UP rounds: 1.55 at scale 1 gives 1.6, 1.54
        // gives 1.5, and null gives 0.0.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
