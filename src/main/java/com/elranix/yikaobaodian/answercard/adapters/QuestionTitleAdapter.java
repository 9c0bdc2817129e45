/*
 * Supplies the title rows of a question card to a vlayout section. Every row is bound the same
 * way: StrUtils.cardStrImg renders the card bean together with cursor, total and appEName into the
 * row's text view. The count passed in therefore only decides how many identical title rows
 * appear.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.utils.StrUtils;

/**
 * 题目标题
 */
public class QuestionTitleAdapter extends DelegateAdapter.Adapter<QuestionTitleAdapter.ViewHolder> {

    private CardDataBean cardDataBean;
    /**
     * count is the number of title rows; cursor and total are passed unchanged to the title
     * renderer.
     */
    private int count, cursor;
    private String appEName;
    private LayoutHelper layoutHelper;
    private int total;
    private Context mContext;

    public QuestionTitleAdapter(LayoutHelper layoutHelper, int count, CardDataBean cardDataBean, int cursor, int total, String appEName) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.cardDataBean = cardDataBean;
        this.cursor = cursor;
        this.total = total;
        this.appEName = appEName;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured for onBindViewHolder, which only runs on holders created here.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StrUtils strUtils = new StrUtils();
        strUtils.cardStrImg(mContext,cursor, total, appEName, cardDataBean, holder.questionTitle);

    }

    @Override
    public int getItemCount() {
        // Returns the count fixed at construction; no method here changes it or the bean
        // afterwards.
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView questionTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            questionTitle = itemView.findViewById(R.id.tv_question_title);

        }
    }
}
