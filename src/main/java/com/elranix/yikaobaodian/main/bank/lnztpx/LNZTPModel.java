package com.elranix.yikaobaodian.main.bank.lnztpx;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.LNZTPXBean;

import java.util.ArrayList;
import java.util.List;

public class LNZTPModel extends BaseModel {

    private List<LNZTPXBean> bean = new ArrayList<>();
    private List<ChapterStatisticsBean> beanChapter = new ArrayList<>();
    private ArrayList<Integer> mListChapter = new ArrayList<>();
    private ArrayList<String> mListTitle = new ArrayList<>();

    private LNZTPXActivity mContext;

    public LNZTPModel(Activity activity) {
        super(activity);

        // The cast means this model can only be built with an LNZTPXActivity. Any other activity
        // throws ClassCastException.
        this.mContext = (LNZTPXActivity) activity;
    }

    public List<LNZTPXBean> getData() {
        return bean;
    }

    /**
     * Merges the per-chapter statistics into the given chapters and stores them.
     */
    public void setData(List<LNZTPXBean> data) {
        // Each chapter picks up done and right counts from the statistic whose cptID equals its
        // ID. If several statistics match, the last one wins. Chapters with no match keep their
        // own values. data is iterated directly, so it must not be null.
        for (LNZTPXBean chapterBean : data) {
            for (ChapterStatisticsBean item : getBeanChapter()) {
                if (chapterBean.getID() == item.getCptID()) {
                    chapterBean.setDoneNumber(item.getDoneNumber());
                    chapterBean.setRightCount(item.getRightCount());
                }
            }
        }
        // The old list is emptied in place before the field switches to the caller's list, so
        // anyone still holding the old reference sees it empty, unless it is the list passed in.
        if (this.bean != data) {
            this.bean.clear();
        }
        this.bean = data;
    }

    public List<ChapterStatisticsBean> getBeanChapter() {
        return beanChapter;
    }

    public void setBeanChapter(List<ChapterStatisticsBean> beanChapter) {
        if (this.beanChapter != beanChapter) {
            this.beanChapter.clear();
        }
        this.beanChapter = beanChapter;
    }

    public ArrayList<Integer> getChapterIDList() {
        return mListChapter;
    }

    /**
     * This appends rather than replaces, so callers clear the list first to rebuild it.
     */
    public void setListChapterID(Integer chapterID) {
        mListChapter.add(chapterID);
    }

    public ArrayList<String> getChapterTitle() {
        return mListTitle;
    }

    public void setListTitle(String title) {
        mListTitle.add(title);
    }
}
