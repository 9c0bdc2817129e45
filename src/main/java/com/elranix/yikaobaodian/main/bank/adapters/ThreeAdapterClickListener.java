/*
 * Hands a click on a child row back to the adapter's onChildViewClick. It sends the clicked view
 * together with the group position, child position, title and bean stored at construction.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.view.View;

import com.elranix.yikaobaodian.entity.ChoiceExamBean;

final class ThreeAdapterClickListener implements View.OnClickListener{
    private final SprintExpandTwoAdapter.ThreeAdapter adapter;
    private final int groupPosition, childPosition;
    private final String title;
    private final ChoiceExamBean.ChildBean bean;
    /**
     * The captured values never change, so a recycled row that shows other data must get a fresh
     * listener to report it.
     */
    ThreeAdapterClickListener(SprintExpandTwoAdapter.ThreeAdapter adapter, int groupPosition, int childPosition, String title, ChoiceExamBean.ChildBean bean) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.title = title;
        this.bean = bean;
    }
    @Override
    public void onClick(View view) {
        adapter.onChildViewClick(groupPosition, childPosition,title,bean,view);
    }
}
