/*
 * Shows preparation items as an icon loaded through Glide plus a title, using the context taken
 * from the parent when a holder is inflated. The item count is the count field, kept in step with
 * the list only by setNewData, so the constructor's count must not exceed the list's size. Taps go
 * to the listener stored in each holder at creation, with the holder's adapter position, and then
 * to SensorsData tracking.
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
import com.fenvatec.interdefend.bean.PrepareBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InterviewPrepareAdapter extends RecyclerView.Adapter<InterviewPrepareAdapter.ViewHolder> {
    private Context context;
    private List<PrepareBean> mList;
    /**
     * Returned by getItemCount; onBindViewHolder indexes mList from 0 up to count - 1.
     */
    private int count;

    private ItemClickListener listener;


    public InterviewPrepareAdapter(List<PrepareBean> mList, int count) {
        this.mList = mList;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_interview_prepare, parent, false);
        // setListener has to precede holder creation, because the holder keeps this reference for
        // its whole life.
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context).load(mList.get(position).getIcon()).into(holder.iv_img);
        // A null or empty title is shown as blank.
        holder.tv_name.setText((TextUtils.isEmpty(mList.get(position).getTitle()) ? "" : mList.get(position).getTitle()));
    }

    /**
     * 更新数据
     */
    public void setNewData(List<PrepareBean> beanList) {
        // beanList must be non-null. An empty list resets to a new ArrayList with count 0, and
        // either branch redraws every row.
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
        private final TextView tv_name;
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Reads the position at tap time, so a moved row reports its current index.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
