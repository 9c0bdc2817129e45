/*
 * Lists practice sections, each with a circular progress ring and a percentage for its
 * correct-answer rate, plus an answered/total counter. Each bind derives the rate from the right
 * and done counts. It then picks one colour for ring and text by a 60 percent threshold, or a grey
 * state when nothing has been answered. The list is replaced through setNewData, which turns null
 * into an empty list, and getData returns the current list. Taps on a row's next view go to the
 * listener with the position.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LNZTPXBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.views.CircleProgress;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LNZTPXAdapter extends RecyclerView.Adapter<LNZTPXAdapter.ViewHolder> {
    private List<LNZTPXBean> data;
    /**
     * Captured from the parent in onCreateViewHolder and used during binding to read colour
     * resources, so binding depends on a holder having been created first.
     */
    private Context mContext;
    private ItemViewClickListener listener;

    public LNZTPXAdapter(List<LNZTPXBean> data) {
        this.data = new ArrayList<>();
        this.data.clear();
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_must, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Checking the done count against zero avoids a division by zero in the rate calculation.
        if (data.get(position).getDoneNumber() != 0) {
            // Integer division truncates: 7 right of 9 done gives 700 / 9 = 77, shown as "77%"
            // above the accuracy label.
            int rate = data.get(position).getRightCount() * 100 / (data.get(position).getDoneNumber());
            holder.rightRate.setText(rate + "%\n正确率");
            holder.cp.setCurrProgress(rate);
            // A rate of 60 or more uses one colour for ring start, ring end and text, and anything
            // lower uses another; 59 falls to the second branch.
            if (rate >= 60) {
                holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_05D));
                holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_05D));
                holder.rightRate.setTextColor(mContext.getResources().getColor(R.color.color_05D));
            } else {
                holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_F57));
                holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_F57));
                holder.rightRate.setTextColor(mContext.getResources().getColor(R.color.color_F57));
            }
        } else {
            // With nothing answered, the ring is reset to zero with a grey gradient, while the
            // text takes the primary colour rather than grey.
            holder.cp.setCurrProgress(0);
            holder.rightRate.setText("0%\n正确率");
            holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_999));
            holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_999));
            holder.rightRate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.title.setText(data.get(position).getName());
        // Shows answered count over the section's total test count, for example "已答题：3/20".
        holder.done.setText("已答题：" + data.get(position).getDoneNumber() + "/" + data.get(position).getTestCount());
        holder.next.setOnClickListener(v -> {
            //判断监听空指针
            if (listener != null) {
                listener.viewClickListener(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the data and calls notify.
     */
    public void setNewData(List<LNZTPXBean> newData) {
        if (newData != null) {
            data = newData;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the list reference the adapter binds from, so changes made through it appear only
     * after a notify call.
     */
    public List<LNZTPXBean> getData() {
        return data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CircleProgress cp;

        private TextView rightRate;
        private TextView title;
        private TextView done;
        private TextView next;

        public ViewHolder(View itemView) {
            super(itemView);
            cp = itemView.findViewById(R.id.cp_right);
            rightRate = itemView.findViewById(R.id.tv_correct_rate);
            title = itemView.findViewById(R.id.tv_title);
            done = itemView.findViewById(R.id.tv_done);
            next = itemView.findViewById(R.id.tv_next);
        }
    }
}
