/*
 * Shows a fixed-length list of problem titles in a RecyclerView and passes a tap on a row to an
 * ItemClickListener as the row's adapter position. The row count comes from the constructor's
 * count argument, not from the list size. onBindViewHolder reads the list by position, so the list
 * must hold at least count entries. Each ViewHolder takes the listener when it is created, so
 * setListener has to run before the RecyclerView first creates holders.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ServerProblemBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ViewHolder> {
    /**
     * Sets getItemCount on its own. It is never re-read from data, because this adapter has no way
     * to replace the list.
     */
    private int count;
    private List<ServerProblemBean.ChildsBean> data;
    private ItemClickListener listener;

    public ProblemAdapter(int count,List<ServerProblemBean.ChildsBean> data){
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_customer_service_problem,parent,false);
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.problemName.setText(data.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView problemName;
        private ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The whole row is clickable, unlike the search adapter, which listens only on one
            // child view.
            itemView.setOnClickListener(this);
            problemName = itemView.findViewById(R.id.tv_problem);
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter update
                // is pending, and that value is passed on as it is.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }
}
