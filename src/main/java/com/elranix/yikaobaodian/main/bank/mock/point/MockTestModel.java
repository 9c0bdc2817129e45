/*
 * Builds the tree shown on the mock test screen from chapter JSON and per-chapter statistics.
 * setData parses the JSON menu with Gson, and setStatisticsData stores the statistics. getData
 * finds the top-level node named "模拟试题", wraps its children in a temporary node, and runs
 * addNumPlus so matched leaves get done and right counts and branches get totals. Statistics must
 * be set before getData, or no counts are applied. Separate lists collect the chapter IDs and
 * titles that callers append.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.app.Activity;
import android.text.TextUtils;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ChapterStatisticsBean;

import java.util.ArrayList;
import java.util.List;

public class MockTestModel extends BaseModel implements MockTestContract.Model{

    private ChapterMenuBean chapterMenu;
    private MockTestActivity mContext;
    private List<ChapterStatisticsBean> dataCpt = new ArrayList<>();
    private ArrayList<Integer> mListChapter = new ArrayList<>();
    private ArrayList<String> mListTitle = new ArrayList<>();

    public MockTestModel(Activity context){
        super(context);
        mContext = (MockTestActivity) context;
    }

    @Override
    public void setStatisticsData(List<ChapterStatisticsBean> list) {
        dataCpt.clear();
        dataCpt.addAll(list);
    }

    @Override
    public List<ChapterStatisticsBean> getStatisticsData() {
        return dataCpt;
    }

    @Override
    public void setData(ChapterBean list) {
        // Replaces any earlier menu; the stored statistics are kept.
        chapterMenu = mGson.fromJson(list.getChapterMenuJson(), ChapterMenuBean.class);
    }

    @Override
    public List<ChapterMenuBean.ChildsBean> getData() {
        // Before setData, or when no node has that name, a new empty list is returned.
        if (chapterMenu == null){
            return new ArrayList<>();
        }
        for (ChapterMenuBean.ChildsBean bean : chapterMenu.getChilds()) {
            if (TextUtils.equals(bean.getName(),"模拟试题")){
                // The wrapper lets addNumPlus total the whole section in one recursive pass. Only
                // its children are returned, so the wrapper's own totals are dropped.
                ChapterMenuBean.ChildsBean tmp = new ChapterMenuBean.ChildsBean(1,"","",0,0,"",0,bean.getChilds());
                return addNumPlus(tmp).getChilds();
            }
        }
        return new ArrayList<>();
    }

    private ChapterMenuBean.ChildsBean addNumPlus(ChapterMenuBean.ChildsBean data){
        // Without statistics nothing is changed, and nodes keep whatever counts the JSON gave
        // them.
        if (dataCpt != null && dataCpt.size() > 0){
            ChapterMenuBean.ChildsBean data1 = data;
            // Nodes are updated in place inside the parsed menu. Branch totals restart from zero
            // on each call, so repeated getData calls do not pile up counts.
            int tNum = 0,dNum = 0,rNum = 0;
            // A non-null child list marks a branch, even if it is empty. For an empty list the
            // loop never runs, so the branch keeps its own counts.
            if (data1.getChilds() != null){
                List<ChapterMenuBean.ChildsBean> child = data1.getChilds();
                for (int i=0;i<child.size();i++){
                    ChapterMenuBean.ChildsBean childs = addNumPlus(child.get(i));
                    tNum += childs.getTestNum();
                    dNum += childs.getDoneNum();
                    rNum += childs.getRightCount();
                    // Leaves never have testNum set here, so each leaf adds its JSON value.
                    // Example: leaves with (testNum, done, right) of (10, 4, 3) and (5, 2, 2) give
                    // their branch 15, 6 and 5.
                    data1.setTestNum(tNum);
                    data1.setDoneNum(dNum);
                    data1.setRightCount(rNum);
                }
            }else {
                // Leaves are matched to statistics by chapter ID, and the first match wins. The
                // done count comes from the statistic's testCount. A leaf with no match keeps its
                // current counts.
                for (int i=0;i<dataCpt.size();i++){
                    if (data1.getID() == dataCpt.get(i).getCptID()){
                        data1.setDoneNum(dataCpt.get(i).getTestCount());
                        data1.setRightCount(dataCpt.get(i).getRightCount());
                        break;
                    }
                }
            }
            return data1;
        }else {
            return data;
        }
    }

    public ArrayList<Integer> getChapterIDList() {
        return mListChapter;
    }

    /**
     * Appends without checking for duplicates, and nothing here ever clears the list.
     */
    public void setListChapterID(Integer id) {
        mListChapter.add(id);
    }

    public ArrayList<String> getChapterTitle(){
        return mListTitle;
    }

    public void setListTitle(String title){
        mListTitle.add(title);
    }
}
