/*
 * A vlayout DelegateAdapter block that shows a fixed number of title rows, each inflated from the
 * same layout. Placement is left to the LayoutHelper given at construction, which DelegateAdapter
 * gets back through onCreateLayoutHelper. A tap on a row's tv_more view goes to the listener set
 * through setListener, if any, and is then reported to SensorsData click tracking.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Header of the home page's recommended-course section ("精选好课") with a "更多" link; count rows.
 */
public class TitleAdapter extends DelegateAdapter.Adapter<TitleAdapter.ViewHolder> {
    /**
     * Row count, fixed at construction; no setter changes it, so a new count needs a new adapter.
     */
    private int count;
    private LayoutHelper layoutHelper;
    private ItemViewClickListener listener;

    /**
     * count is not checked: zero shows nothing, and a negative value is returned from getItemCount
     * as it is.
     */
    public TitleAdapter(LayoutHelper layoutHelper, int count) {
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_home_title, parent, false);
        return new TitleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleAdapter.ViewHolder holder, int position) {
        // Only the "更多" link reacts to taps; the listener field is read on each click.
        holder.more.setOnClickListener(view -> {
            // listener is read when the click happens, so setListener works even after rows are
            // bound; with no listener the tap is only tracked.
            if (listener != null) {
                // position is the one captured at bind time; if rows shift without a rebind, the
                // listener gets the old index.
                listener.viewClickListener(view, position);
            }
            // Runs whether or not a listener is set, so every tap on the more view is reported.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The only view the holder keeps; the rest of the row has no click handling.
         */
        private TextView more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.tv_more);
        }
    }
}
