/*
 * Shows the correct answer next to the user's answer as a vlayout section. It also shows a right
 * or wrong icon when isExercise is true. The question type string decides whether the user-answer
 * line appears: it is hidden for JDTEST, shown only when an answer exists for XBTEST, and always
 * set for other types. setNewData and setExercise update state after construction.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;

public class QuestionAnswerAdapter extends DelegateAdapter.Adapter<QuestionAnswerAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * type selects the display rules in onBindViewHolder. answer and userAnswer are compared as
     * whole strings.
     */
    private String userAnswer, type, answer;
    private int count;
    /**
     * When false, no icon is shown. When true, the icon and user-answer colour reflect whether the
     * two strings match.
     */
    private boolean isExercise;

    public QuestionAnswerAdapter(LayoutHelper layoutHelper, int count, String type, String answer, String userAnswer,boolean isExercise) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.type = type;
        this.answer = answer;
        this.userAnswer = userAnswer;
        this.isExercise = isExercise;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is kept so onBindViewHolder can load the colours and icons.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_question_answer, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.answer.setText(answer);
        // JDTEST hides both the user-answer hint and the icon view. If isExercise is true, an icon
        // is still assigned to the hidden view below.
        if (TextUtils.equals(type, "JDTEST")) {//简答题
            holder.userSelHint.setVisibility(View.GONE);
            holder.doImg.setVisibility(View.GONE);
        } else if (TextUtils.equals(type, "XBTEST")) {//选并录入题     用户答案没有时隐藏用户答案的标记
            if (userAnswer != null && userAnswer.length() != 0) {
                holder.userSelHint.setVisibility(View.VISIBLE);
                holder.userSel.setText(userAnswer);
            } else {
                holder.userSelHint.setVisibility(View.GONE);
            }
        } else {//单选 多选
            // For any other type the user answer is set directly and the hint's visibility is not
            // changed.
            holder.userSel.setText(userAnswer);
        }

        if (!isExercise) {//练习模式不显示笑脸哭脸
            holder.doImg.setImageDrawable(null);
        } else {//做题笑脸哭脸
            // The comparison is exact and order-sensitive. Answer "AB" with user answer "AB" gives
            // the right icon, while "BA" or "A" gives the wrong icon.
            if (TextUtils.equals(answer, userAnswer)) {
                holder.userSel.setTextColor(context.getResources().getColor(R.color.color_6DD));
                holder.doImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.do_rightsmile));
            } else {
                holder.userSel.setTextColor(context.getResources().getColor(R.color.color_EE7));
                holder.doImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.do_errorcry));
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Does not notify, so the new value shows only after the next bind or refresh.
     */
    public void setExercise(boolean exercise) {
        isExercise = exercise;
    }

    public void setNewData(String userAnswer){
        // Null or empty input is ignored, so this method cannot clear a stored answer. A non-empty
        // value replaces it and refreshes every row.
        if (userAnswer != null && userAnswer.length() > 0){
            this.userAnswer = userAnswer;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Caches the correct-answer view, the user-answer view and its hint label, plus the icon
         * view.
         */
        private TextView answer, userSel, userSelHint;
        private ImageView doImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.tv_answer);
            userSelHint = itemView.findViewById(R.id.tv_user_sel_hint);
            userSel = itemView.findViewById(R.id.tv_user_sel);
            doImg = itemView.findViewById(R.id.iv_do_image);
        }
    }
}
