/*
 * Renders a list of video entries as cards, each showing its summary, an optional level badge, and
 * either a now-playing state or the watch progress. curPosition picks the one highlighted card.
 * setPosition moves it and rebinds everything, so the old card and the new card both repaint. A
 * click on a card reports its bound position to the listener. The item count is the constructor's
 * count, capped by the size of the list, and setNewData only replaces the list contents, keeping
 * that same list object.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends DelegateAdapter.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * Returned as the item count instead of data.size(), capped at the list size so
     * onBindViewHolder does not go past the end of the list.
     */
    private int count = 0;
    /**
     * Index of the card drawn as playing; an index outside the list highlights no card.
     */
    private int curPosition;
    private List<ExamVideoListBean.ChildsBean.NamesBean> data = new ArrayList<>();
    // 布局管理器，控制布局显示（瀑布流/线性/网格）
    private LayoutHelper layoutHelper;
    private Context mContext;
    private ItemViewClickListener listener;

    public VideoListAdapter(LayoutHelper layoutHelper, List<ExamVideoListBean.ChildsBean.NamesBean> data,
                            int count, int curPosition) {
        this.layoutHelper = layoutHelper;
        this.data.clear();
        // The caller's list itself is kept rather than a copy, so setNewData later refills that
        // shared list object.
        this.data = data;
        this.count = count;
        this.curPosition = curPosition;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_video, parent ,   false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_name.setText(data.get(position).getSummary());
        int isKey = data.get(position).getIsKey();
        // isKey values 1 to 4 each select their own badge image; any other value hides the badge,
        // so a recycled card does not show a stale one.
        if (isKey == 1) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.mipmap.liaojie);
        }else if (isKey == 2) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.mipmap.shuxi);
        }else if (isKey == 3) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.mipmap.zhangwo);
        }else if (isKey == 4) {
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.mipmap.gaopin);
        }else {
            holder.iv_type.setVisibility(View.GONE);
        }

        // The click handler captures the position it was bound with; setPosition rebinds every
        // card, so the captured positions stay current after a selection change.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.viewClickListener(v, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Both branches set the background, the text colors and the play icon visibility, so a
        // recycled view never keeps the highlight of a different card.
        if(curPosition == position){
            Glide.with(mContext)
                    .load(R.mipmap.zhengzaibofang)
                    .into(holder.iv_play);
            holder.iv_play.setVisibility(View.VISIBLE);

            holder.cons_layout.setBackground(mContext.getDrawable(R.drawable.shape_video_blue));
            holder.tv_progress.setText("正在播放");
            holder.tv_progress.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.iv_play.setVisibility(View.GONE);
            holder.cons_layout.setBackground(mContext.getDrawable(R.drawable.shape_video_grey));
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_999));
            holder.tv_progress.setTextColor(mContext.getResources().getColor(R.color.color_999));
            // For cards that are not playing, a percent of 100 shows the finished label, 0 shows
            // nothing, and any other value such as 45 shows the watched label followed by "45%".
            if (data.get(position).getPercent() == 100) {
                holder.tv_progress.setText("已播完");
            }else if (data.get(position).getPercent() == 0){
                holder.tv_progress.setText("");
            }else {
                holder.tv_progress.setText("已播 "+data.get(position).getPercent()+"%");
            }
        }
    }

    public void setPosition(int position){
        curPosition = position;
        // A full refresh is used because both the previously highlighted card and the newly
        // highlighted card need to be redrawn.
        notifyDataSetChanged();
    }

    /**
     * Copies into the list held since construction. The item count stays at the constructor's
     * count, capped at the list size; only the contents change.
     */
    public void setNewData(List<ExamVideoListBean.ChildsBean.NamesBean> data){
        // The input is copied before the clear, so passing in the very list this adapter holds
        // does not wipe out its own contents.
        List<ExamVideoListBean.ChildsBean.NamesBean> newData = new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(newData);
        notifyDataSetChanged();
    }

    public int getPosition(){
        return curPosition;
    }

    @Override
    public int getItemCount() {
        // For example, with a count of 5, a list of 8 shows 5 cards and a list of 3 shows 3; a
        // null list falls back to the count alone.
        return data == null ? count : Math.min(count, data.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        // 控件
        private TextView tv_name, tv_progress;
        private ImageView iv_type, iv_play;
        private ConstraintLayout cons_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_progress = itemView.findViewById(R.id.tv_progress);
            iv_type = itemView.findViewById(R.id.iv_type);
            iv_play = itemView.findViewById(R.id.iv_play);
            cons_layout = itemView.findViewById(R.id.cons_layout);
        }


    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }
}
