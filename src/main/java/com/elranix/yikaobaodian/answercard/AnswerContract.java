/*
 * Declares answer-sheet contracts: the view sets a title; the model holds exam card data and a
 * history id.
 */
package com.elranix.yikaobaodian.answercard;

import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;

import java.util.List;

public interface AnswerContract {
    interface View {
        public void setTitle(String strTitle);
    }

    interface Model {
        void setData(ExamTestBean examKind, String examTestBeans);

        /**
         * Indexed by position in the score-list decoration.
         */
        List<CardDataBean> getData();

        String getExamHistoryID();

        void saveExamHistoryID(String ID);
    }

    interface Presenter {
    }
}
