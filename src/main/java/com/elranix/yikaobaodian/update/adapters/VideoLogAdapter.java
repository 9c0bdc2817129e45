/*
 * Shows VideoLogBean entries as rows of update date and a sentence built from getVideoCout. Clicks
 * report the row's adapter position to the listener each holder captured at creation, then go to
 * the tracker. count tracks the list size set in the constructor or in setNewData.
 * VideoLogFragment passes its shared list both at construction and to setNewData.
 */
package com.elranix.yikaobaodian.update.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.VideoLogBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class VideoLogAdapter extends RecyclerView.Adapter<VideoLogAdapter.ViewHolder> {

    private List<VideoLogBean> data;
    private int count;
    private ItemClickListener listener;

    public VideoLogAdapter(List<VideoLogBean> data) {
        // The row count is fixed from the list's size here, and later additions to the list are
        // not shown until setNewData runs.
        count = data.size();
        this.data = data;
    }

    @NonNull
    @Override
    public VideoLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_update_log, parent, false);
        // Holders keep the listener that was set when they were created, so setListener must be
        // called before the list first lays out rows.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoLogAdapter.ViewHolder holder, int position) {
        holder.updateTime.setText(data.get(position).getUpdateDate());
        // %d inserts the video count, so a count of 3 gives "考点精讲 更新3个视频".
        holder.updateName.setText(String.format("考点精讲 更新%d个视频", data.get(position).getVideoCout()));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A non-empty list sets the row count and redraws. An empty list is stored, clears the row
     * count and redraws.
     */
    public void setNewData(List<VideoLogBean> newData) {
        // Either branch leaves count equal to newData.size(), so an empty list shows zero rows.
        if (!newData.isEmpty()) {
            count = newData.size();
            data = newData;
            notifyDataSetChanged();
        } else {
            data = newData;
            count = 0;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView updateTime;
        TextView updateName;
        View redDog;

        private ItemClickListener listener;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            updateTime = itemView.findViewById(R.id.tv_update_time);
            updateName = itemView.findViewById(R.id.tv_update_name);
            redDog = itemView.findViewById(R.id.v_red_dog);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Uses the current adapter position, which can be NO_POSITION (-1) during removal.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
