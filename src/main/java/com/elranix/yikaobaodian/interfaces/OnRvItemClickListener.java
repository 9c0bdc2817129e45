package com.elranix.yikaobaodian.interfaces;

import android.view.View;

import com.elranix.yikaobaodian.entity.ChoiceExamBean;
import com.elranix.yikaobaodian.views.CustomExpandableListView;

/**
 * Both callbacks share the parent/child index pair; OnItemClick also passes the expandable list
 * view involved.
 */
public interface OnRvItemClickListener {
    /**
     * 条目中选项的点击事件
     * @param parentPosition 父条目索引
     * @param childPosition 子条目索引（具体小题索引）
     * @param view 当前小题
     * @param answers 用户输入的答案
     * @param childBean 当前小题 （查找选项字母）
     */
    void OnOptionViewClick(int parentPosition, int childPosition, int oPosition, View view, String answers, ChoiceExamBean.ChildBean childBean);


    /**
     * 条目其他区域的点击事件
     * @param parentPosition 父条目索引
     * @param childPosition 子条目索引（具体小题索引）
     */
    void OnItemClick(int parentPosition, int childPosition, CustomExpandableListView listView);


}
