/*
 * Lists video feedback rows in a RecyclerView. Each row shows the user's feedback, the first
 * expert reply if there is one, a reply-status image and, for feedback type 1, the video's source
 * path. Rows share an expand state through each RowsBean's visible flag: tapping a row's source
 * text shows that row's hint panel and hides all others. Tapping a row's reply button passes the
 * row position to the ItemClickListener from setListener, if one is set. setNewData swaps the
 * backing list and redraws, using an empty list for null.
 */
package com.elranix.yikaobaodian.main.my.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.VideoFeedbackInfoBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoFeedbackadapter extends
        RecyclerView.Adapter<VideoFeedbackadapter.ViewHolder> {

    private List<VideoFeedbackInfoBean.RowsBean> data;
    /**
     * Set in onCreateViewHolder and reused by Glide during binding, which works because a holder
     * is always created before it is bound.
     */
    private Context context;

    private ItemClickListener listener;

    public VideoFeedbackadapter(List<VideoFeedbackInfoBean.RowsBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recycler_video_feedback,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        VideoFeedbackInfoBean.RowsBean rowsBean = data.get(position);
        // Only the first reply in the list is shown. A null or empty list counts as no reply and
        // clears the reply text, which a recycled holder would otherwise keep.
        if (rowsBean.getReplyList() != null && rowsBean.getReplyList().size() != 0){
            VideoFeedbackInfoBean.RowsBean.ReplyListBean replyListBean
                    = rowsBean.getReplyList().get(0);
            Glide.with(context).load(R.mipmap.yihuifu).into(holder.isReply);
            String s = "专家回复：";
            // Two colour spans split the text at the label length. For the 5-character label and a
            // reply "ok", characters 0 to 5 get the label colour and 5 to 7 get the content
            // colour.
            SpannableString spannableString = new SpannableString(s + replyListBean.getReplyContent());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2C3E50")),
                    0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.feedbackReply.setText(spannableString);
        } else {
            Glide.with(context).load(R.mipmap.weihuifu).into(holder.isReply);
            holder.feedbackReply.setText("");
        }
        // The name view shows the video URL field itself.
        holder.name.setText(rowsBean.getVideoUrl());
        // Only feedback type 1 gets a source line: the fixed prefix, then chapter name, book name
        // and video URL joined by slashes. Other types clear the text so recycled holders show
        // nothing.
        if (rowsBean.getFeedbackType() == 1){
            holder.videoSrc.setText(
                    "视频来源：考点精讲/" +
                    rowsBean.getChapterName() + "/" +
                    rowsBean.getBookName() + "/" +
                    rowsBean.getVideoUrl());
        } else {
            holder.videoSrc.setText("");
        }
        // Same label and content colouring as the reply, applied to the user's own feedback. A
        // null feedback content would appear as the text "null" because string concatenation
        // converts it.
        String s = "我的反馈：";
        SpannableString spannableString = new SpannableString(s + rowsBean.getFeedbackContent());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2C3E50")),
                0, s.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                s.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.userFeedback.setText(spannableString);

        if (rowsBean.isVisible()){
            holder.hint.setVisibility(View.VISIBLE);
        }else {
            holder.hint.setVisibility(View.GONE);
        }
        // Every row's visible flag is cleared, the tapped row's flag is set, and the whole list is
        // rebound, so afterwards only the tapped row's hint panel is shown.
        holder.videoSrc.setOnClickListener(view -> {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setVisible(false);
            }
            data.get(position).setVisible(true);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Without a listener the tap is only tracked. The position passed is the one captured when
        // the row was bound.
        holder.reply.setOnClickListener(view -> {
            if (listener != null){
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView isReply;
        private TextView name;
        private TextView videoSrc;
        private LinearLayout hint;
        private TextView userFeedback;
        private TextView feedbackReply;
        private Button reply;

        public ViewHolder(View itemView) {
            super(itemView);
            isReply = itemView.findViewById(R.id.iv_is_reply);
            name = itemView.findViewById(R.id.tv_video_name);
            videoSrc = itemView.findViewById(R.id.tv_video_src);
            hint = itemView.findViewById(R.id.ll_hint);
            userFeedback = itemView.findViewById(R.id.tv_user_feedback);
            feedbackReply = itemView.findViewById(R.id.tv_reply);
            reply = itemView.findViewById(R.id.btn_reply);
        }
    }

    public void setNewData(List<VideoFeedbackInfoBean.RowsBean> data){
        if (data != null){
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * The reply click reads this field at tap time, so a listener set after rows are bound still
     * takes effect on them.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
