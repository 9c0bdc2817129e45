/*
 * Shows the header for one question card as a vlayout section. The header holds a title rendered
 * by StrUtils from the card, the card's style label, and a video button that can be shown or
 * hidden. Every row binds from the same CardDataBean, so a count above 1 only repeats the header.
 * The section is arranged by the LayoutHelper given at construction, and a tap on the video button
 * reports the row position to an optional listener.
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
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.utils.StrUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class QuestionTitleAdapter extends DelegateAdapter.Adapter<QuestionTitleAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private int count;

    private int cursor;

    private boolean isShowVideo;

    /**
     * Set in onCreateViewHolder and passed to StrUtils during binding, so binding uses the context
     * of the parent that created the holder.
     */
    private Context mContext;

    private String appEName;

    private CardDataBean cardDataBean;


    private ItemClickListener listener;

    public QuestionTitleAdapter(LayoutHelper layoutHelper, int count, CardDataBean cardDataBean, int cursor, String appEName, boolean isShowVideo) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.cardDataBean = cardDataBean;
        this.cursor = cursor;
        this.appEName = appEName;
        this.isShowVideo = isShowVideo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_question_title_computer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new StrUtils is made on each bind. cardStrImgNoType receives the context, the card's
        // number, the app name and the card, and writes the result into the title view.
        StrUtils strUtils = new StrUtils();
        strUtils.cardStrImgNoType(mContext,  cardDataBean.getCurrent(), appEName, cardDataBean, holder.questionTitle);
        // The style label is placed in tv_type as it stands, with no extra formatting.
        holder.tv_type.setText(cardDataBean.getStyle());

        // Both branches set the visibility so that a recycled holder always follows isShowVideo
        // and never keeps the state from an earlier bind.
        if (isShowVideo) {
            holder.tv_video.setVisibility(View.VISIBLE);
        } else {
            holder.tv_video.setVisibility(View.GONE);
        }

       // The click handler is attached even when the button is GONE, but a GONE view takes no
       // taps, so the listener fires only when isShowVideo is true.
       holder.tv_video.setOnClickListener(view -> {
           if (listener != null) {
               listener.clickListener(position);
           }
           SensorsDataAutoTrackHelper.trackViewOnClick(view);
       });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView questionTitle;
        private TextView tv_type;
        private TextView tv_video;

        public ViewHolder(View itemView) {
            super(itemView);
            questionTitle = itemView.findViewById(R.id.tv_question_title);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_video = itemView.findViewById(R.id.tv_video);
        }
    }
}
