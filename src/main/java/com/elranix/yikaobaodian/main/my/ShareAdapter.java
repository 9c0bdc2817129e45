/*
 * Lists share targets in a RecyclerView. Each row is inflated from item_recycler_share_way and
 * filled with the icon and name of the ShareBean at its position. A tap passes the row's current
 * adapter position to an optional ItemClickListener and always records the click for analytics.
 */
package com.elranix.yikaobaodian.main.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ShareBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Share targets of the share dialog: an icon above its name. Rows are counted by count, which must
 * not exceed data.size().
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    /**
     * Fixed at construction and reported as the row count. For example, a count of 4 with 6 beans
     * shows only the first 4.
     */
    private int count;
    private List<ShareBean> data;
    private ItemClickListener listener;

    public ShareAdapter(int count, List<ShareBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_share_way, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.icon.setImageResource(data.get(position).getIcon());
        holder.name.setText(data.get(position).getName());
        // The listener field is read on each click, so it may be set after the rows are bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind, so a row that
                // has moved reports where it is now. During a layout change it can be NO_POSITION
                // (-1), which the listener then receives.
                listener.clickListener(holder.getAdapterPosition());
            }
            // The click is tracked whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the icon and name views once per inflated row, so binding a recycled row does not
     * search its tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_share_icon);
            name = itemView.findViewById(R.id.tv_share_name);
        }
    }
}
