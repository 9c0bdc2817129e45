package com.elranix.yikaobaodian.subject.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SubjectRightAdapter extends RecyclerView.Adapter<SubjectRightAdapter.ViewHolder> {
    /**
     * getItemCount returns this value, so it must not exceed the list size.
     */
    private int count;
    private List<ClassInfoBean> data;
    private ItemViewClickListener listener;

    public SubjectRightAdapter(int count, List<ClassInfoBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public SubjectRightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_class_r, parent, false);
        return new SubjectRightAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectRightAdapter.ViewHolder holder, int position) {
        holder.menu.setText(data.get(position).getName());
        // Both branches set visibility because holders are recycled. For example, appNum 5 shows
        // "共5个科目" with the arrow, while 0 hides both views.
        if (data.get(position).getAppNum() != 0) {
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.iv_next.setVisibility(View.VISIBLE);
            holder.tv_num.setText("共" + data.get(position).getAppNum() + "个科目");
        } else {
            holder.tv_num.setVisibility(View.GONE);
            holder.iv_next.setVisibility(View.GONE);
        }
        // The listener is read when the click happens, so setListener also works after rows are
        // bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.viewClickListener(view, position, data.get(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * An empty list is ignored, so the previous rows stay visible.
     */
    public void setNewData(List<ClassInfoBean> list) {
        if (!list.isEmpty()) {
            this.data = list;
            this.count = list.size();
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView menu;
        private TextView tv_num;
        private ImageView iv_next;

        public ViewHolder(View itemView) {
            super(itemView);
            menu = itemView.findViewById(R.id.tv_menu_right);
            tv_num = itemView.findViewById(R.id.tv_num);
            iv_next = itemView.findViewById(R.id.iv_next);
        }
    }

    /**
     * Hands over the bean itself, so callers need not index the adapter's list.
     */
    public interface ItemViewClickListener {
        void viewClickListener(View view, int position, ClassInfoBean classInfoBean);
    }
}
