/*
 * Lists one row per Integer in data, formatting each with Utils.updateTime together with its
 * 1-based position converted by numberToChinese. A tap on a row sends its adapter position to the
 * ItemClickListener.
 */
package com.fenvatec.interdefend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.interfaces.ItemClickListener;
import com.fenvatec.interdefend.utils.InputCapLowerToUpperUtils;
import com.fenvatec.interdefend.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HandPaperAdapter extends RecyclerView.Adapter<HandPaperAdapter.ViewHolder> {
    private int count;
    private List<Integer> data;
    private ItemClickListener listener;
    private Context mContext;

    /**
     * getItemCount returns count, not the list size, so count must not exceed the size of mList or
     * onBindViewHolder reads past the end.
     */
    public HandPaperAdapter(List<Integer> mList, int count) {
        this.data = mList;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_handpaper, parent, false);
        // The listener is captured per holder when the holder is created, so setListener must run
        // before rows are created for their taps to be reported.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 is labelled with numberToChinese(1), so labels start at one.
        Utils.updateTime(holder.tvTime, data.get(position), InputCapLowerToUpperUtils.numberToChinese(position + 1));
    }

    public void setNewData(List<Integer> beanList) {
        // count follows the new list here, keeping it in step with data. An empty list resets
        // both.
        if (!beanList.isEmpty()) {
            count = beanList.size();
            data = beanList;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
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
        private TextView tvTime;
        private final ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvTime = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position may be RecyclerView.NO_POSITION while a row is being removed; it is
            // passed on as it is.
            if (listener != null) {
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
