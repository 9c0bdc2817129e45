/*
 * Shows a section heading as rows of a vlayout list: each of count rows is inflated from
 * item_recycler_question_an and gets the same heading text in its tv_title. The layout helper
 * passed in goes back to the DelegateAdapter through onCreateLayoutHelper, so the caller decides
 * how the rows are laid out.
 */
package com.fenvatec.interdefend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.interdefend.R;

/**
 * The heading of a section of the answer card ("参考答案", "解题思路"); the section's text follows
 * in a QuestionAnswerAdapter.
 */
public class QuestionAnalysisAdapter extends DelegateAdapter.Adapter<QuestionAnalysisAdapter.ViewHolder> {
    private final LayoutHelper layoutHelper;
    /**
     * Row count for this section: 0 hides the heading, and any value above 1 repeats it.
     */
    private final int count;
    private final String heading;

    public QuestionAnalysisAdapter(LayoutHelper layoutHelper, int count, String heading) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.heading = heading;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_question_an, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position is ignored, so every row shows the same text.
        holder.title.setText(heading);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Looks up tv_title once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
