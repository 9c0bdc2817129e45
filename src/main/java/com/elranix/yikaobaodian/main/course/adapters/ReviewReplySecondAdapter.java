/*
 * Supplies a numbered list of video names to one section of a vlayout DelegateAdapter. The
 * LayoutHelper passed in at construction decides how that section is arranged. Each row reuses the
 * item_recycler_exam_guide layout, and binding writes the one-based index plus the video name. A
 * tap on the row's cl_point area goes with the bound position to an optional listener and is then
 * reported to the Sensors analytics helper. setNewData swaps the whole list and redraws, turning
 * null into an empty list so getItemCount can keep calling size().
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeVideoBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 复盘
 */
public class ReviewReplySecondAdapter extends DelegateAdapter.Adapter<ReviewReplySecondAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private List<FreeVideoBean> mList;
    private ItemViewClickListener listener;

    public ReviewReplySecondAdapter(LayoutHelper layoutHelper, List<FreeVideoBean> data) {
        this.layoutHelper = layoutHelper;
        this.mList = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The DelegateAdapter asks for this helper to lay out the section, so returning the stored
        // one lets the caller decide how these rows are arranged.
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position+1 is evaluated as int addition before string concatenation, so position 2 shows
        // "3、" followed by the video name.
        holder.pointName.setText(position+1+"、"+mList.get(position).getVideoName());
        // The lambda captures the position from this bind and reads listener only at tap time, so
        // setListener may be called before or after rows are bound.
        holder.clPoint.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 更新数据
     */
    public void setNewData(List<FreeVideoBean> data) {
        if (data != null) {
            this.mList = data;
            notifyDataSetChanged();
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView pointName;
        private ConstraintLayout clPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            pointName = itemView.findViewById(R.id.tv_name);
            clPoint = itemView.findViewById(R.id.cl_point);
        }
    }

    public void setListener(ItemViewClickListener listener){
        this.listener = listener;
    }
}
