/*
 * Shows a numbered list of knowledge shorthand entries in a RecyclerView. It marks the entry whose
 * ID equals the current chapter ID, and tags the first five rows as trial rows unless the user is
 * VIP. Callers pass a new list, row count, VIP flag and chapter ID together through setNewData,
 * which redraws every row. Row clicks go to an optional listener with the row position and are
 * also reported to the analytics helper.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.KnowledgeShorthandBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class KnowledgeShorthandAdapter extends RecyclerView.Adapter<KnowledgeShorthandAdapter.ViewHolder> {

    private List<KnowledgeShorthandBean> data;
    private Context mContext;
    /**
     * Row count reported to RecyclerView, set separately from the list rather than taken from its
     * size.
     */
    private int count;
    private boolean isVip = false;
    private ItemViewClickListener listener;
    /**
     * Defaults to -1; the marker image is shown only for the entry whose ID matches this value.
     */
    private int chapterId = -1;

    public KnowledgeShorthandAdapter(List<KnowledgeShorthandBean> data, int count) {
        this.data = data;
        this.count = count;
    }

    public void setNewData(List<KnowledgeShorthandBean> data, int count, boolean isVip, int id) {
        this.data = data;
        this.count = count;
        this.isVip = isVip;
        chapterId = id;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_knowledge_shorthand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KnowledgeShorthandBean entity = data.get(position);
        if (entity != null) {
            // Numbering is one-based: position 0 with name "A" renders as "1、A".
            holder.tvName.setText((position + 1) + "、" + entity.getName());
            if (chapterId == entity.getID()) {
                holder.ivLabel.setVisibility(View.VISIBLE);
            } else {
                holder.ivLabel.setVisibility(View.GONE);
            }
        }
        if (isVip) {//VIP用户不显示试看字样
            holder.tvLabel.setVisibility(View.GONE);
        } else {
            // Positions 0 through 4 carry the trial label, so a non-VIP list of eight rows labels
            // five of them.
            if (position < 5) {//试看显示试看标签
                holder.tvLabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvLabel.setVisibility(View.GONE);
            }
        }

        // The lambda captures the position at bind time, and that captured value is what the
        // listener receives.
        holder.itemView.setOnClickListener(v -> {
            //判断监听空指针
            if (listener != null) {
                listener.viewClickListener(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns count, not data.size(); onBindViewHolder calls data.get(position) for every
        // position below count, so the list must hold at least count entries.
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvLabel;

        private ImageView ivLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLabel = itemView.findViewById(R.id.tv_label);
            ivLabel = itemView.findViewById(R.id.iv_label);
        }
    }
}
