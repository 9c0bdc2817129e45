/*
 * Binds a list of nested ChildsBean items to item_point_must rows, each showing the item name, an
 * answered-count line and a circular progress ring with a correctness percentage.
 * onCreateViewHolder inflates the row and keeps the parent's Context, which onBindViewHolder later
 * needs for colour lookups. The host supplies a click listener through setListener and swaps the
 * list through setNewData; getData returns the list currently shown.
 */
package com.elranix.yikaobaodian.main.bank.pointmust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.PointMustBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.views.CircleProgress;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PointMustListAdapter extends RecyclerView.Adapter<PointMustListAdapter.ViewHolder> {

    /**
     * Read by position on every bind; setNewData replaces this reference rather than copying into
     * it.
     */
    private List<PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean> data;
    private ItemViewClickListener listener;
    /**
     * Set when the first view holder is created, which always comes before any bind, so the colour
     * lookups in onBindViewHolder have a context.
     */
    private Context mContext;

    public PointMustListAdapter(List<PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_must, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A zero test count takes the color_999 branch instead of dividing by zero.
        if (data.get(position).getTestCount() != 0) {
            // Integer percentage truncated toward zero: 7 right out of 12 tested gives 700 / 12 =
            // 58, which is below 60 and gets the F57 colours.
            int progress = data.get(position).getRightCount() * 100 / data.get(position).getTestCount();
            holder.rightRate.setText(progress + "%\n正确率");
            holder.cp.setCurrProgress(progress);
            // At 60 percent and above, the ring and the text use color_05D; anything lower uses
            // color_F57.
            if (progress >= 60) {
                holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_05D));
                holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_05D));
                holder.rightRate.setTextColor(mContext.getResources().getColor(R.color.color_05D));
            } else {
                holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_F57));
                holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_F57));
                holder.rightRate.setTextColor(mContext.getResources().getColor(R.color.color_F57));
            }
        } else {
            // Nothing answered yet: an empty ring in color_999 and 0% text in colorPrimary.
            holder.cp.setCurrProgress(0);
            holder.rightRate.setText("0%\n正确率");
            holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_999));
            holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_999));
            holder.rightRate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        holder.title.setText(data.get(position).getName());
        holder.done.setText("已答题：" + data.get(position).getTestCount() + "/" + data.get(position).getTestNum());
        // The listener is read at click time, so one set after binding still gets clicks; the
        // click is reported to Sensors Data whether or not a listener is set.
        holder.next.setOnClickListener(view -> {
            if (listener != null) {
                listener.viewClickListener(view, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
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

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so getItemCount returns 0 instead of failing.
     */
    public void setNewData(List<PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean> resultsBeans) {
        if (resultsBeans != null) {
            data = resultsBeans;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public List<PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean> getData() {
        return data;
    }
}
