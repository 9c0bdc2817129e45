/*
 * Lists information articles, binding each InfoBean's cover image, title, view count and update
 * date into a row and reporting row taps by position. count sets how many rows exist, and
 * setNewData keeps it equal to the list size. The constructor takes count and list separately, so
 * the caller must pass a count no larger than the list.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.InfoBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class InfoListAdapter extends DelegateAdapter.Adapter<InfoListAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Number of rows; onBindViewHolder reads data.get(position) for every position below it, so a
     * value above data.size() throws IndexOutOfBoundsException.
     */
    private int count;
    private Context context;
    private ItemClickListener listener;
    private List<InfoBean> data;

    public InfoListAdapter(LayoutHelper layoutHelper, int count, List<InfoBean> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_home_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Position is captured at bind time; with no listener set, the click is only tracked.
        holder.clInfo.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Cover images are cached on disk in their decoded, transformed form through Glide's
        // RESOURCE strategy.
        Glide.with(context).load(data.get(position).getFm_img_url()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(holder.infoImg);
        holder.infoTitle.setText(data.get(position).getName());
        holder.tv_info_lookCount.setText(data.get(position).getLook_num());
        String date =data.get(position).getUpdate_time();
        // Show only the date part of the update time
        if(date != null && date.length() !=0){
            // Keeps the text before the first space, so "A B" shows "A", and a value without a
            // space is shown whole; a null or empty time leaves whatever text the reused row held.
            holder.tv_info_time.setText(date.split(" ")[0].trim());

        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list resets to an empty list with zero rows instead of keeping stale data.
     */
    public void setNewData(List<InfoBean> newData) {
        if (newData != null) {
            data = newData;
            count = newData.size();
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            count = 0;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView infoImg;
        private TextView infoTitle;
        private TextView tv_info_lookCount;
        private TextView tv_info_time;

        private ConstraintLayout clInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            infoImg = (NiceImageView) itemView.findViewById(R.id.iv_info);
            infoTitle = (TextView) itemView.findViewById(R.id.tv_info_title);
            clInfo = (ConstraintLayout) itemView.findViewById(R.id.cl_info);
            tv_info_lookCount = (TextView) itemView.findViewById(R.id.tv_info_look_count);
            tv_info_time = (TextView) itemView.findViewById(R.id.tv_info_time);
        }
    }
}
