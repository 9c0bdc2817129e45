/*
 * Shows the score card grid: one numbered cell per card bean, coloured by whether the question was
 * answered and whether the answer was right. The cell at index is drawn in its selected style. A
 * click on a cell's text view reaches the listener as the adapter position. setNewData replaces
 * the list and the highlighted position.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ScoreCardAdapter extends RecyclerView.Adapter<ScoreCardAdapter.ViewHolder> {

    private Context context;
    /**
     * Cards in display order; the cell at position n shows the number n+1.
     */
    private List<CardDataBean> data;
    private ItemClickListener listener;
    //高亮显示的位置
    private int index;

    public ScoreCardAdapter(List<CardDataBean> data) {
        this.data = data;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_card, parent, false);
        // The listener is fixed into each holder when it is created, so setListener has to run
        // before the grid first creates its cells. Holders created earlier keep the listener they
        // were given.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.examNum.setText(String.valueOf(position + 1));
        //如果选过，根据正确或错误显示颜色
        if (data.get(position).getUserAnswer() != null && data.get(position).getUserAnswer().length() > 0) {
            if (data.get(position).getIsRight() == -1) {
                // Each style has a selected variant with white text, used when position equals
                // index. index starts at 0, so the first cell is highlighted until setNewData sets
                // another.
                holder.examNum.setBackground(position == index ? context.getResources().getDrawable(R.drawable.shape_exam_card_num_no_do_sel_bg) : context.getResources().getDrawable(R.drawable.shape_exam_card_num_no_do_normal_bg));
                holder.examNum.setTextColor(position == index ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_999));
            } else if (data.get(position).getIsRight() == 0) {
                holder.examNum.setBackground(position == index ? context.getResources().getDrawable(R.drawable.shape_exam_card_num_right_sel_bg) : context.getResources().getDrawable(R.drawable.shape_exam_card_num_right_normal_bg));
                holder.examNum.setTextColor(position == index ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_05D));
            } else {
                holder.examNum.setBackground(position == index ? context.getResources().getDrawable(R.drawable.shape_exam_card_num_error_sel_bg) : context.getResources().getDrawable(R.drawable.shape_exam_card_num_error_normal_bg));
                holder.examNum.setTextColor(position == index ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_FF7));
            }

        } else {
            //此条为空 未做
            holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_score_no_answer));
            // Unanswered cells look the same whatever index is, so the highlight never shows on
            // them.
            holder.examNum.setTextColor(context.getResources().getColor(R.color.color_2C3));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemClickListener listener;
        private TextView examNum;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            examNum = itemView.findViewById(R.id.tv_exam_num);
            examNum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (null != listener) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
                // updating, and that value is passed on unchanged.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Only a non-null list updates the highlight index; the rows are refreshed either way.
     */
    public void setNewData(int position, List<CardDataBean> beanList) {
        if (beanList != null) {
            this.index = position;
            data = beanList;
            notifyDataSetChanged();
        } else {
            // A null list leaves the grid with zero cells instead of the old data.
            data = new ArrayList<>();
            notifyDataSetChanged();
        }

    }
}
