/*
 * Shows one row per VIP subscription, with the plan name and its expiry day, and reports taps on
 * each row's renew button by position. As in the price list, the row count is tracked apart from
 * the data. Each holder copies the listener when it is created, so setListener must come before
 * rows are built.
 */
package com.elranix.yikaobaodian.pays.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class VipClassAdapter extends RecyclerView.Adapter<VipClassAdapter.ViewHolder> {

    /**
     * Returned by getItemCount and updated only by the constructor and a non-null setNewData.
     */
    private int count;
    private List<PayListBean> data;
    private ItemClickListener listener;
    public VipClassAdapter(int count, List<PayListBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_vip_class, parent, false);
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.className.setText(data.get(position).getVerName());
        // The end time must contain a T. Only the text before the first T is kept and 到期 is
        // appended, so a date-T-time value shows just its date part.
        String vipEndTime = data.get(position).getVipEndTime();
        holder.expire.setText(vipEndTime.substring(0, vipEndTime.indexOf("T")) + "到期");
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<PayListBean> newData) {
        // A null list is ignored, leaving the current rows and count in place.
        if (newData != null) {
            this.data = newData;
            this.count = newData.size();
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView className;
        private TextView expire;
        private ItemClickListener listener;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            className = itemView.findViewById(R.id.tv_class_name);
            expire = itemView.findViewById(R.id.tv_expire);
            // Only the renew button is clickable, and the listener receives just the adapter
            // position, not the view.
            itemView.findViewById(R.id.btn_renew).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
