/*
 * Draws the answer-card grid as a plain RecyclerView. Each cell shows a question's number,
 * coloured by its answer state and by whether it is the current question given by index. For the
 * two exam types matched in onBindViewHolder, cells show only answered or unanswered. For other
 * types, cells also separate right from wrong. Tapping a cell sends the listener a zero-based
 * question index derived from the bean's number. The setNewData overloads swap the list and the
 * highlighted index, then redraw the whole grid.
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

public class QuestionCardAdapter extends RecyclerView.Adapter<QuestionCardAdapter.ViewHolder> {

    private List<CardDataBean> data;
    private Context context;
    private ItemClickListener listener;
    /**
     * The adapter position drawn with the selected background. A value of -1, or any other value
     * that matches no position, highlights no cell.
     */
    private int index;
    private String examType;
    private int type = 0;

    /**
     * examType is compared case-insensitively in onBindViewHolder and selects between the exam
     * colouring and the practice colouring.
     */
    public QuestionCardAdapter(int index, List<CardDataBean> data, String examType) {
        this.index = index;
        this.data = data;
        this.examType = examType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is kept so onBindViewHolder can resolve drawables and colours.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_exam_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The label is the bean's own position number, not the adapter position.
        holder.examNum.setText("" + data.get(position).getPosition());
        // For these two exam types, cells show only whether a question was answered, never whether
        // it was answered right.
        if (examType.equalsIgnoreCase("sjmk") || examType.equalsIgnoreCase("ymljp")) {//试卷模考
            // getIsRight() == -1 means unanswered. In this branch, any other value is shown as
            // answered.
            if (data.get(position).getIsRight() == -1) {//未作答
                holder.examNum.setBackground(position == index ?
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_no_do_sel_bg) :
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_no_do_normal_bg));
                holder.examNum.setTextColor(position == index ?
                        context.getResources().getColor(R.color.color_white) :
                        context.getResources().getColor(R.color.color_999));
            } else {//已答过
                holder.examNum.setBackground(position == index ?
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_answer_sel_bg) :
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_answer_normal_bg));
                holder.examNum.setTextColor(position == index ?
                        context.getResources().getColor(R.color.color_white) :
                        context.getResources().getColor(R.color.color_F5BB));
            }
        } else {//专业练习
            if (data.get(position).getIsRight() == -1) {//未作答
                holder.examNum.setBackground(position == index ?
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_no_do_sel_bg) :
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_no_do_normal_bg));
                holder.examNum.setTextColor(position == index ?
                        context.getResources().getColor(R.color.color_white) :
                        context.getResources().getColor(R.color.color_999));
            } else if (data.get(position).getIsRight() == 0) {//答对
                holder.examNum.setBackground(position == index ?
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_right_sel_bg) :
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_right_normal_bg));
                holder.examNum.setTextColor(position == index ?
                        context.getResources().getColor(R.color.color_white) :
                        context.getResources().getColor(R.color.color_05D));
            } else {//答错
                holder.examNum.setBackground(position == index ?
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_error_sel_bg) :
                        context.getResources().getDrawable(R.drawable.shape_exam_card_num_error_normal_bg));
                holder.examNum.setTextColor(position == index ?
                        context.getResources().getColor(R.color.color_white) :
                        context.getResources().getColor(R.color.color_FF7));
            }
        }
        // The bean's number is converted to a zero-based index when it is at least 1. A cell
        // labelled 5 sends 4, and a bean number of 0 sends 0 unchanged.
        holder.itemView.setOnClickListener((view) -> {
            if (listener != null) {
                listener.clickListener(data.get(position).getPosition() >= 1 ? data.get(position).getPosition() - 1 : data.get(position).getPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // The grid holds one cell per bean in the current list.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView examNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            examNum = itemView.findViewById(R.id.tv_exam_num);
        }
    }

    /**
     * Receives the zero-based question index of each tapped cell. When it is null, taps are only
     * tracked.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An index of -1 or null data resets the grid to index 0 and an empty list and notifies.
     * The grid changes at once.
     */
    public void setNewData(int index, List<CardDataBean> data) {
        if (index != -1 && data != null) {
            this.index = index;
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.index = 0;
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * A non-null list sets index to -1, so no cell is highlighted. A null list clears the grid but
     * keeps the previous index.
     */
    public void setNewData(List<CardDataBean> data) {
        if (data != null) {
            this.index = -1;
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

}
