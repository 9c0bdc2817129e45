/*
 * Supplies a vlayout DelegateAdapter section that renders count identical rows, each showing the
 * same title styled by StrUtils.cardStrImg together with the app name given at construction. The
 * layout helper passed in is returned unchanged from onCreateLayoutHelper, so the owning
 * DelegateAdapter lays out this section with it. No click handling is attached.
 */
package com.fenvatec.interdefend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.utils.StrUtils;

/**
 * @Describe: 描述:滑动刷题界面的词条数据总布局
 *
 */
public class QuestionAnswerAdapter extends DelegateAdapter.Adapter<QuestionAnswerAdapter.ViewHolder> {
    private Context mContext;
    private LayoutHelper layoutHelper;
    /**
     * Every row binds the same title, so this only sets how many copies appear.
     */
    private int count;
    private String title;
    private String appEName;

    public QuestionAnswerAdapter(LayoutHelper layoutHelper, int count, String title, String appEName) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.title = title;
        this.appEName = appEName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question_an, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StrUtils strUtils = new StrUtils();
        // Passes -1 for the two index arguments where QuestionTitleAdapter passes its cursor and
        // total. Position is unused, so all rows look alike, and a fresh StrUtils is made on each
        // bind.
        strUtils.cardStrImg(mContext, -1, -1, appEName, title, holder.title);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor.
        return layoutHelper;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
