/*
 * Lists VideoLogNameBean summaries numbered from 1, using the search-item layout. The caller fixes
 * the row count at construction, and nothing here replaces the data afterwards. Clicks go to the
 * listener each holder captured at creation and then to the tracker.
 */
package com.elranix.yikaobaodian.update.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.VideoLogNameBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class VideoLogNameAdapter extends RecyclerView.Adapter<VideoLogNameAdapter.ViewHolder> {

    private List<VideoLogNameBean> data;
    private int count;
    private ItemClickListener listener;

    /**
     * count must not exceed data.size(), because onBindViewHolder indexes data directly.
     */
    public VideoLogNameAdapter(int count, List<VideoLogNameBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public VideoLogNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_search, parent, false);
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VideoLogNameAdapter.ViewHolder holder, int position) {
        // Numbering is position plus one, so position 0 shows "1." before the summary and position
        // 4 shows "5.".
        holder.videoName.setText(String.format("%d.", position + 1) + data.get(position).getSummary());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView videoName;

        private ItemClickListener listener;

        /**
         * The listener is captured here, so a later setListener does not reach holders that
         * already exist.
         */
        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            videoName = itemView.findViewById(R.id.tv_class_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition is read when the click happens, so the position stays correct
                // after rows shift.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
