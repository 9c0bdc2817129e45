/*
 * Shows the explanation block of one question as a vlayout section with count rows. It can also
 * show a note entry whose label depends on whether a note already exists. The explanation is
 * rendered through StrUtils.strImage, or a fixed placeholder is shown when it is empty. A title
 * set later through setTitle, and a click listener on the note entry, complete the section.
 */
package com.elranix.yikaobaodian.answercard.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class QuestionAnalysisAdapter extends DelegateAdapter.Adapter<QuestionAnalysisAdapter.ViewHolder> {

    private Context mContext;
    private LayoutHelper layoutHelper;
    /**
     * note defaults to an empty string, so the four-argument constructor leaves it empty and
     * leaves isShow false.
     */
    private String explain, appEName, title, note = "";
    private int count;
    private boolean isShow;
    private ItemClickListener listener;

    /**
     * With this constructor the note entry stays hidden, because isShow keeps its default of
     * false.
     */
    public QuestionAnalysisAdapter(LayoutHelper layoutHelper, int count, String appEName, String explain) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.appEName = appEName;
        this.explain = explain;
    }

    /**
     * 添加笔记  显示笔记
     *
     * @param layoutHelper
     * @param count
     * @param appEName
     * @param explain
     * @param isShow       是否显示笔记入口
     * @param note         是否有笔记内容
     */
    public QuestionAnalysisAdapter(LayoutHelper layoutHelper, int count, String appEName, String explain, boolean isShow, String note) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.appEName = appEName;
        this.explain = explain;
        this.isShow = isShow;
        this.note = note;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is kept for onBindViewHolder, which uses it for strImage and for the note
        // label strings.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_analysis, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Cleared first so a recycled row never shows stale text before the explanation or the
        // placeholder is written.
        holder.analysis.setText("");
        StrUtils strUtils = new StrUtils();
        // A null or empty explanation falls through to the placeholder text.
        if (explain != null && explain.length() > 0) {
            strUtils.strImage(mContext, explain, appEName, holder.analysis);
        } else {
            holder.analysis.setText("无");
        }
        // title is null until setTitle runs, so the title view starts empty.
        holder.tv_title.setText(title);
        // The note entry appears only when isShow is true. Its label reads edit when note has text
        // and add when note is null or empty.
        if (isShow) {
            holder.tv_note.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(note)) {
                holder.tv_note.setText(mContext.getString(R.string.note_edit));
            } else {
                holder.tv_note.setText(mContext.getString(R.string.note_add));
            }
        } else {
            holder.tv_note.setVisibility(View.GONE);
        }
        // The listener receives the bound adapter position. It is called even while the note entry
        // is hidden, though a hidden view cannot be tapped.
        holder.tv_note.setOnClickListener((view) -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the title and refreshes every row, since the title is not passed to any constructor.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView analysis;
        private TextView tv_title;
        private TextView tv_note;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            analysis = itemView.findViewById(R.id.tv_analysis);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_note = itemView.findViewById(R.id.tv_note);
        }
    }
}
