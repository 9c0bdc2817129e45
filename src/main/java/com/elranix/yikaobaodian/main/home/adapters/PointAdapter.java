/*
 * Shows a fixed-length list of menu entries, each a name with an icon, as one section of a vlayout
 * DelegateAdapter. The constructor stores the layout helper, the item count and the two parallel
 * lists. onCreateViewHolder inflates a row, and onBindViewHolder fills it from the name and icon
 * at the same index. It then wires the row's click to the registered listener first and the
 * analytics click tracker second.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PointAdapter extends DelegateAdapter.Adapter<PointAdapter.ViewHolder> {
    /**
     * Reported as the item count regardless of the list sizes, so both lists must hold at least
     * this many entries or binding throws IndexOutOfBoundsException.
     */
    private int count;
    private LayoutHelper layoutHelper;
    private List<String> pointName;
    /**
     * Drawable resource ids passed to setImageResource, index-aligned with pointName.
     */
    private List<Integer> pointIcon;
    private ItemViewClickListener listener;

    public PointAdapter(LayoutHelper layoutHelper, int count, List<String> pointName, List<Integer> pointIcon) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.pointName = pointName;
        this.pointIcon = pointIcon;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public PointAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_point, parent, false);
        return new PointAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointAdapter.ViewHolder holder, int position) {
        holder.pointName.setText(pointName.get(position));
        holder.pointIcon.setImageResource(pointIcon.get(position));
        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still receives clicks; with none set, only the tracker call runs.
        holder.clPoint.setOnClickListener(view -> {
            if (listener != null) {
                listener.viewClickListener(view, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView pointIcon;
        private TextView pointName;
        private ConstraintLayout clPoint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pointIcon = itemView.findViewById(R.id.iv_point_icon);
            pointName = itemView.findViewById(R.id.tv_point_name);
            clPoint = itemView.findViewById(R.id.cl_point);
        }
    }
}
