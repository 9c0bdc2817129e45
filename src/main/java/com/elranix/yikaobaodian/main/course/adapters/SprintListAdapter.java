/*
 * Displays a RecyclerView list of sprint videos from item_recycler_video_list, each row holding
 * the video name and a played-status text derived from progress and totalProgress. The row count
 * comes from count while data supplies each row's content, so the two must agree; setNewData
 * resets both from the new list. Taps on cl_video_list go to the ItemViewClickListener with the
 * row's position and then to the Sensors Data tracker.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.SprintListBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Second-level sprint video list: each row shows the video name and how far it has been played
 * (progress out of totalProgress). Rows are counted by count, which setNewData keeps equal to the
 * list size.
 */
public class SprintListAdapter extends RecyclerView.Adapter<SprintListAdapter.ViewHolder> {
    private int count;
    private List<SprintListBean.ResultBean> data;
    private ItemViewClickListener listener;

    /**
     * The caller must keep count at most data.size(), since onBindViewHolder calls
     * data.get(position) for every position below count.
     */
    public SprintListAdapter(int count, List<SprintListBean.ResultBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SprintListBean.ResultBean bean = data.get(position);
        holder.videoName.setText(bean.getVideoName());
        // 45 of 100 reads "已播45%", a finished video "已播完", and an unplayed one "未播放".
        int total = bean.getTotalProgress();
        // Integer division truncates, so 2 of 3 gives 66; a progress above total, such as 120 of
        // 100, is capped at 100 and reads as finished. A total of 0 yields 0, so any positive
        // progress then shows 0 percent.
        int percent = total > 0 ? Math.min(100, bean.getProgress() * 100 / total) : 0;
        if (percent >= 100) {
            holder.videoProgress.setText("已播完");
        } else if (bean.getProgress() > 0) {
            holder.videoProgress.setText("已播" + percent + "%");
        } else {
            holder.videoProgress.setText("未播放");
        }
        // A fresh listener replaces the old one on each bind; it reads holder.getAdapterPosition()
        // when tapped rather than capturing position, so the index stays current if the row moves.
        holder.videoItem.setOnClickListener(view -> {
            if (listener != null) {
                listener.viewClickListener(view, holder.getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setNewData(List<SprintListBean.ResultBean> newData) {
        if (newData != null) {
            this.data = newData;
            this.count = newData.size();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView videoName, videoProgress;
        private LinearLayout videoItem;

        public ViewHolder(View view) {
            super(view);
            videoName = view.findViewById(R.id.tv_video_name);
            videoProgress = view.findViewById(R.id.tv_video_progress);
            videoItem = view.findViewById(R.id.cl_video_list);
        }
    }
}
