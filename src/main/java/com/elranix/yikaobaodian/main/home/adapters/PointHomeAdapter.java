/*
 * Shows a name-plus-icon menu section in a vlayout DelegateAdapter whose names can be swapped
 * later. Binding looks up the name and icon at the row index, blanks a null or empty name, and
 * sends row clicks to the stored listener before the analytics tracker. setNewData replaces the
 * names, resets the count to the new list size and redraws every row.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.text.TextUtils;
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

public class PointHomeAdapter extends DelegateAdapter.Adapter<PointHomeAdapter.ViewHolder> {
    /**
     * Starts as the constructor argument and is reset by setNewData; pointIcon is only set in the
     * constructor, so it must stay at least this long.
     */
    private int count;
    private LayoutHelper layoutHelper;
    private List<String> pointName;
    private List<Integer> pointIcon;
    private ItemViewClickListener ItemViewClickListener;

    public PointHomeAdapter(LayoutHelper layoutHelper, int count, List<String> pointName, List<Integer> pointIcon) {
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
    public PointHomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_home_point, parent, false);
        return new PointHomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointHomeAdapter.ViewHolder holder, int position) {
        // TextUtils.isEmpty treats null and "" alike, so a null entry is shown as an empty string.
        holder.pointName.setText(!TextUtils.isEmpty(pointName.get(position))?pointName.get(position): "");
        holder.pointIcon.setImageResource(pointIcon.get(position));
        // The listener is read at click time, so one registered after binding still gets clicks.
        holder.clPoint.setOnClickListener(view -> {
            if (ItemViewClickListener != null) {
                ItemViewClickListener.viewClickListener(view, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
    /**
     * A null list is ignored, keeping the current names and count. For a new list of 4 names,
     * count becomes 4 and rows 0 to 3 read icons 0 to 3 from the unchanged icon list.
     */
    public void setNewData(List<String> newData){
        if (newData!=null) {
            pointName = newData;
            count = newData.size();
            notifyDataSetChanged();
        }
    }
    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemViewClickListener listener) {
        ItemViewClickListener = listener;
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
