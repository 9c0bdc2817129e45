/*
 * Lists ExamGuideBean.ChildsBean entries by name and shows a status label only when getHitView is
 * 1. The caller supplies the row count at construction, and setNewData later takes it from the
 * list size. Clicks go to the listener each ViewHolder captured when it was created, with the
 * holder's current adapter position, and then to SensorsDataAutoTrackHelper.
 */
package com.elranix.yikaobaodian.update.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamGuideBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GuideLogDetailAdapter extends RecyclerView.Adapter<GuideLogDetailAdapter.ViewHolder> {

    private List<ExamGuideBean.ChildsBean> data;
    private int count;
    private ItemClickListener listener;

    /**
     * count is used as given and must not exceed data.size(), or binding throws
     * IndexOutOfBoundsException.
     */
    public GuideLogDetailAdapter(int count, List<ExamGuideBean.ChildsBean> data) {
        this.data = data;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_guide_log, parent, false);
        // Each holder keeps the listener present when it is created, so setListener must run
        // before rows are created for their clicks to reach it.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.guideName.setText(data.get(position).getName());
        // Any value other than 1 hides the label, so a recycled row never keeps the label from an
        // earlier entry.
        if(data.get(position).getHitView()==1){
            holder.tvStatus.setVisibility(View.VISIBLE);
        }else{
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setNewData(List<ExamGuideBean.ChildsBean> newData) {
        // A null list is ignored, and the old data and count stay.
        if (newData != null) {
            data = newData;
            count = newData.size();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView guideName;
        private TextView tvStatus;

        private ItemClickListener listener;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            guideName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
                // (-1) while the row is being removed.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
