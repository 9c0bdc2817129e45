/*
 * Shows GuideLogBean entries as rows of operate time and title, with a fixed prefix before the
 * title. A click on a row reports the position from its last bind to the optional
 * ItemClickListener and is then passed to SensorsDataAutoTrackHelper. The row count is held in
 * count, which the constructor and setNewData set from the list size.
 */
package com.elranix.yikaobaodian.update.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.GuideLogBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GuideLogAdapter extends RecyclerView.Adapter<GuideLogAdapter.ViewHolder> {

    private List<GuideLogBean> data;
    /**
     * Rows reported to the RecyclerView; it equals data.size() as of the constructor or the last
     * setNewData.
     */
    private int count;
    private ItemClickListener listener;

    /**
     * The size is read once here, so later changes to the passed list show only after setNewData.
     */
    public GuideLogAdapter(List<GuideLogBean> data) {
        count = data.size();
        this.data = data;
    }

    @NonNull
    @Override
    public GuideLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_update_log, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GuideLogAdapter.ViewHolder holder, int position) {
        holder.updateTime.setText(data.get(position).getOperateTime());
        holder.updateName.setText("更新"+data.get(position).getTitle());
        // A new click listener is set on every bind and captures that bind's position. The
        // listener field is read when the click happens, so setListener takes effect even on rows
        // that are already bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            // The click reaches the tracker whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A non-empty list sets the row count and redraws. An empty list is stored, clears count and
     * redraws.
     */
    public void setNewData(List<GuideLogBean> newData) {
        if (!newData.isEmpty()) {
            count = newData.size();
            data = newData;
            notifyDataSetChanged();
        } else {
            count = 0;
            data = newData;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView updateTime;
        TextView updateName;
        View redDog;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            updateTime = itemView.findViewById(R.id.tv_update_time);
            updateName = itemView.findViewById(R.id.tv_update_name);
            redDog = itemView.findViewById(R.id.v_red_dog);
        }
    }

}
