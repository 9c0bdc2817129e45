/*
 * Holds this screen's data in memory. Statistics replace dataCpt wholesale, and setData parses the
 * chapter tree from JSON with the inherited Gson. The error, note and favorite sets are stored as
 * given. getData finds the first top-level child named with "历年真题" and merges dataCpt counts into
 * its subtree through addNumPlus, so setStatisticsData must come first for counts to show. Two
 * lists collect chapter IDs and titles in call order.
 */
package com.elranix.yikaobaodian.main.bank.lnzt;

import android.app.Activity;
import android.text.TextUtils;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.ArrayList;
import java.util.List;

public class LNZTModel extends BaseModel implements LNZTContract.Model {

    private LNZTActivity mContext;
    private List<ChapterStatisticsBean> dataCpt = new ArrayList<>();
    private ChapterMenuBean chapterMenu;
    private ExamTestBean errorData;
    private ExamTestBean noteData;
    private ExamTestBean favData;

    private ArrayList<Integer> mListChapter = new ArrayList<>();
    private ArrayList<String> mListTitle = new ArrayList<>();

    public LNZTModel(Activity mContext) {
        super(mContext);
        // Throws ClassCastException unless the Activity passed is an LNZTActivity.
        this.mContext =  (LNZTActivity)mContext;
    }

    @Override
    public void setStatisticsData(List<ChapterStatisticsBean> result) {
        // Clearing keeps the same list instance, so callers already holding getStatisticsData's
        // result see the new rows.
        dataCpt.clear();
        dataCpt.addAll(result);
    }

    @Override
    public List<ChapterStatisticsBean> getStatisticsData() {
        return dataCpt;
    }

    @Override
    public void setData(ChapterBean result) {
        // Replaces any earlier tree; a null JSON string makes Gson return null, which getData
        // treats as no data.
        this.chapterMenu = mGson.fromJson(result.getChapterMenuJson(), ChapterMenuBean.class);
    }

    @Override
    public List<ChapterMenuBean.ChildsBean> getData() {

        if (chapterMenu == null) {
            return new ArrayList<>();
        }

        for (ChapterMenuBean.ChildsBean childs : chapterMenu.getChilds()) {
            if (!TextUtils.isEmpty(childs.getName()) && childs.getName().contains("历年真题")) { // 历年真题
                // The wrapper node only lets addNumPlus total the real children; just its child
                // list is returned, and those children are changed in place.
                return addNumPlus(new ChapterMenuBean.ChildsBean(1,"","",0,0,"",0,childs.getChilds())).getChilds();
            }
        }

        return new ArrayList<>();
    }

    /**
     * 遍历Bean，添加做题数目
     *
     * @param data bean
     * @return bean
     */
    private ChapterMenuBean.ChildsBean addNumPlus(ChapterMenuBean.ChildsBean data) {

        // With no statistics the tree is returned untouched, so nodes keep the counts the JSON
        // gave them.
        if (dataCpt == null || dataCpt.size() <= 0) {
            return data;
        }

        ChapterMenuBean.ChildsBean item = data;

        // Leaf: the first statistics row whose CptID equals the node ID sets done and right
        // counts; with no match the leaf stays unchanged.
        if (item.getChilds() == null) {

            for (int i = 0; i < dataCpt.size(); i++) {
                if (item.getID() == dataCpt.get(i).getCptID()) {
                    item.setDoneNum(dataCpt.get(i).getTestCount());
                    item.setRightCount(dataCpt.get(i).getRightCount());

                    return item;
                }
            }

        } else {

            List<ChapterMenuBean.ChildsBean> childs = item.getChilds();

            // Parent totals are rebuilt from children after recursion, overwriting its own counts.
            // Example: children with testNum 10 and 5, done 4 and 2, right 3 and 1 give the parent
            // 15, 6 and 4. An empty child list leaves the parent as is, since the setters run
            // inside the loop.
            int tNum = 0, dNum = 0, rNum = 0;
            for (int i = 0; i < childs.size(); i++) {
                ChapterMenuBean.ChildsBean childsBean = addNumPlus(childs.get(i));

                tNum += childsBean.getTestNum();
                dNum += childsBean.getDoneNum();
                rNum += childsBean.getRightCount();

                item.setTestNum(tNum);
                item.setDoneNum(dNum);
                item.setRightCount(rNum);
            }
            return item;
        }

        return item;
    }

    @Override
    public void setDataError(ExamTestBean result) {
        this.errorData = result;
    }

    @Override
    public ExamTestBean getDataError() {
        return errorData;
    }

    @Override
    public void setDataNote(ExamTestBean result) {
        this.noteData = result;
    }

    @Override
    public ExamTestBean getDataNote() {
        return noteData;
    }

    @Override
    public void setDataFav(ExamTestBean result) {
        this.favData = result;
    }

    @Override
    public ExamTestBean getDataFav() {
        return favData;
    }

    /**
     * Returns the live list; setListChapterID appends to it, duplicates included.
     */
    public ArrayList<Integer> getChapterIDList() {
        return mListChapter;
    }

    public void setListChapterID(Integer chapterID) {
        mListChapter.add(chapterID);
    }

    /**
     * Returns the live list that setListTitle appends to.
     */
    public ArrayList<String> getChapterTitle() {
        return mListTitle;
    }

    public void setListTitle(String title) {
        mListTitle.add(title);
    }
}
