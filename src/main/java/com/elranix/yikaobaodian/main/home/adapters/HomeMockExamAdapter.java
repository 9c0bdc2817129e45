/*
 * Shows count identical mock-exam rows, each loading the same bundled image into its icon. Tapping
 * a row reports its position to an ItemClickListener and then logs the click for analytics.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shehuan.niv.NiceImageView;

public class HomeMockExamAdapter extends DelegateAdapter.Adapter<HomeMockExamAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    /**
     * Fixed row count from the constructor; no data list backs these rows.
     */
    private int count;
    /**
     * Optional; while it is null, taps are only tracked for analytics.
     */
    private ItemClickListener mListener;
    /**
     * Captured from the parent in onCreateViewHolder and reused by every bind.
     */
    Context mContext;

    public HomeMockExamAdapter(LayoutHelper layoutHelper, int count) {
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_mock_exam, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Glide.with(mContext).load(R.mipmap.monikaochang).into(holder.niv_icon);
        // The lambda captures the bind-time position, and a click with no listener set is still
        // tracked.
        holder.c_layout.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.clickListener(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        NiceImageView niv_icon;
        ConstraintLayout c_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            c_layout = (ConstraintLayout) itemView.findViewById(R.id.c_layout);
            niv_icon = (NiceImageView) itemView.findViewById(R.id.niv_icon);
        }
    }
}
