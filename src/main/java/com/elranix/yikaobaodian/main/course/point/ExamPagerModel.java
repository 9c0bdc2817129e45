/*
 * Holds the chapter tree parsed from the server's JSON. It also keeps two parallel lists, IDs and
 * titles, for the chapters at the level last opened; the presenter refills both before launching a
 * paper.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ExamPagerModel extends BaseModel {
    private ExamPagerActivity mContext;
    private ChapterMenuBean chapterMenu;
    //当前层级各章节的ID
    private ArrayList<Integer> mListChapter = new ArrayList<>();
    //当前层级各章节的标题
    private ArrayList<String> mListTitle = new ArrayList<>();

    public ExamPagerModel(Activity context) {
        super(context);
    }

    public void setData(ChapterBean result) {
        // The tree arrives as a JSON string inside ChapterBean and is parsed with the shared Gson
        // instance.
        chapterMenu = mGson.fromJson(result.getChapterMenuJson(), ChapterMenuBean.class);
    }

    public List<ChapterMenuBean.ChildsBean> getData() {
        // Before any response, returns a fresh empty list, so the adapter can be built with zero
        // rows.
        return chapterMenu == null ? new ArrayList<>() : chapterMenu.getChilds();
    }

    public ArrayList<Integer> getChapterIDList() {
        return mListChapter;
    }

    public void setListChapterID(Integer id) {
        mListChapter.add(id);
    }

    public ArrayList<String> getChapterTitle() {
        return mListTitle;
    }

    public void setListTitle(String title) {
        mListTitle.add(title);
    }
}
