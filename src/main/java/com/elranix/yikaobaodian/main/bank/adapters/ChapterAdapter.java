/*
 * Shows a chapter list where each row has a correctness ring, an answered-count text, and either a
 * drill-down arrow, a review area or a lock. Rows come from a list of ChildsBean. The constructor
 * sets the displayed count, and setNewData resets it to the list size. The VIP flag of the
 * DoubleTeacherBean passed in decides whether locks apply to leaf chapters. Taps on the row or its
 * review area go to one ItemViewClickListener with the tapped view and the adapter position.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.views.CircleProgress;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {


    /**
     * Rows displayed; it must not exceed data.size(), because binding indexes data directly.
     */
    private int count = 0;

    /**
     * Taken from the parent in onCreateViewHolder; binding needs it for colors.
     */
    private Context mContext;


    private ItemViewClickListener listener;
    private List<ChapterMenuBean.ChildsBean> data;

    private ModuleInfoXBean.DoubleTeacherBean baseTest;

    /**
     * baseTest is read for every leaf row, so it must be non-null whenever any row has no
     * children.
     */
    public ChapterAdapter(int count, List<ChapterMenuBean.ChildsBean> data, ModuleInfoXBean.DoubleTeacherBean baseTest) {
        this.count = count;
        this.data = data;
        this.baseTest = baseTest;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_chapter, viewGroup, false);
        // Each holder copies the listener when it is created, so setListener must run before
        // holders are made. Later calls do not reach holders that already exist.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        //正确率

        if (data.get(i).getDoneNum() != 0) {

            // Integer math truncates: 7 right of 9 done gives 700 / 9 = 77. Multiplying before
            // dividing keeps the percentage; dividing first would give 0.
            int progress = data.get(i).getRightCount() * 100 / data.get(i).getDoneNum();

            viewHolder.rightRate.setText(progress + "%\n正确率");

            viewHolder.cp.setCurrProgress(progress);

            // 60 is the cut-off for the ring and text color: 60 and above uses one color, and
            // anything below uses another.
            if (progress >= 60) {
                viewHolder.cp.setStartColor(mContext.getResources().getColor(R.color.color_05D));
                viewHolder.cp.setEndColor(mContext.getResources().getColor(R.color.color_05D));
                //正确率颜色改变
                viewHolder.rightRate.setTextColor(mContext.getResources().getColor(R.color.color_05D));
            } else {
                viewHolder.cp.setStartColor(mContext.getResources().getColor(R.color.color_F57));
                viewHolder.cp.setEndColor(mContext.getResources().getColor(R.color.color_F57));

                //正确率颜色改变
                viewHolder.rightRate.setTextColor(mContext.getResources().getColor(R.color.color_F57));
            }

        } else {

            // With no answers the row shows 0% and a grey ring, which avoids dividing by zero.
            viewHolder.cp.setCurrProgress(0);

            viewHolder.rightRate.setText("0%\n正确率");

            viewHolder.cp.setStartColor(mContext.getResources().getColor(R.color.color_999));
            viewHolder.cp.setEndColor(mContext.getResources().getColor(R.color.color_999));

            //正确率颜色改变
            viewHolder.rightRate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        }

        // A null child list marks a leaf chapter, which gets review or lock. Any non-null list,
        // even an empty one, shows the arrow for drilling down.
        if (data.get(i).getChilds() == null) {

            viewHolder.next.setVisibility(View.GONE);

            // VIP users see every leaf unlocked. Otherwise lock values below 2 (for example 0 or
            // 1) open the chapter, and 2 or more lock it.
            if (baseTest.getIsVip()) {
                viewHolder.reView.setVisibility(View.VISIBLE);
                viewHolder.lock.setVisibility(View.GONE);
            } else {
                if (data.get(i).getLock() < 2) {
                    viewHolder.reView.setVisibility(View.VISIBLE);
                    viewHolder.lock.setVisibility(View.GONE);
                } else {
                    viewHolder.lock.setVisibility(View.VISIBLE);
                    viewHolder.reView.setVisibility(View.GONE);
                }
            }

        } else {
            viewHolder.lock.setVisibility(View.GONE);
            viewHolder.reView.setVisibility(View.GONE);
            viewHolder.next.setVisibility(View.VISIBLE);
        }


        viewHolder.title.setText(data.get(i).getName());
        // Shown as done/total, for example 3/20.
        viewHolder.done.setText("已答题：" + data.get(i).getDoneNum() + "/" + data.get(i).getTestNum());


    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Null input is ignored and leaves data and count unchanged. Otherwise count follows the new
     * list's size and every row is redrawn.
     */
    public void setNewData(List<ChapterMenuBean.ChildsBean> newData) {
        if (newData != null) {
            this.data = newData;
            count = newData.size();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list reference, so callers can map a tapped position back to its
     * bean.
     */
    public List<ChapterMenuBean.ChildsBean> getData() {
        return data;
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CircleProgress cp;
        private TextView rightRate;
        private TextView title;
        private ImageView next;

        private TextView done;

        private RelativeLayout reView;
        private RelativeLayout lock;

        private ItemViewClickListener listener;

        public ViewHolder(View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            cp = itemView.findViewById(R.id.cp_right);
            rightRate = itemView.findViewById(R.id.tv_correct_rate);
            title = itemView.findViewById(R.id.tv_title);
            next = itemView.findViewById(R.id.iv_next);

            reView = itemView.findViewById(R.id.rl_chapter);
            // The review area and the whole row report through the same onClick; the view argument
            // tells them apart.
            reView.setOnClickListener(this);
            lock = itemView.findViewById(R.id.rl_lock);

            done = itemView.findViewById(R.id.tv_done);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it reflects moves since binding. During layout
            // changes it can be RecyclerView.NO_POSITION (-1).
            if (this.listener != null) {
                listener.viewClickListener(view, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }


    /**
     * Must be set before holders are created; see onCreateViewHolder.
     */
    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }
}
