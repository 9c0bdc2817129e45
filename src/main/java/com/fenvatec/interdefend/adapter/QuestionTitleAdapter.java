/*
 * Supplies a vlayout DelegateAdapter section for a single question's title. Each of the count rows
 * is bound from the same TestItemsBean, with cursor, total and the app name passed to
 * StrUtils.cardStrImg to style it. The constructor fixes every bound value, so showing another
 * question means building a new adapter. The layout helper given at construction is handed back
 * from onCreateLayoutHelper, and taps reach the listener each holder captured at creation, with
 * the holder's adapter position, then SensorsData.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.AnswerBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;
import com.fenvatec.interdefend.utils.StrUtils;

/**
 * @Describe: 描述:滑动刷题界面的词条数据总布局
 *
 */
public class QuestionTitleAdapter extends DelegateAdapter.Adapter<QuestionTitleAdapter.ViewHolder> {
    private Context mContext;
    private LayoutHelper layoutHelper;
    private int count;
    /**
     * The one question whose title fills every row; position is ignored in binding.
     */
    private AnswerBean.TestItemsBean data;
    /**
     * cursor and total are passed to cardStrImg unchanged.
     */
    private int cursor;
    private int total;
    private String appEName;
    private ItemClickListener listener;

    public QuestionTitleAdapter(LayoutHelper layoutHelper, int count, AnswerBean.TestItemsBean cardDataBean, int cursor, int total,
                                String appEName) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data = cardDataBean;
        this.cursor = cursor;
        this.total = total;
        this.appEName = appEName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_question, parent, false);
        // setListener must be called before the first holder is created for taps to reach it.
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //更改标题的样式
        StrUtils strUtils = new StrUtils();
        // mContext comes from onCreateViewHolder, which runs before any bind of a new holder.
        strUtils.cardStrImg(mContext, cursor, total, appEName, data.getTitle(), holder.title);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView title;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            title = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Position at tap time, which can be RecyclerView.NO_POSITION while changes are
                // pending.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
