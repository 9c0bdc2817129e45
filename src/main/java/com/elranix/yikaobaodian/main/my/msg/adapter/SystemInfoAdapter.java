/*
 * Shows SystemInfoBean entries in a RecyclerView with title, content and creation time, and keeps
 * at most one row's content panel open after a tap. Whether a row is open is stored in each bean's
 * show flag, so it survives scrolling and holder reuse. A tap clears every flag, sets the tapped
 * row's flag and rebinds the whole list. setNewData replaces the list and uses an empty one when
 * given null.
 */
package com.elranix.yikaobaodian.main.my.msg.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.SystemInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoAdapter extends RecyclerView.Adapter<SystemInfoAdapter.ViewHolder> {

    /**
     * Held by reference and not copied, so the show flags written on a tap are visible to any
     * other holder of this list.
     */
    private List<SystemInfoBean> data;

    public SystemInfoAdapter(List<SystemInfoBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_system_info,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.infoTitle.setText(data.get(position).getTitle());
        holder.content.setText(data.get(position).getContent());
        holder.updateTime.setText(data.get(position).getCreatetime());
        // Both branches are needed because holders are recycled: without the GONE branch, a holder
        // would keep the last row's open panel.
        if (data.get(position).isShow()){
            holder.contentShow.setVisibility(View.VISIBLE);
        }else{
            holder.contentShow.setVisibility(View.GONE);
        }
        // Example: rows A, B and C with A open; tapping C leaves the flags false, false, true, and
        // notifyDataSetChanged then hides A's panel and shows C's. Tapping the row that is already
        // open keeps it open.
        holder.itemView.setOnClickListener(view -> {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setShow(false);
            }
            data.get(position).setShow(true);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView infoTitle;
        private TextView updateTime;
        private TextView content;
        private LinearLayout contentShow;

        public ViewHolder(View itemView) {
            super(itemView);
            infoTitle = itemView.findViewById(R.id.tv_info_title);
            updateTime = itemView.findViewById(R.id.tv_update_time);
            content = itemView.findViewById(R.id.tv_info_content);
            contentShow = itemView.findViewById(R.id.ll_content);
        }
    }

    public void setNewData(List<SystemInfoBean> data){
        if (data != null){
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            notifyDataSetChanged();
        }
    }
}
