/*
 * Checks that tapping the 章节练习 grid item opens ChapterActivity, and that the presenter's free list
 * holds eight items in two pages of four, in the order asserted.
 */
package com.elranix.yikaobaodian.main.bank;

import static org.junit.Assert.assertEquals;

import com.elranix.yikaobaodian.AppDriver;
import com.elranix.yikaobaodian.entity.FreeBean;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.bank.chapter.ChapterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankNewFragmentTest {

    @Before
    public void serve() throws Exception {
        Bank.serveAndSignIn();
    }

    @Test
    public void theStudyTabShowsTheItemsOfTheSubjectsModulesInPagesOfFourAndOpensThem() {
        MainActivity main = Bank.openStudyItem("章节练习");
        assertEquals(ChapterActivity.class.getName(), AppDriver.opened(main));
        List<List<String>> pages = new ArrayList<>();
        // Reads the model's pages instead of the grid's views, so items on the page not shown are
        // checked as well.
        for (FreeBean page : main.getmPersenter().getmModel().getFreeList()) {
            List<String> names = new ArrayList<>();
            for (FreeBean.FreeItem item : page.getItemList()) names.add(item.getName());
            pages.add(names);
        }
        assertEquals(List.of(List.of("章节练习", "模拟考场", "温故知新", "历年真题剖析"),
                List.of("知识脉络速记", "历年真题", "核心金题卷", "考试指南")), pages);
    }
}
