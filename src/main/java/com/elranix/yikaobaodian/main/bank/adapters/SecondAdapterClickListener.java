/*
 * Forwards a click on a child row to the adapter's onChildViewClick. It passes the clicked view
 * along with the group and child positions, title and bean captured when the listener was built.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.view.View;

import com.elranix.yikaobaodian.entity.ChoiceExamBean;

final class SecondAdapterClickListener implements View.OnClickListener{
    private final SprintExpandAdapter.SecondAdapter adapter;
    private final int groupPosition, childPosition;
    private final String title;
    private final ChoiceExamBean.ChildBean bean;
    /**
     * All values are final, so a row rebound to other data needs a new listener, or a click
     * reports the old positions and bean.
     */
    SecondAdapterClickListener(SprintExpandAdapter.SecondAdapter adapter, int groupPosition, int childPosition, String title, ChoiceExamBean.ChildBean bean) {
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
