/*
 * Shows one level of guide entries as a list of names and reports taps by position to an
 * ItemClickListener; the presenter swaps levels through setNewData.
 */
package com.elranix.yikaobaodian.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamGuideBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public  class ExamGuideAdapter extends RecyclerView.Adapter<ExamGuideAdapter.ViewHolder> {
    /**
     * Row count kept separate from data. getItemCount returns it, so it has to match the list
     * size, which setNewData keeps true.
     */
    private int count;
    private List<ExamGuideBean.ChildsBean> data;
    private ItemClickListener listener;

    public ExamGuideAdapter(int count, List<ExamGuideBean.ChildsBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_exam_guide, viewGroup, false);
        // The listener is handed to each holder when the holder is created, so setListener must be
        // called before rows are built. Holders made earlier keep the listener they were given.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.guideName.setText(data.get(i).getName());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * A null list is ignored and the current rows remain.
     */
    public void setNewData(List<ExamGuideBean.ChildsBean> data) {
        if (data != null) {
            this.data = data;
            count = data.size();
            ExamGuideAdapter.this.notifyDataSetChanged();
        }
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView guideName;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            guideName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's current adapter position, then passes the view to the analytics
            // helper for click tracking.
            if (listener != null) {
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
