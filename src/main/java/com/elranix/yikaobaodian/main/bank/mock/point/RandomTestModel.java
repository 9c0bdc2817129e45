/*
 * Holds the two results the random-test presenter fetches: the user's saved exam configs, replaced
 * as a whole on each update, and the chapter menu parsed from a JSON string. The presenter writes
 * them from network callbacks and reads them when a button is clicked.
 */
package com.elranix.yikaobaodian.main.bank.mock.point;

import android.app.Activity;

import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.ChapterBean;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ConfigBean;

import java.util.ArrayList;
import java.util.List;

public class RandomTestModel extends BaseModel {

    private List<ConfigBean.ArrConfigsBean> arrConfigs = new ArrayList<>();

    private ChapterMenuBean chapterMenu;

    private RandomTestActivity mContext;

    public RandomTestModel(Activity mContext) {
        super(mContext);
    }

    protected void setConfigData(ConfigBean result){
        // Clearing and refilling keeps the same list object, so any caller holding a reference
        // sees the new contents, and a repeated call does not append duplicates.
        arrConfigs.clear();
        arrConfigs.addAll(result.getArrConfigs());
    }

    protected void setData(ChapterBean result){
        // The menu arrives as a JSON string inside the bean and is parsed with the inherited Gson
        // instance; until this runs, getMenu returns null.
        chapterMenu = mGson.fromJson(result.getChapterMenuJson(), ChapterMenuBean.class);
    }

    protected ChapterMenuBean getMenu() {
        return chapterMenu;
    }

    protected List<ConfigBean.ArrConfigsBean> getArrConfigs(){
        return arrConfigs;
    }
}
