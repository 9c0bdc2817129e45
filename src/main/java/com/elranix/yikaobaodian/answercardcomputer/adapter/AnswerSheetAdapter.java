/*
 * Renders a grid of numbered answer-sheet cells, one per CardDataBean, whose backgrounds show the
 * highlighted question and each question's state. The list, a mode flag and the highlighted index
 * come from the constructor or either setNewData overload, and each change calls
 * notifyDataSetChanged so every cell rebinds with the new values. In mode 0 a cell is colored
 * answered or blank from its user answer; in any other mode it is drawn from its isRight value,
 * and the cell at index gets a selected look in both modes. Taps on a number go to an optional
 * listener along with the position.
 */
package com.elranix.yikaobaodian.answercardcomputer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.ViewHolder> {
    /**
     * Backs getItemCount, so it must not be null once the list binds; setNewData puts an empty
     * list in place of a null argument.
     */
    private List<CardDataBean> data;

    /**
     * Captured in onCreateViewHolder and used only by the non-zero mode to load drawables, so it
     * is always set before any bind needs it.
     */
    private Context context;

    /**
     * 0 selects the answered/blank coloring; any other value selects the right/wrong/unanswered
     * drawables.
     */
    private int type;

    /**
     * Position of the highlighted cell; a value outside 0..size-1 highlights no cell.
     */
    private int index;


    private ItemViewClickListener listener;

    public AnswerSheetAdapter(List<CardDataBean> data, int flag, int index) {
        this.data = data;
        this.type = flag;
        this.index = index;
    }

    @Override
    public AnswerSheetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_answer_sheet, parent, false);
        return new AnswerSheetAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerSheetAdapter.ViewHolder holder, int position) {
        // Shows the bean's own number rather than position + 1, so the grid's numbering comes from
        // the data.
        holder.examNum.setText(data.get(position).getCurrent() + "");

        // Example in mode 0 with index 2: cell 2 is yellow whatever its answer, cell 0 with answer
        // "A" gets colorPrimary, and cell 1 with a null or "" answer gets color_E5.
        if (type == 0) {
            if (position == index) {
                holder.examNum.setBackgroundResource(R.color.color_yellow);
            } else {
                if (data.get(position).getUserAnswer() != null && data.get(position).getUserAnswer().length() > 0) {
                    holder.examNum.setBackgroundResource(R.color.colorPrimary);
                } else {
                    holder.examNum.setBackgroundResource(R.color.color_E5);
                }
            }

        } else {
            // Any isRight value other than -1 or 0 falls to the error branch. Each state has a
            // selected and a normal shape.
            if (data.get(position).getIsRight() == -1) {//未作答
                if (position == index) {
                    holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_no_do_sel_bg));
                } else {
                    holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_no_do_normal_bg));
                }
            } else if (data.get(position).getIsRight() == 0) {//正确
                if (position == index) {
                    holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_true_sel_bg));
                } else {
                    holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_true_normal_bg));
                }
            } else {//错误
                if (position == index) {
                    holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_error_sel_bg));
                } else {
                    holder.examNum.setBackground(context.getResources().getDrawable(R.drawable.shape_answer_error_normal_bg));
                }
            }
        }


        // The lambda keeps the position from bind time, and each notifyDataSetChanged rebinds it.
        // The analytics call runs even when no listener is set.
        holder.examNum.setOnClickListener(view -> {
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

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView examNum;

        public ViewHolder(View itemView) {
            super(itemView);
            examNum = itemView.findViewById(R.id.tv_exam_num);
        }
    }

    /**
     * Null data installs an empty list, keeps the old flag and index, and refreshes the grid.
     */
    public void setNewData(List<CardDataBean> data, int flag, int index) {
        if (data != null) {
            this.data = data;
            this.type = flag;
            this.index = index;
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the current list and only switches the mode and the highlighted cell, for example to
     * move the highlight to another question.
     */
    public void setNewData(int flag, int index) {
        this.type = flag;
        this.index = index;
        notifyDataSetChanged();
    }
}
