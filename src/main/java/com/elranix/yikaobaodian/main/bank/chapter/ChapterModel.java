/*
 * Stores the chapter screen's data and totals the chapter menu tree. getData wraps the parsed menu
 * in a root, and addNumPlus copies statistics onto leaf chapters by id and sums them upward.
 * getData then writes the totals and correct rate into the activity's views and returns the
 * top-level chapters. The exam results and the id and title lists are only stored and handed back.
 */
package com.elranix.yikaobaodian.main.bank.chapter;

import android.app.Activity;
import android.text.SpannableString;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterModel extends BaseModel implements ChapterContract.Model {
    private List<ChapterStatisticsBean> dataCpt = new ArrayList<>();

    private ChapterMenuBean chapterMenu;
    private ExamTestBean errorData;
    private ExamTestBean noteData;
    private ExamTestBean favData;
    private ChapterActivity mContext;
    private ArrayList<Integer> mListChapter = new ArrayList<>();
    private ArrayList<String> mListTitle = new ArrayList<>();

    public ChapterModel(Activity mContext) {
        super(mContext);
        this.mContext = (ChapterActivity) mContext;
    }

    @Override
    public void setStatisticsData(List<ChapterStatisticsBean> result) {
        // Keeps the same list object, so a list obtained earlier from getStatisticsData sees the
        // new entries; a null argument makes addAll throw.
        dataCpt.clear();
        dataCpt.addAll(result);
    }

    @Override
    public List<ChapterStatisticsBean> getStatisticsData() {
        return dataCpt;
    }

    @Override
    public void setData(ChapterBean result) {
        // The menu is a JSON string parsed with the inherited Gson; until this runs, getData
        // returns an empty list.
        chapterMenu = mGson.fromJson(result.getChapterMenuJson(), ChapterMenuBean.class);
    }

    @Override
    public void setDataError(ExamTestBean result) {
        errorData = result;
    }

    @Override
    public ExamTestBean getDataError() {
        return errorData;
    }

    @Override
    public void setDataNote(ExamTestBean result) {
        noteData = result;
    }

    @Override
    public ExamTestBean getDataNote() {
        return noteData;
    }

    @Override
    public void setDataFav(ExamTestBean result) {
        favData = result;
    }

    @Override
    public ExamTestBean getDataFav() {
        return favData;
    }

    @Override
    public List<ChapterMenuBean.ChildsBean> getData() {
        if (chapterMenu == null) {
            return new ArrayList<>();
        }
        // The root node has id 1 and zero counts, so after addNumPlus it holds the totals for the
        // whole menu.
        ChapterMenuBean.ChildsBean data = addNumPlus(new ChapterMenuBean.ChildsBean(1, "", "", 0, 0, "", 0, chapterMenu.getChilds()));


        // Once the binding is cleared cp is null, so the views are skipped but the chapters are
        // still returned.
        if (mContext.cp != null) {
            if (data.getDoneNum() != 0) {
                // Truncated percent: 45 right of 60 done gives 4500 / 60 = 75.
                int progress = data.getRightCount() * 100 / data.getDoneNum();
                mContext.cp.setCurrProgress(progress);
                mContext.rightRate.setText(progress + "%\n正确率");
            } else {
                mContext.cp.setCurrProgress(0);
                mContext.rightRate.setText("0%\n正确率");
            }

            SpannableString answerSpan = new SpannableString(data.getDoneNum() + "");

            SpannableString rightSpan = new SpannableString(data.getRightCount() + "/");

            mContext.answerCount.setText(answerSpan);
            mContext.rightCount.setText(rightSpan);
            mContext.tvAllCount.setText(data.getTestNum() + "");
        }
        return data.getChilds();
    }

    /**
     * A leaf (null children) takes its done and right counts from the first statistics entry whose
     * cptID equals its id and keeps its own test count. A parent gets the sum of its children's
     * three counts. With no statistics, no node is changed.
     */
    private ChapterMenuBean.ChildsBean addNumPlus(ChapterMenuBean.ChildsBean data) {
        if (dataCpt != null && dataCpt.size() > 0) {
            int tNum = 0, dNum = 0, rNum = 0;

            if (data.getChilds() == null) {
                for (int i = 0; i < dataCpt.size(); i++) {
                    if (data.getID() == dataCpt.get(i).getCptID()) {
                        data.setDoneNum(dataCpt.get(i).getTestCount());
                        data.setRightCount(dataCpt.get(i).getRightCount());
                        return data;
                    }
                }
                return data;
            }
            List<ChapterMenuBean.ChildsBean> childs = data.getChilds();
            for (int i = 0; i < childs.size(); i++) {
                ChapterMenuBean.ChildsBean dataChild = addNumPlus(childs.get(i));
                tNum += dataChild.getTestNum();
                dNum += dataChild.getDoneNum();
                rNum += dataChild.getRightCount();
                // Set on each pass, so they end as the full sums: children with done 3 and 5 leave
                // 8. A parent with an empty child list keeps its own counts.
                data.setTestNum(tNum);
                data.setDoneNum(dNum);
                data.setRightCount(rNum);
            }
            return data;
        }

        return data;
    }

    public ArrayList<Integer> getChapterIDList() {
        return mListChapter;
    }

    /**
     * Appends without a duplicate check, and nothing here removes entries.
     */
    public void setListChapterID(Integer chapterID) {
        this.mListChapter.add(chapterID);
    }

    public ArrayList<String> getChapterTitle() {
        return mListTitle;
    }

    public void setListTitle(String s) {
        this.mListTitle.add(s);
    }


}
