/*
 * Lists the questions of one past interview. Each row shows the title, the recorded answer's
 * duration formatted by Utils.updateTime, a voice icon loaded with Glide and, when enabled, an
 * explanation block. setSee switches that block for every row at once and redraws them all;
 * setNewData replaces the rows. Taps on the voice area or on the duration text both report the
 * row's bound position to the listener as it is at tap time, then notify the SensorsData tracker.
 * The item count is the stored count, which must not exceed the list's length.
 */
package com.fenvatec.interdefend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.bean.HistoryDetailBean;
import com.fenvatec.interdefend.interfaces.ItemClickListener;
import com.fenvatec.interdefend.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 描述:历史面试的详情适配器
 *
 */
public class HistoryDetailAdapter extends RecyclerView.Adapter<HistoryDetailAdapter.ViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and used by Glide during binding, so it is
     * available once any holder has been created.
     */
    private Context mContext;
    private List<HistoryDetailBean.ListBean> data;
    private int count;
    /**
     * Read on every bind, so a change only shows through the full redraw that setSee triggers.
     */
    private boolean isSee = false;//是否可以查看答案的解析
    /**
     * Read inside the click lambdas when a tap happens, so a listener set after binding still
     * receives taps.
     */
    private ItemClickListener listener;

    public HistoryDetailAdapter(List<HistoryDetailBean.ListBean> mList, int count) {
        data = mList;
        this.count = count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_deatil, parent, false);
        return new ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle
                .setText((TextUtils.isEmpty(data.get(position).getTitle())?"" : data.get(position).getTitle()));
        // A missing explanation shows as "无" rather than an empty block.
        holder.tvExplain
                .setText((TextUtils.isEmpty(data.get(position).getExplain())?"无" : data.get(position).getExplain()));
        //时间格式转换
        Utils.updateTime(holder.tvVoice, data.get(position).getAudioTime());
        //控制解释是否显示
        if (isSee) {
            // Both branches are needed because holders are recycled: a row last shown with its
            // explanation must be hidden again when isSee is false.
            holder.llExplain.setVisibility(View.VISIBLE);
        } else {
            holder.llExplain.setVisibility(View.GONE);
        }
        // The lambda captures the position passed to this bind, so after insertions or removals
        // without a rebind it reports the old index.
        holder.llVoice.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // Tapping the duration text gives the same callback as tapping the surrounding voice area.
        holder.tvVoice.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        // Relies on mContext having been set by onCreateViewHolder, which RecyclerView calls
        // before binding a new holder.
        Glide.with(mContext).load(data.get(position).getVoiceImage()).into(holder.ivVoice);
    }

    /**
     * 更新数据
     */
    public void setNewData(List<HistoryDetailBean.ListBean> beanList) {
        // beanList must not be null. An empty list installs a new ArrayList with count 0; both
        // branches redraw every row.
        if (!beanList.isEmpty()) {
            count = beanList.size();
            data = beanList;
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            count = 0;
            notifyDataSetChanged();
        }
    }

    /**
     * 控制解析是否显示
     */
    public void setSee(boolean isSee) {
        this.isSee = isSee;
        // The full redraw re-runs onBindViewHolder for visible rows so each applies the new
        // visibility.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvVoice;
        private LinearLayout llExplain;
        private TextView tvExplain;
        private LinearLayout llVoice;
        private ImageView ivVoice;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvVoice = itemView.findViewById(R.id.tv_voice);
            tvExplain = itemView.findViewById(R.id.tv_explain);
            llExplain = itemView.findViewById(R.id.ll_explain);
            llVoice = itemView.findViewById(R.id.ll_voice);
            ivVoice = itemView.findViewById(R.id.iv_voice);
        }
    }
}
