/*
 * Provides the free-text answer box for one question as a vlayout section of count rows. Each bind
 * fills the EditText from the bean's stored user answer. A TextWatcher then writes every edit back
 * into that bean, so the bean always holds the latest typed text. Focus changes are passed to an
 * InputHasFocus listener so the host can react when the box gains or loses focus.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CardDataBean;

public class QuestionInputAdapter extends DelegateAdapter.Adapter<QuestionInputAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private CardDataBean cardDataBean;
    private int count;
    private InputHasFocus listener;

    /**
     * count sets how many input rows appear, and cardDataBean is the object that receives the
     * typed answer.
     */
    public QuestionInputAdapter(int count, LayoutHelper layoutHelper, CardDataBean cardDataBean) {
        this.count = count;
        this.cardDataBean = cardDataBean;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_question_input, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null user answer leaves the field's current text as it is.
        if (cardDataBean.getUserAnswer() != null) {
            holder.jdAnswerCard.setText(cardDataBean.getUserAnswer());
        }
        // The focus listener is replaced on every bind, so only the latest one is active. Each
        // focus change is reported when a listener is set.
        holder.jdAnswerCard.setOnFocusChangeListener((view, hasFocus) -> {
            if (listener != null) {
                listener.hasFocus(hasFocus);
            }
        });
        // Detaching the watcher from the previous bind keeps a recycled holder from stacking
        // watchers, which would fire more than once per edit.
        if (holder.textWatcher != null) {
            holder.jdAnswerCard.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is written as the full current text. Clearing the box stores an empty
                // string, not null.
                cardDataBean.setUserAnswer(editable.toString());
            }
        };
        holder.jdAnswerCard.addTextChangedListener(holder.textWatcher);
    }

    @Override
    public int getItemCount() {
        // The caller decides the row count, normally 1 for a single answer box.
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private EditText jdAnswerCard;
        /**
         * The watcher attached at the last bind, kept so the next bind can remove it.
         */
        private TextWatcher textWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            jdAnswerCard = itemView.findViewById(R.id.et_jd_answer_card);
        }
    }

    /**
     * Receives focus-change events from the answer box. When it is null, focus changes are
     * ignored.
     */
    public void setListener(InputHasFocus listener) {
        this.listener = listener;
    }

    /**
     * Callback with true when the answer box gains focus and false when it loses focus.
     */
    public interface InputHasFocus {
        void hasFocus(boolean hasFocus);
    }
}
