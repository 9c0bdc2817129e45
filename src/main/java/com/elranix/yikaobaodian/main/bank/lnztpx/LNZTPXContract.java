/*
 * Declares the two fetches the chapter-list presenter performs: chapter data and user statistics.
 */
package com.elranix.yikaobaodian.main.bank.lnztpx;

public interface LNZTPXContract {

    interface Presenter {

        /**
         * 获取考试信息
         */
        void getChapterData();

        /**
         * 获取统计信息
         */
        void getUserStatistics();
    }
}
