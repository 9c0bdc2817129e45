/*
 * Supplies one section of a vlayout DelegateAdapter page, with a row per SprintOutBean showing its
 * name, a badge and a picture chosen by position. The layout comes from the LayoutHelper given at
 * construction. Rows are tappable only for VIP or available items, and taps go to the
 * ItemViewClickListener set through setListener.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.SprintOutBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SprintOutAdapter extends DelegateAdapter.Adapter<SprintOutAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * This is the row count reported to the list. It comes from the constructor and is tied to
     * data.size() only after setNewData, so it must not exceed the list's size or binding reads
     * past the end.
     */
    private int count = 0;

    private List<SprintOutBean> data;

    public SprintOutAdapter(LayoutHelper layoutHelper, int count, List<SprintOutBean> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public SprintOutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_sprint_look_out, parent, false);
        // The holder keeps whatever listener is set at creation time, while the row taps bound
        // below read the adapter's field at click time.
        return new SprintOutAdapter.ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(SprintOutAdapter.ViewHolder viewHolder, int position) {
        // Null or empty names show as empty text.
        viewHolder.tvName.setText(TextUtils.isEmpty(data.get(position).getName()) ? "" : data.get(position).getName());

        // Badge priority: isVip 1 shows kaitong_sprint even if the item is also available.
        // Otherwise getIsAvailable "1" in any letter case shows mianfei_sprint, and anything else
        // hides the badge.
        if (data.get(position).getIsVip() == 1) {
            viewHolder.ivType.setVisibility(View.VISIBLE);
            viewHolder.ivType.setImageResource(R.mipmap.kaitong_sprint);
        } else if (!TextUtils.isEmpty(data.get(position).getIsAvailable()) && data.get(position).getIsAvailable().equalsIgnoreCase("1")) {
            viewHolder.ivType.setVisibility(View.VISIBLE);
            viewHolder.ivType.setImageResource(R.mipmap.mianfei_sprint);
        } else {
            viewHolder.ivType.setVisibility(View.GONE);
        }

        // Position picks the right-hand image: positions 1, 2 and 3 get sprint2 to sprint4.
        // Position 0 and every position from 4 up fall to the default sprint1, so position 5 shows
        // sprint1.
        switch (position) {
            default:
                viewHolder.ivRight.setImageResource(R.mipmap.sprint1);
                break;
            case 1:
                viewHolder.ivRight.setImageResource(R.mipmap.sprint2);
                break;
            case 2:
                viewHolder.ivRight.setImageResource(R.mipmap.sprint3);
                break;
            case 3:
                viewHolder.ivRight.setImageResource(R.mipmap.sprint4);
                break;
        }

        // Applies the same unlock test as the badge: only VIP or available rows get a click
        // listener, and it reports the position captured at bind time.
        if (data.get(position).getIsVip() == 1 || (!TextUtils.isEmpty(data.get(position).getIsAvailable()) && data.get(position).getIsAvailable().equalsIgnoreCase("1"))) {
            viewHolder.flLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.viewClickListener(view, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // A reused holder must not keep the click listener of an unlocked item
            viewHolder.flLayout.setOnClickListener(null);
        }
    }

    /**
     * Null is ignored. Otherwise the list is kept by reference and count follows its size.
     */
    public void setNewData(List<SprintOutBean> newData) {
        if (newData != null) {
            data = newData;
            count = newData.size();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    private ItemViewClickListener listener;

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the row's views; its own onClick reports the holder's current adapter position to the
     * listener given at creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemViewClickListener listener;

        private TextView tvName;
        private ImageView ivRight, ivType;
        private FrameLayout flLayout;

        public ViewHolder(View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;

            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
            ivType = (ImageView) itemView.findViewById(R.id.iv_type);
            flLayout = (FrameLayout) itemView.findViewById(R.id.fr_layout);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.viewClickListener(view, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
