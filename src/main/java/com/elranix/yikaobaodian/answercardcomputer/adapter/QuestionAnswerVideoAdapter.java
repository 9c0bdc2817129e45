/*
 * Supplies a vlayout section of count rows that all show the same answer text and a video control.
 * The LayoutHelper given to the constructor is handed back unchanged to the DelegateAdapter, which
 * uses it to arrange the section. A tap on the video control reports the row position to an
 * optional ItemClickListener. setNewData stores a non-empty user answer and rebinds the section.
 */
package com.elranix.yikaobaodian.answercardcomputer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class QuestionAnswerVideoAdapter extends DelegateAdapter.Adapter<QuestionAnswerVideoAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * Row count for the section; every row binds the same answer string, so a count above 1
     * repeats it.
     */
    private int count;

    private String answer;

    private String userAnswer;

    private String type;

    private ItemClickListener listener;

    private Context context;


    public QuestionAnswerVideoAdapter(LayoutHelper layoutHelper, int count, String type, String answer, String userAnswer) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.type = type;
        this.answer = answer;
        this.userAnswer = userAnswer;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_question_answer_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The answer text is fixed at construction; setNewData does not change it.
        holder.answer.setText(answer);

        // The tap is recorded by the analytics helper even when no listener is attached.
        holder.video.setOnClickListener((view) -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * A null or empty value is ignored, which keeps the previous user answer and skips the
     * refresh.
     */
    public void setNewData(String userAnswer) {
        if (userAnswer != null && userAnswer.length() > 0) {
            this.userAnswer = userAnswer;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView answer;
        private TextView video;

        public ViewHolder(View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.tv_answer);
            video = itemView.findViewById(R.id.tv_video);
        }
    }
}
