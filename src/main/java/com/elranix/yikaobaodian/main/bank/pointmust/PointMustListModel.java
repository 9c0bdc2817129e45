/*
 * Holds the chapter list screen's state: a flat list of the innermost chapter items taken from the
 * three-level response tree, plus the ID and title lists sent with each answer-card launch. The
 * presenter fills the flat list from the network response and refills the two side lists on each
 * tap.
 */
package com.elranix.yikaobaodian.main.bank.pointmust;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.PointMustBean;

import java.util.ArrayList;
import java.util.List;

public class PointMustListModel extends BaseModel {

    private PointMustListActivity mContext;
    private List<PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean> data = new ArrayList<>();
    private ArrayList<Integer> mListChapter = new ArrayList<>();//传章节列表id集合
    private ArrayList<String> mListTitle = new ArrayList<>();


    public PointMustListModel(Activity mContext) {
        super(mContext);
        this.mContext = (PointMustListActivity) mContext;
    }

    /**
     * Keeps only third-level children: a root with two second-level nodes holding 3 and 0 children
     * yields 3 items, and nodes with null or empty children are skipped. Clearing first makes each
     * reload replace the items, and the same list object is kept, so references taken from getData
     * stay current.
     */
    public void setData(PointMustBean mData) {
        data.clear();
        if (mData.getChilds() == null || mData.getChilds().size() == 0) {
            return;
        }
        for (int i = 0; i < mData.getChilds().size(); i++) {
            if (mData.getChilds().get(i).getChilds() == null || mData.getChilds().get(i).getChilds().size() == 0) {
                continue;
            }
            for (int j = 0; j < mData.getChilds().get(i).getChilds().size(); j++) {
                if (mData.getChilds().get(i).getChilds().get(j).getChilds() == null || mData.getChilds().get(i).getChilds().get(j).getChilds().size() == 0) {
                    continue;
                }
                data.addAll(mData.getChilds().get(i).getChilds().get(j).getChilds());

            }
        }

    }

    public List<PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean> getData() {
        return data;
    }

    public ArrayList<Integer> getChapterIDList() {
        return mListChapter;
    }

    /**
     * Appends without clearing, so callers clear the list through getChapterIDList before
     * refilling it, or IDs from earlier taps pile up.
     */
    public void setListChapterID(Integer id) {
        mListChapter.add(id);
    }

    public ArrayList<String> getChapterTitle() {
        return mListTitle;
    }

    public void setListTitle(String data) {
        mListTitle.add(data);
    }

}
