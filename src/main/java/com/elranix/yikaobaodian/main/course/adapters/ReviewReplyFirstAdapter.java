/*
 * Supplies one vlayout DelegateAdapter section that lists videos by chapter menu name or video
 * name, placed by the LayoutHelper given to the constructor. Taps on a row's cl_point area go to
 * an ItemViewClickListener with the tapped view and the bound position.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeVideoDoubleBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ReviewReplyFirstAdapter extends DelegateAdapter.Adapter<ReviewReplyFirstAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private List<FreeVideoDoubleBean> mList;
    private ItemViewClickListener listener;


    public ReviewReplyFirstAdapter(LayoutHelper layoutHelper, List<FreeVideoDoubleBean> mList) {
        this.layoutHelper = layoutHelper;
        this.mList = mList;
    }

    /**
     * DelegateAdapter asks for this helper to lay out the section, and the constructor's instance
     * is returned each time.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The chapter menu name is preferred and the video name is the fallback. When both are
        // empty, the text is cleared so a recycled row keeps no earlier name.
        if (!TextUtils.isEmpty(mList.get(position).getChapterMenu())) {
            holder.pointName.setText(mList.get(position).getChapterMenu());
        } else if (!TextUtils.isEmpty(mList.get(position).getVideoName())) {
            holder.pointName.setText(mList.get(position).getVideoName());
        } else {
            holder.pointName.setText("");
        }
        // position is captured at bind time, while listener is read when the row is tapped, so
        // setListener also affects rows already shown. Only cl_point receives the tap, not the
        // whole item view.
        holder.clPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.viewClickListener(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Null becomes an empty list, so getItemCount can call size on it.
     */
    public void setNewData(List<FreeVideoDoubleBean> newData) {
        if (newData != null) {
            mList = newData;
            this.notifyDataSetChanged();
        } else {
            mList = new ArrayList<>();
            this.notifyDataSetChanged();
        }
    }

    /**
     * The count comes straight from the list, so it cannot disagree with the rows; mList must not
     * be null.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The holder only looks up its two views; the click handler is attached in each
     * onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView pointName;
        private ConstraintLayout clPoint;

        public ViewHolder(View itemView) {
            super(itemView);
            pointName = itemView.findViewById(R.id.tv_name);
            clPoint = itemView.findViewById(R.id.cl_point);
        }

    }
}
