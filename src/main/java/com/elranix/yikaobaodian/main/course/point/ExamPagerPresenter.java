/*
 * Drives a drill-down list over the chapter tree held in ExamPagerModel. listIndex records the
 * positions taken from the root. Each click walks that path to find the visible level, then either
 * pushes the clicked position and shows its children or, on a leaf, collects the sibling chapters
 * and opens AnswerCardActivity. back pops the path and finishes the activity once the path is
 * empty.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.main.course.adapters.ExamPagerAdapter;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ExamPagerPresenter extends BasePresenter {

    private ExamPagerActivity mContext;
    private ExamPagerModel mModel;
    private ExamPagerAdapter adapter;
    /**
     * For example, [2, 0] means the adapter shows root[2].childs[0].childs; an empty list means
     * the root level.
     */
    private LinkedList<Integer> listIndex = new LinkedList<>();

    public ExamPagerPresenter(Activity context) {
        super(context);
        mContext = (ExamPagerActivity) context;
        mModel = new ExamPagerModel(mContext);
    }

    @Override
    public void setAdapter() {
        // Built from the model's current data, which is an empty list until chapterData succeeds.
        adapter = new ExamPagerAdapter(mModel.getData().size(), mModel.getData());
        mContext.chapter.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.chapter.setAdapter(adapter);
    }

    @Override
    public void setOnListener() {

        mContext.back.setOnClickListener(v -> {
            back();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Uses the "name" extra when present and non-empty, else the fixed default title.
        mContext.title.setText(!TextUtils.isEmpty(mContext.getIntent().getStringExtra("name"))
                ? mContext.getIntent().getStringExtra("name") : "终极圈题");
        SensersAnalyticsUntil.addPageView(mContext, mContext.title.getText().toString());

        // Needs the adapter created by setAdapter, so setOnListener must run after it.
        adapter.setListener(pos -> {

            List<ChapterMenuBean.ChildsBean> data = mModel.getData();
            // Re-walks the path from the root on every click instead of caching the current list;
            // a level without children is skipped, leaving data at its parent.
            if (!listIndex.isEmpty()) {
                for (int i = 0; i < listIndex.size(); i++) {
                    if (data.get(listIndex.get(i)).getChilds() != null) {
                        data = data.get(listIndex.get(i)).getChilds();
                    }
                }
            }

            if (data.get(pos).getChilds() != null) {

                // Example: with path [2], clicking row 0 when it has children makes the path [2,
                // 0] and shows that row's children.
                listIndex.add(pos);
                adapter.setNewData(data.get(pos).getChilds());
                SensersAnalyticsUntil.addButton(mContext.chapter, data.get(pos).getName(), Constants.LOCATION_TITLE);
            } else {
                // Both lists are cleared first so they hold only the current level's chapters, in
                // adapter order, which lets "position" index into both.
                mModel.getChapterIDList().clear();
                mModel.getChapterTitle().clear();

                for (ChapterMenuBean.ChildsBean chapter : adapter.getData()) {
                    mModel.setListChapterID(chapter.getID());
                    mModel.setListTitle(chapter.getName());
                }

                Intent intent = new Intent(mContext, AnswerCardActivity.class);
                intent.putExtra("title", data.get(pos).getName());
                intent.putExtra("cptID", data.get(pos).getID());
                intent.putExtra("lock", data.get(pos).getLock());
                intent.putExtra("examType", "msdtj");
                intent.putIntegerArrayListExtra("chapterIDList", mModel.getChapterIDList());
                intent.putStringArrayListExtra("titleList", mModel.getChapterTitle());
                intent.putExtra("position", pos);
                intent.putExtra("location", Constants.LOCATION_TITLE);
                SensersAnalyticsUntil.addButton(mContext.chapter, data.get(pos).getName(), Constants.LOCATION_TITLE);
                mContext.nextActivity(intent, false);
            }
        });
    }

    /**
     * 获取考试试卷
     */
    protected void chapterData() {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        map.put("isYTMJ", 1);
        ExaReq.getInstance()
                .getService(ExaApi.class)
                .chapterData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ChapterBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ChapterBean> chapterBeanBaseBean) {
                        // On success the adapter is refilled from the root, so this relies on
                        // setAdapter having run; any other status shows the server message as a
                        // toast.
                        if (chapterBeanBaseBean.getStatus() == 200) {
                            mModel.setData(chapterBeanBaseBean.getData());
                            adapter.setNewData(mModel.getData());
                        } else {
                            ToastUtil.centerToast(mContext, chapterBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.e(TAG, "Get exam pager is error:\n" + e.toString());
                    }
                }));
    }

    protected void back() {
        List<ChapterMenuBean.ChildsBean> data = mModel.getData();
        // Example: path [2, 0] pops to [2], and the walk from the root then shows root[2].childs.
        if (listIndex.size() > 1) {
            listIndex.remove(listIndex.size() - 1);
            // walk down the remaining path to the parent level
            for (Integer index : listIndex) {
                if (data.get(index).getChilds() != null) {
                    data = data.get(index).getChilds();
                }
            }
            adapter.setNewData(data);
        } else if (listIndex.size() == 1) {
            listIndex.remove(0);
            adapter.setNewData(mModel.getData());
        } else {
            // With an empty path the user is at the root, so back leaves the screen.
            mContext.finish();
        }
    }
}
