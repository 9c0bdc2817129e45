/*
 * Displays interview entries as rows with an image, a second image, a name and a description, with
 * the images fetched through Glide using the context saved when a holder is inflated. setNewData
 * swaps the backing list and count together and redraws; the item count comes from the stored
 * count, so a count larger than the list would make binding read past its end. Row taps reach the
 * ItemClickListener set when the holder was built, along with the holder's current adapter
 * position, and are then logged through SensorsData.
 */
package com.fenvatec.interdefend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.InterViewBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InterviewDefenseAdapter extends RecyclerView.Adapter<InterviewDefenseAdapter.ViewHolder> {
    /**
     * Assigned in onCreateViewHolder, which RecyclerView calls before binding a new holder, so it
     * is set whenever onBindViewHolder uses it.
     */
    private Context context;
    private List<InterViewBean> mList;
    /**
     * Source of getItemCount; constructor callers must supply a value no larger than mList's size.
     */
    private int count;

    private ItemClickListener listener;


    public InterviewDefenseAdapter(List<InterViewBean> mList, int count) {
        this.mList = mList;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_interview_defense, parent, false);
        // Captures the current listener; holders built before setListener keep a null one and
        // ignore taps.
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(mList.get(position).getImage()).into(holder.iv_img);
        Glide.with(context).load(mList.get(position).getImageMore()).into(holder.iv_more);
        // Null or empty names and descriptions become blank text.
        holder.tv_name.setText((TextUtils.isEmpty(mList.get(position).getName()) ? "" : mList.get(position).getName()));
        holder.tv_introduce.setText((TextUtils.isEmpty(mList.get(position).getDescribe()) ? "" : mList.get(position).getDescribe()));
    }

    /**
     * 更新数据
     */
    public void setNewData(List<InterViewBean> beanList) {
        // Requires a non-null list; an empty one is replaced by a fresh ArrayList with count 0
        // before a full redraw.
        if (!beanList.isEmpty()) {
            count = beanList.size();
            mList = beanList;
            notifyDataSetChanged();
        } else {
            mList = new ArrayList<>();
            count = 0;
            notifyDataSetChanged();
        }

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemClickListener listener;
        private final ImageView iv_img;
        private final ImageView iv_more;
        private final TextView tv_name;
        private final TextView tv_introduce;
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_more = itemView.findViewById(R.id.iv_more);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_introduce = itemView.findViewById(R.id.tv_introduce);


            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Position at tap time, which can be RecyclerView.NO_POSITION while a layout is
                // pending.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
