/*
 * Declares the model that stores fetched knowledge points and the presenter that requests them.
 */
package com.elranix.yikaobaodian.knowledge;

import com.elranix.yikaobaodian.entity.KnowledgeBean;

import java.util.List;

public class KnowledgeContract {
    interface Model {
        void setData(List<KnowledgeBean> result);

        List<KnowledgeBean> getData ();
    }
    interface Presenter {
        //获取知识点
        void getKnowledge ();

    }
}
