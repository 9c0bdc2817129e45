/*
 * Renders the outer list of problem groups: each row shows a group's title and icon and hosts its
 * own nested RecyclerView driven by a new ProblemAdapter. A click on a nested item is forwarded to
 * ItemListener as (group index, child index). The caller uses those indexes to look up the problem
 * in the same list it passed in.
 */
package com.elranix.yikaobaodian.setting.customerservice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ServerProblemBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.ViewHolder> {
    private List<ServerProblemBean> data;
    /**
     * Row count reported to RecyclerView. It comes from the constructor and from setNewData and is
     * not read from data on each call, so changing the list without calling setNewData leaves it
     * stale.
     */
    private int count;
    private Context context;

    private ItemListener listener;

    public CustomerServiceAdapter(int count, List<ServerProblemBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the nested LinearLayoutManager built in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_customer_service_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.className.setText(data.get(position).getProblemType());
        holder.icon.setImageResource(data.get(position).getIcon());
        // A fresh inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps another group's items.
        final ProblemAdapter adapter = new ProblemAdapter(data.get(position).getChildsBeans().size(), data.get(position).getChildsBeans());

        holder.problemList.setLayoutManager(new LinearLayoutManager(context));
        holder.problemList.setAdapter(adapter);

        // position is the outer row captured at this bind and position1 is the inner item; for
        // example, the third item of the second group reports (1, 2).
        adapter.setListener(position1 -> {
            if (null != listener) {
                listener.itemListener(position, position1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setNewData(List<ServerProblemBean> data) {
        // A null list becomes an empty one with count 0, so the RecyclerView shows no rows instead
        // of failing.
        if (null != data) {
            this.data = data;
            count = data.size();
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            count = 0;
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView className;
        private RecyclerView problemList;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            className = itemView.findViewById(R.id.tv_class_name);
            problemList = itemView.findViewById(R.id.rv_problem_list);
        }
    }

    public interface ItemListener {
        void itemListener(int position1, int position2);
    }
}
