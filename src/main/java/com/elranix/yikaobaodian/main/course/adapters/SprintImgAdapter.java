/*
 * Shows images loaded with Glide from a list of URL or path strings and reports the adapter
 * position of a tapped image to an ItemClickListener. The item count is kept in its own field
 * rather than read from the list, so the constructor's count must not exceed the list size.
 * setNewData keeps the two in step by taking the size of the new list, or zero with an empty list
 * for null. Holders copy the listener when they are created, so setListener must run before the
 * RecyclerView builds its rows.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SprintImgAdapter extends RecyclerView.Adapter<SprintImgAdapter.ViewHolder> {
    private int count;
    private List<String> data;
    private Context mContext;
    private ItemClickListener listener;

    public SprintImgAdapter(int count, List<String> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder; a holder is always created before it is bound, so
        // the context is set by the time it is used.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_sprint_img, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(mContext).load(data.get(position)).into(holder.iv_show);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * 设置子视图的数量
     */
    public void setNewData(List<String> dataResult) {
        if (dataResult != null) {
            this.data = dataResult;
            this.count = dataResult.size();
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            this.count = 0;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private ImageView iv_show;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            iv_show = itemView.findViewById(R.id.iv_show);
            // The whole row is the tap target, routed to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                // removed, so the listener may receive -1.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
