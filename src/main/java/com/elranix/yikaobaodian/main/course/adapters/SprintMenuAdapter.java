/*
 * Lists menu entries by name using the shared item_recycler_exam_guide row layout and reports
 * which row was tapped by adapter position. getItemCount returns a separately stored count, so the
 * constructor's count has to be no larger than the list size. setNewData sets the count from the
 * new list's size, or to zero with an empty list on null. The click listener is copied into each
 * holder at creation, so it must be set before rows are created to reach them.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.SprintMenuBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SprintMenuAdapter extends RecyclerView.Adapter<SprintMenuAdapter.ViewHolder> {
    private int count;
    private List<SprintMenuBean> data;
    private ItemClickListener listener;

    public SprintMenuAdapter(int count, List<SprintMenuBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is bound; the other views in the shared layout keep their layout defaults.
        holder.menuName.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * 设置子视图的数量
     */
    public void setNewData(List<SprintMenuBean> dataList) {
        if (dataList != null) {
            this.data = dataList;
            this.count = dataList.size();
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            this.count = 0;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView menuName;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            menuName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time rather than bind time, so it follows the
                // holder's current place after later data changes.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
