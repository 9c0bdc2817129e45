/*
 * Lists free videos, each row showing a name, an importance tag and a playback status label. Taps
 * go to an ItemViewClickListener along with the tapped view and its position. Binding takes the
 * tag's text, text colour and background tint from getIsKey, and the status from isSelect and
 * getPercent. The caller owns the list and the selection flags, and refreshes the rows through
 * setNewData.
 */
package com.elranix.yikaobaodian.main.course.videoplay.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoRListAdapter extends RecyclerView.Adapter<VideoRListAdapter.ViewHolder> {
    private List<FreeVideoBean> data;

    /**
     * Set in onCreateViewHolder before any bind, and used there to resolve colours.
     */
    private Context context;

    private ItemViewClickListener listener;

    public VideoRListAdapter(List<FreeVideoBean> data) {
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
        // Importance tag: 1 = understand, 3 = master, 4 = high frequency
        holder.videoHz.setText(data.get(position).getIsKey() == 1 ? "了解" :
                data.get(position).getIsKey() == 3 ? "掌握" :
                        data.get(position).getIsKey() == 4 ? "高频" : "");
        // Any isKey other than 1 or 3 falls through to color_F57, so both 4 and unknown values get
        // this colour. Unknown values also have empty text.
        holder.videoHz.setTextColor(context.getResources().
                getColor(data.get(position).getIsKey() == 1 ? R.color.color_579 :
                        data.get(position).getIsKey() == 3 ? R.color.color_F1B :
                                R.color.color_F57));
        // mutate gives this row's background its own drawable state, so tinting it does not
        // recolour other rows that share the same background resource. Values other than 1, 3 and
        // 4 get a transparent tint, which leaves no visible tag.
        Drawable drawable = holder.videoHz.getBackground().mutate();
        DrawableCompat.setTint(drawable, context.getResources().
                getColor(data.get(position).getIsKey() == 1 ? R.color.color_A579 :
                        data.get(position).getIsKey() == 3 ? R.color.color_AF1B :
                                data.get(position).getIsKey() == 4 ? R.color.color_AF57 :
                                        R.color.transparent));
        holder.videoHz.setBackground(drawable);

        // The selected branch makes the label VISIBLE. The unselected branch leaves visibility as
        // it is, and clears the text when nothing has been played.
        if (data.get(position).isSelect()) {
            holder.videoName.setTextColor(context.getResources().getColor(R.color.color_5BB));
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_5BB));
            holder.videoProgress.setText("正在播放");
            holder.videoProgress.setVisibility(View.VISIBLE);
        } else {
            holder.videoName.setTextColor(context.getResources().getColor(R.color.color_757));
            holder.videoProgress.setTextColor(context.getResources().getColor(R.color.color_757));
            // A percent of 40 reads "已播40%" (played 40%) and 100 reads "已播完" (finished). A percent
            // of 0 or less shows an empty label.
            if (data.get(position).getPercent() > 0) {
                if (data.get(position).getPercent() != 100) {
                    holder.videoProgress.setText("已播" + data.get(position).getPercent() + "%");
                } else {
                    holder.videoProgress.setText("已播完");
                }
            } else {
                holder.videoProgress.setText("");
            }
        }

        // Passes the clicked view and the position captured at bind time. The Sensors Data tracker
        // is called even when no listener is set.
        holder.videoItem.setOnClickListener(view -> {
            if (listener != null) {
                listener.viewClickListener(view, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Unlike the other video adapters, this holder also looks up tv_video_hz, the tag label that
     * onBindViewHolder colours.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView videoName, videoHz, videoProgress;

        private LinearLayout videoItem;

        public ViewHolder(View view) {
            super(view);
            videoName = view.findViewById(R.id.tv_video_name);
            videoHz = view.findViewById(R.id.tv_video_hz);
            videoProgress = view.findViewById(R.id.tv_video_progress);
            videoItem = view.findViewById(R.id.cl_video_list);
        }
    }


    /**
     * Takes an ItemViewClickListener instead of an ItemClickListener, so the receiver also gets
     * the row's container view.
     */
    public void setListener(ItemViewClickListener clickListener) {
        this.listener = clickListener;
    }


    public void setNewData(List<FreeVideoBean> freeVideoBeans) {
        // A null list becomes an empty one, so getItemCount always has a list to size. That branch
        // also requests a refresh.
        if (freeVideoBeans != null) {
            data = freeVideoBeans;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
