/*
 * Answer card grid for a question list. Each cell shows its question's number and is styled by
 * three things: whether the item has an answer URL, whether it is the highlighted index, and
 * whether the user is VIP. Tapping a cell reports a zero-based question index to the listener set
 * through setListener. Both setNewData overloads replace the list and redraw the whole grid; the
 * one-argument form also clears the highlight.
 */
package com.fenvatec.interdefend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.AnswerBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.ViewHolder> {
    private List<AnswerBean.TestItemsBean> data;
    /**
     * Adapter position of the highlighted cell, compared with position during binding; -1 matches
     * no cell, so nothing is highlighted.
     */
    private int index;
    private int type = 0;
    private boolean isVip;
    /**
     * Taken from the parent in onCreateViewHolder and used for color lookups while binding, which
     * RecyclerView always calls after creation.
     */
    private Context context;
    private ItemClickListener listener;

    public AnswerCardAdapter(int index, List<AnswerBean.TestItemsBean> data, boolean isVip){
        this.index=index;
        this.data=data;
        this.isVip = isVip;
    }

    @NonNull
    @Override
    public AnswerCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_recycler_answer_card,parent,false);
        return new AnswerCardAdapter.ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull AnswerCardAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Shows the item's own getPosition value, not the adapter position.
        holder.examNum.setText(String.valueOf(data.get(position).getPosition()));

        // A non-empty answer URL marks the question as answered; null or empty uses the unanswered
        // style in the else branch.
        if(!TextUtils.isEmpty(data.get(position).getAnswerUrl())) {//有结果

            if(isVip) {
                holder.examNum.setTextColor(position == index ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_2BA));
                holder.examNum.setBackgroundResource(position == index ? R.drawable.shape_exam_card_do_sel_bg :R.drawable.shape_exam_card_do_normal_bg);

            }else{
                // Non-VIP users get answered colors only at adapter positions 0 to 4; an answered
                // item at position 5 is drawn like an unanswered one.
                if(position < 5) {
                    holder.examNum.setTextColor(position == index ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_2BA));
                    holder.examNum.setBackgroundResource(position == index ? R.drawable.shape_exam_card_do_sel_bg :R.drawable.shape_exam_card_do_normal_bg);

                }else{//无会员标识
                   holder.examNum.setTextColor(context.getResources().getColor(R.color.color_333));
                    holder.examNum.setBackgroundResource(position == index ? R.drawable.shape_exam_card_no_do_sel_bg : R.drawable.shape_exam_card_no_do_normal_bg);

                }
            }



        }else{//无结果
            holder.examNum.setTextColor(context.getResources().getColor(R.color.color_333));
            holder.examNum.setBackgroundResource(position == index ? R.drawable.shape_exam_card_no_do_sel_bg : R.drawable.shape_exam_card_no_do_normal_bg);

        }
        // The listener is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(v->{
            if(listener!=null)
            {
                // position从1开始
                int clickIndex=data.get(position).getPosition() >= 1 ? (data.get(position).getPosition() - 1):(data.get(position).getPosition());
                listener.clickListener(clickIndex);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null because size() is called on it
        // directly; only the setters replace null with an empty list.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView examNum;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            examNum=itemView.findViewById(R.id.tv_exam_num);
        }
    }

    public void setListener(ItemClickListener listener)
    {
        this.listener=listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(int index, List<AnswerBean.TestItemsBean> data)
    {
        // An index of -1 or a null list resets to an empty list with index 0, so the grid shows no
        // cells.
        if(index==-1||data==null){
            this.index=0;
            this.data=new ArrayList<>();
            notifyDataSetChanged();
        }else{
            this.index=index;
            this.data=data;
            notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<AnswerBean.TestItemsBean> data)
    {
        // A null list keeps the previous index; a non-null list sets index to -1, which clears the
        // highlight.
        if(data==null){
            this.data=new ArrayList<>();
            notifyDataSetChanged();
        }else{
            index=-1;
            this.data=data;
            notifyDataSetChanged();
        }
    }

}
