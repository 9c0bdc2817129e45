/*
 * Hosts a horizontal strip of video cards as a single item, building a new VideoListAdapter around
 * the shared list on each bind. videoCursor remembers which video is selected, so every rebuilt
 * inner adapter starts with that video highlighted. A click on a card first moves the highlight,
 * then forwards the new index to the outer listener. setNewData passes the new list through to the
 * inner adapter, so it must not be called before the first bind has created that adapter.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamVideoListBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class VideoOutAdapter extends DelegateAdapter.Adapter<VideoOutAdapter.ViewHolder> {

    // 布局管理器，控制布局显示（瀑布流/线性/网格）
    private LayoutHelper layoutHelper;
    /**
     * Index of the selected video; it is updated on every click so that the next rebind restores
     * the same highlight.
     */
    private int videoCursor;
    private List<ExamVideoListBean.ChildsBean.NamesBean> data = new ArrayList<>();
    private Context mContext;
    private ItemViewClickListener listener;
    /**
     * Null until onBindViewHolder runs for the first time, and replaced on every later bind.
     */
    public VideoListAdapter videoListAdapter;

    public VideoOutAdapter(LayoutHelper layoutHelper, List<ExamVideoListBean.ChildsBean.NamesBean> data, int videoCursor) {
        this.layoutHelper = layoutHelper;
        this.data.clear();
        this.data = data;
        this.videoCursor = videoCursor;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_video_out, parent ,   false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public void setNewData(List<ExamVideoListBean.ChildsBean.NamesBean> data){
        // Relies on the inner adapter created during a bind; its item count stays at the list size
        // it had when that bind happened.
        videoListAdapter.setNewData(data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The inner item count is fixed to the list size at this moment, so a later and longer
        // list is capped to this size until the next rebind.
        videoListAdapter = new VideoListAdapter(new LinearLayoutHelper(), data, data.size(), videoCursor);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rv_video.setLayoutManager(manager);
        holder.rv_video.setAdapter(videoListAdapter);
        // The divider is added only once, so repeated binds of a reused holder do not stack extra
        // spacing between cards.
        if (holder.rv_video.getItemDecorationCount() == 0) {
            holder.rv_video.addItemDecoration(new RecycleViewDivider(mContext, 0, 20,
                    mContext.getResources().getColor(R.color.color_white)));
        }
        // The stored cursor is updated before the highlight moves, and the forwarded index is read
        // back after setPosition, so it equals the index of the clicked card.
        videoListAdapter.setListener((v, position1) -> {
            videoCursor = position1;
            videoListAdapter.setPosition(position1);
            if (listener != null) {
                listener.viewClickListener(v, videoListAdapter.getPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        // 控件
        private RecyclerView rv_video;

        public ViewHolder(View itemView) {
            super(itemView);
            rv_video = itemView.findViewById(R.id.rv_video);
        }
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }
}
