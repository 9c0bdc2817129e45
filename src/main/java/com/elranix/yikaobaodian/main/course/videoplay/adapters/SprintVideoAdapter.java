/*
 * Shows sprint videos as rows with a name and a playing-status label, and highlights every row
 * whose item reports isSelect. The screen that hosts it supplies the list through the constructor
 * or setNewData. It also registers an ItemClickListener, which receives the tapped row's position.
 * The adapter never changes selection itself, so the caller must update the isSelect flags and
 * refresh to move the highlight.
 */
package com.elranix.yikaobaodian.main.course.videoplay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.SprintListBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SprintVideoAdapter extends RecyclerView.Adapter<SprintVideoAdapter.ViewHolder> {

    private List<SprintListBean.ResultBean> data;

    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before it binds
     * one, so onBindViewHolder can resolve colours through this field.
     */
    private Context context;

    private ItemClickListener listener;

    public SprintVideoAdapter(List<SprintListBean.ResultBean> data) {
        this.data = data;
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

        holder.videoName.setText(data.get(position).getVideoName());

        // Both branches set the name colour, the label text and the label colour, so a recycled
        // row never keeps the previous item's look. Selected rows read "now playing" in color_5BB;
        // all others read "not played" in color_757.
        if (data.get(position).isSelect()) {
            holder.videoName.setTextColor(context.getResources().getColor(R.color.color_5BB));
            holder.videoProgress.setText("正在播放");
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_5BB));
        } else {
            holder.videoName.setTextColor(context.getResources().getColor(R.color.color_757));
            holder.videoProgress.setText("未播放");
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_757));
        }

        // The lambda captures the position passed at bind time. With no listener set, a tap is
        // only passed to the Sensors Data click tracker.
        holder.videoItem.setOnClickListener(view -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setNewData(List<SprintListBean.ResultBean> result) {
        // A null list becomes an empty one, so getItemCount always has a list to size. That branch
        // also requests a refresh.
        if (result != null) {
            data = result;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the row's name label, status label and clickable container, looked up once for each
     * inflated row.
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

    /**
     * Can be called before or after binding, because the click lambda reads the field only when a
     * row is tapped. Passing null leaves taps going only to tracking.
     */
    public void setListener(ItemClickListener clickListener) {
        this.listener = clickListener;
    }
}
