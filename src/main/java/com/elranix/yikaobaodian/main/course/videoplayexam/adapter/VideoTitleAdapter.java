/*
 * Shows a single header row with the class title and an "all" link. Only the link is clickable,
 * and its click is passed to an ItemClickListener along with the holder's adapter position. That
 * listener is captured when the holder is created, so setListener has to be called before the
 * header is first laid out. setTitle changes the text and refreshes the row.
 * OnMenuListClickListener lets a caller implement a single menu callback and still pass it
 * wherever an ItemClickListener is expected.
 */
package com.elranix.yikaobaodian.main.course.videoplayexam.adapter;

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

public class VideoTitleAdapter extends DelegateAdapter.Adapter<VideoTitleAdapter.ViewHolder> {

    private String title;
    // 布局管理器，控制布局显示（瀑布流/线性/网格）
    private LayoutHelper layoutHelper;
    private ItemClickListener listener;

    public VideoTitleAdapter(LayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_video_title, parent ,   false);

        // The holder keeps this listener for as long as it exists; a later setListener call only
        // affects holders created after that call.
        ViewHolder viewHolder = new ViewHolder(view, listener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_class_name.setText(title);
    }

    public void setTitle(String title){
        this.title = title;
        // A full refresh is enough here, because the adapter has only one item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        // 控件
        private TextView tv_all, tv_class_name;
        private ItemClickListener listener;
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            tv_all = itemView.findViewById(R.id.tv_all);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            // The title text has no click handler; only the "all" link reports clicks.
            tv_all.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for the "all" link that opens the menu list; it is an ItemClickListener, so
     * setListener takes it as is.
     */
    public interface OnMenuListClickListener extends ItemClickListener {
        void onMenuListClick(int position);

        @Override
        default void clickListener(int position) {
            // The generic click callback is sent straight to the menu callback with the same
            // position.
            onMenuListClick(position);
        }
    }
}
