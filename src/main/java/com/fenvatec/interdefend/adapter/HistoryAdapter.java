/*
 * Shows one row per history record, each reading the record's creation time followed by a fixed
 * label. The adapter reports its stored count rather than the list's size, so that count must
 * never exceed the list's length; setNewData keeps the two in step. A tap on a row goes through
 * the holder to the ItemClickListener captured when that holder was created, carrying the holder's
 * current adapter position, and is also reported to the SensorsData tracker.
 */
package com.fenvatec.interdefend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.HistoryBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 描述:历史面试适配器
 *
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Indexed directly in onBindViewHolder, so it must hold at least count entries.
     */
    private List<HistoryBean> data;
    /**
     * Returned as the item count; setNewData keeps it equal to data's size, but the constructor
     * accepts it unchecked.
     */
    private int count;
    private ItemClickListener listener;

    public HistoryAdapter(List<HistoryBean> mList, int count) {
        data = mList;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history, parent, false);
        // The listener is handed over here, so setListener must run before holders are made;
        // holders built earlier keep whatever listener was set at that time.
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null creation time leaves just the label with its two leading spaces; a time
        // T shows as T, two spaces, then the label.
        holder.tvName
                .setText((TextUtils.isEmpty(data.get(position).getCreateTime()) ? "" :
                        data.get(position).getCreateTime()) + "  面试模拟");
    }

    /**
     * 更新数据
     */
    public void setNewData(List<HistoryBean> beanList) {
        // beanList must not be null, since isEmpty is called on it directly. An empty list swaps
        // in a fresh ArrayList and sets count to 0, and either branch redraws the whole list.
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
        private TextView tvName;
        private final ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition reflects the holder's place after data changes, not the index
                // it was first bound at, and can be RecyclerView.NO_POSITION (-1) while a layout
                // is pending.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
