package com.elranix.yikaobaodian.update.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.VersionBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Shows question update entries with the number of added questions and an unread dot. The row
 * count is cached in count.
 */
public class VersionAdapter extends RecyclerView.Adapter<VersionAdapter.ViewHolder> {

    private List<VersionBean> data;
    private int count;
    private ItemClickListener listener;

    public VersionAdapter(List<VersionBean> data) {
        count = data.size();
        this.data = data;
    }

    @NonNull
    @Override
    public VersionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_update_log, parent, false);
        // Each holder keeps the listener present when it is created, so setListener must run
        // before rows are created.
        return new ViewHolder(view, listener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VersionAdapter.ViewHolder holder, int position) {
        holder.updateTime.setText(data.get(position).getOperateTime());
        // For example, a test count of 25 gives "更新试题25题".
        holder.updateName.setText(String.format("更新试题%d题", data.get(position).getTestCount()));
        // The dot shows only when isRead is 0. Any other value hides it.
        holder.redDog.setVisibility(data.get(position).getIsRead() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A non-empty list sets the row count and redraws. An empty list is stored without changing
     * count or redrawing.
     */
    public void setNewData(List<VersionBean> newData) {
        if (!newData.isEmpty()) {
            count = newData.size();
            data = newData;
            notifyDataSetChanged();
        } else {
            data = newData;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView updateTime;
        TextView updateName;
        View redDog;

        private ItemClickListener listener;

        public ViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            updateTime = itemView.findViewById(R.id.tv_update_time);
            updateName = itemView.findViewById(R.id.tv_update_name);
            redDog = itemView.findViewById(R.id.v_red_dog);
            itemView.setOnClickListener(this);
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
