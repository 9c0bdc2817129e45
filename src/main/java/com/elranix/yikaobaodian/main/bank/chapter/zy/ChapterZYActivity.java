/*
 * Screen that gives BaseActivity the activity_chapter layout and, in initData, sets the shared
 * Constants.LOCATION_TITLE string.
 */
package com.elranix.yikaobaodian.main.bank.chapter.zy;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.utils.Constants;

public class ChapterZYActivity extends BaseActivity {
    @Override
    public int getLayId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initData() {
        Constants.LOCATION_TITLE = "章节练习";
    }
}
