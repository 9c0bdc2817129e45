/*
 * Shows a single feedback row with two clickable labels, feedback and test, and hides the test
 * label when the test count is zero. Clicks on either label are sent to one ItemViewClickListener
 * together with the clicked view, so the receiver can tell the labels apart by the view. The
 * listener is handed to each holder when the holder is created, which means setListener must be
 * called before the row is first laid out. setTestNum updates the count and rebinds the row.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TitleFeedAdapter extends DelegateAdapter.Adapter<TitleFeedAdapter.ViewHolder> {

    /**
     * Only the difference between zero and non-zero matters here; the number itself is never
     * displayed.
     */
    private int testNum;
    // 布局管理器，控制布局显示（瀑布流/线性/网格）
    private LayoutHelper layoutHelper;
    private ItemViewClickListener listener;

    public TitleFeedAdapter(LayoutHelper layoutHelper, int testNum) {
        this.layoutHelper = layoutHelper;
        this.testNum = testNum;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_feed, parent ,   false);

        // The holder keeps the listener it receives now, so a later setListener call does not
        // reach holders that already exist.
        ViewHolder viewHolder = new ViewHolder(view, listener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, a count of 0 hides the test label and a count of 3 shows it, so the user
        // can open tests only when there are any.
        if (testNum == 0) {
            holder.tv_test.setVisibility(View.GONE);
        }else {
            holder.tv_test.setVisibility(View.VISIBLE);
        }
    }

    public void setTestNum(int testNum){
        this.testNum = testNum;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        // 控件
        private TextView tv_feedback, tv_test;
        private ItemViewClickListener listener;

        public ViewHolder(View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            tv_feedback = itemView.findViewById(R.id.tv_feedback);
            tv_test = itemView.findViewById(R.id.tv_test);
            tv_feedback.setOnClickListener(this);
            tv_test.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a click is only recorded by the analytics helper.
            if (listener != null){
                listener.viewClickListener(v, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }
}
