/*
 * Lists practice sets, each with a circular progress ring, a percentage label, the set's name and
 * a line giving the question total and how many were answered. The percentage is recomputed from
 * the answered and total counts on each bind. The adapter's size comes from a stored count that
 * setNewData keeps equal to the list's size. Row taps reach the listener each holder captured when
 * it was created, with its current adapter position, and are also sent to SensorsData.
 */
package com.fenvatec.interdefend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.PracticeBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;
import com.fenvatec.interdefend.utils.CircleProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 描述:练习界面的列表适配器
 *
 */
public class PracticeAdapter extends RecyclerView.Adapter<PracticeAdapter.ViewHolder> {
    /**
     * Saved in onCreateViewHolder and used during binding to look up the ring colour.
     */
    private Context mContext;
    private List<PracticeBean> data;
    /**
     * Returned by getItemCount; must not exceed data's size.
     */
    private int count;
    private ItemClickListener listener;

    public PracticeAdapter(List<PracticeBean> mList, int count) {
        data = mList;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_practice, parent, false);
        // Holders created before setListener is called keep a null listener.
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置正确率圆环的进度
        if (data.get(position).getDoneNum() != 0) {
            // Multiplying before dividing gives whole percents instead of 0 for any partial
            // fraction; integer division truncates, so 3 of 12 gives 300 / 12 = 25, shown as
            // "25%", and 2 of 3 gives 200 / 3 = 66.
            int rate = data.get(position).getDoneNum() * 100 / data.get(position).getTestNum();
            holder.rightRate.setText(rate + "%");
            holder.cp.setCurrProgress(rate);
        } else {
            // With nothing answered, the ring and label are reset explicitly because a recycled
            // holder may still show another row's progress; this branch also skips the division.
            holder.cp.setCurrProgress(0);
            holder.rightRate.setText("0%");
        }
        //设置颜色
        holder.cp.setStartColor(mContext.getResources().getColor(R.color.color_2BA));
        holder.cp.setEndColor(mContext.getResources().getColor(R.color.color_2BA));
        //设置标题
        holder.title.setText(data.get(position).getName());
        // For example, 12 questions with 3 answered reads "共12题  已答3题".
        holder.done.setText("共" + data.get(position).getTestNum() + "题  已答" + data.get(position).getDoneNum() + "题");
    }

    /**
     * 更新列表数据
     */
    public void setNewData(List<PracticeBean> beanList) {
        // beanList must be non-null; an empty list swaps in a new ArrayList with count 0, and both
        // branches redraw.
        if (!beanList.isEmpty()) {
            count = beanList.size();
            data = beanList;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            count = 0;
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemClickListener listener;
        private CircleProgress cp;
        private TextView rightRate;
        private TextView title;
        private ImageView next;
        private TextView done;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            cp = itemView.findViewById(R.id.cp_right);
            rightRate = itemView.findViewById(R.id.tv_correct_rate);
            title = itemView.findViewById(R.id.tv_title);
            next = itemView.findViewById(R.id.iv_next);
            done = itemView.findViewById(R.id.tv_done);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Position at tap time, which can be RecyclerView.NO_POSITION while a layout is
                // pending.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
