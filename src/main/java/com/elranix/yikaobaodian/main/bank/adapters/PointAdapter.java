/*
 * Binds BankPointBean cards to a RecyclerView, one row per position up to count, and reports
 * clicks through an optional ItemViewClickListener. Each bound row's click handler forwards the
 * view and its current adapter position, then records the click with the Sensors analytics helper.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.BankPointBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Grid cards of the question-bank entry screens: each card shows an icon, a title and a one-line
 * description. Rows are counted by count, which must not exceed data.size().
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {
    /**
     * A count smaller than data.size() shows only the first count items; for example count 4 with
     * six beans shows beans 0 to 3.
     */
    private int count;
    private List<BankPointBean> data;
    private ItemViewClickListener listener;

    public PointAdapter(int count, List<BankPointBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_bank_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BankPointBean bean = data.get(position);
        holder.icon.setImageResource(bean.getImageId());
        holder.title.setText(bean.getTitle());
        holder.content.setText(bean.getContent());
        // The listener field is read on each click, so a listener set after binding still
        // receives clicks.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at click time rather than taken from binding, so it follows
                // rows that have moved; it can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
                listener.viewClickListener(view, holder.getAdapterPosition());
            }
            // The click reaches analytics whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * May be null; clicks then only reach analytics.
     */
    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title, content;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_point_icon);
            title = itemView.findViewById(R.id.tv_point_title);
            content = itemView.findViewById(R.id.tv_point_content);
        }
    }
}
