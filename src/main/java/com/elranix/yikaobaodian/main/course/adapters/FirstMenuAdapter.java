/*
 * Shows a RecyclerView list of first-level video menu rows, each inflated from
 * item_recycler_exam_guide with its chapter menu text in tv_name. onCreateViewHolder hands the
 * adapter's current listener to each new holder; a tap reports the row's adapter position to it
 * and then to the Sensors Data click tracker. setNewData swaps the list and redraws every row.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.VideoFirstMenuBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * First-level video menu: one row per chapter menu name.
 */
public class FirstMenuAdapter extends RecyclerView.Adapter<FirstMenuAdapter.ViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows and onBindViewHolder never reads
     * it.
     */
    private List<VideoFirstMenuBean.DataBean> data;
    private ItemClickListener listener;

    public FirstMenuAdapter(List<VideoFirstMenuBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only sets text; the click handler was attached once in the holder constructor,
        // so a recycled row needs no new listener.
        holder.menuName.setText(data.get(position).getChapterMenu());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * A null list is ignored and the current rows stay.
     */
    public void setNewData(List<VideoFirstMenuBean.DataBean> newData) {
        if (newData != null) {
            this.data = newData;
            // Redraws all rows without item animations, since the old and new lists are not
            // compared.
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView menuName;

        /**
         * The listener is captured when the holder is built, so setListener reaches only holders
         * created after it is called.
         */
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            menuName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time, so it reflects moves after binding;
                // RecyclerView returns NO_POSITION (-1) when it cannot determine one.
                listener.clickListener(getAdapterPosition());
            }
            // Tracking runs on every tap, with or without a listener.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
