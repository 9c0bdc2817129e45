/*
 * Lists the videos attached to a missed-question item. Each row shows the video name and a status
 * label built from the item's selected flag and its playback percent. The caller passes the list
 * and a name string to the constructor, or replaces the list through setNewData. Row taps come
 * back as positions through an ItemClickListener, and the caller changes selection on the items
 * and then refreshes.
 */
package com.elranix.yikaobaodian.main.course.videoplay.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.MissProblemVideoBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoMissAdapter extends RecyclerView.Adapter<VideoMissAdapter.ViewHolder> {

    private List<MissProblemVideoBean.TestBean.StyleItemsBean> missData;

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before the first bind. onBindViewHolder
     * uses it to resolve colour resources.
     */
    private Context context;

    private ItemClickListener listener;

    private String name;

    public VideoMissAdapter(List<MissProblemVideoBean.TestBean.StyleItemsBean> data, String name) {
        missData = data;
        this.name = name;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Empty names clear the row's text, so a recycled view shows no earlier name.
        if (!TextUtils.isEmpty(missData.get(position).getVideoName())) {
            holder.videoName.setText(missData.get(position).getVideoName());
        } else {
            holder.videoName.setText("");
        }

        // The selected branch sets the label back to VISIBLE, because the same recycled row may
        // have been made INVISIBLE for an unplayed item.
        if (missData.get(position).isSelect()) {
            holder.videoName.setTextColor(context.getResources().getColor(R.color.color_5BB));
            holder.videoProgress.setVisibility(View.VISIBLE);
            holder.videoProgress.setText("正在播放");
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_5BB));
        } else {
            holder.videoName.setTextColor(context.getResources().getColor(R.color.color_757));
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_757));
            // Unselected rows show progress. A percent of 100 reads "finished", 57 reads "已播 57%"
            // (played 57%), and 0 or below hides the label with INVISIBLE, which still keeps its
            // space in the layout.
            if (missData.get(position).getPercent() > 0) {
                holder.videoProgress.setVisibility(View.VISIBLE);
                if (missData.get(position).getPercent() == 100) {
                    holder.videoProgress.setText("已播完");
                } else {
                    holder.videoProgress.setText("已播 " + missData.get(position).getPercent() + "%");
                }
            } else {
                holder.videoProgress.setVisibility(View.INVISIBLE);
            }
        }

        // Passes the position captured at bind time to the listener if one is set. The tap goes to
        // the Sensors Data click tracker in every case.
        holder.videoItem.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return missData.size();
    }

    /**
     * Uses the same row layout as the other video lists, but looks up only the name, the status
     * label and the container.
     */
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

    public void setListener(ItemClickListener clickListener) {
        this.listener = clickListener;
    }


    /**
     * Null becomes an empty list so getItemCount has a list to size. Either way, all rows are
     * redrawn.
     */
    public void setNewData(List<MissProblemVideoBean.TestBean.StyleItemsBean> items) {
        if (items != null) {
            missData = items;
            notifyDataSetChanged();
        } else {
            missData = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
