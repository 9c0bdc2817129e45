/*
 * Shows a fixed number of rows. Each row has a name from keyData and an icon looked up by using
 * that name as the key into the map at the same index of pointData. The divider is hidden on the
 * last row only. Row clicks report the adapter position to the listener given through setListener.
 * Each holder captures the listener when it is created, so setListener must be called before rows
 * are built.
 */
package com.elranix.yikaobaodian.main.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {
    /**
     * Row count; keyData and pointData must each hold at least this many entries, or binding
     * throws.
     */
    private int count;
    private List<String> keyData;
    private List<Map<String, Integer>> pointData;
    private ItemClickListener listener;

    public PointAdapter(int count, List<String> keyData, List<Map<String, Integer>> pointData) {
        this.count = count;
        this.keyData = keyData;
        this.pointData = pointData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_my_point, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.pointName.setText(keyData.get(position));
        Map<String, Integer> temMap = pointData.get(position);
        // The map at this position must contain the row's name as a key; a missing key gives null,
        // and unboxing it throws.
        holder.icon.setImageResource(temMap.get(keyData.get(position)));
        // Rows are recycled, so visibility is set in both branches.
        if (position == count - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView pointName;
        private View vLine;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_point_icon);
            pointName = itemView.findViewById(R.id.tv_point_name);
            vLine = itemView.findViewById(R.id.v_line);
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // getAdapterPosition gives NO_POSITION (-1) if the row was removed before the
                    // click is handled.
                    listener.clickListener(getAdapterPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }
}
