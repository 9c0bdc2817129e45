/*
 * Stores the list screen's data: the knowledge items from the server and the chapter value from
 * the saved-progress request. setData refills the same ArrayList, so getData always returns one
 * instance.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.KnowledgeShorthandBean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeShorthandModel extends BaseModel {

    private KnowledgeShorthandActivity mContext;
    private ArrayList<KnowledgeShorthandBean> data = new ArrayList<>();
    /**
     * Stays -1 until getTestPre succeeds and is passed to the adapter as it is.
     */
    private int chapterId=-1;

    public KnowledgeShorthandModel(Activity mContext) {
        super(mContext);
        this.mContext = (KnowledgeShorthandActivity) mContext;
    }

    public void setData(List<KnowledgeShorthandBean> result) {
        data.clear();
        data.addAll(result);
    }

    public ArrayList<KnowledgeShorthandBean> getData() {
        return data;
    }

    public void setPreData(int chapterId){
        this.chapterId=chapterId;
    }

    public int getPreData(){
        return chapterId;
    }
}
