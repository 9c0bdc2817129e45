/*
 * Shows search results as problem titles in a RecyclerView and reports taps to an
 * ItemClickListener by adapter position. Unlike the fixed adapter, setNewData replaces the list
 * and the count together and refreshes the view. A null list becomes an empty list with a count of
 * 0. Only the tv_show child of each row takes clicks, not the whole row. Holders capture the
 * listener when they are created, so it must be set before the first layout.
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

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Kept equal to data.size() by setNewData. The constructor trusts the caller to pass a
     * matching value.
     */
    private int count;
    private List<ServerProblemBean.ChildsBean> data;
    private ItemClickListener listener;

    public SearchAdapter(int count,List<ServerProblemBean.ChildsBean> data){
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_search_problem,parent,false);
        // Holders created earlier keep whichever listener was set at their creation.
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

    /**
     * Replaces the list reference and does not copy it. For example, a 3-item list gives a count
     * of 3, and null gives 0 with a fresh empty list, so later binds never index a null list.
     */
    public void setNewData(List<ServerProblemBean.ChildsBean> data){
        if(data!=null){
            this.data = data;
            this.count = data.size();
            notifyDataSetChanged();
        }else{
            this.data = new ArrayList<>();
            this.count = 0;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView problemName;
        private ItemClickListener listener;

        public ViewHolder(View itemView,ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            problemName = itemView.findViewById(R.id.tv_problem);
            View viewById = itemView.findViewById(R.id.tv_show);
            // Clicks are attached to the tv_show child only, so tapping elsewhere on the row does
            // nothing.
            viewById.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(listener!=null){
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
