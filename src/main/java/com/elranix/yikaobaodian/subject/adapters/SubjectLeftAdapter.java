/*
 * A RecyclerView adapter that shows ClassBean names as a single-select menu. Each row takes its
 * selected state from the bean's flag and shows its indicator line only while selected. Tapping a
 * row clears the flag on the row held in lastPosition, sets it on the tapped row, redraws every
 * row and then passes the view and position to an optional ItemViewClickListener. The row count is
 * stored apart from the list, and setNewData replaces both together.
 */
package com.elranix.yikaobaodian.subject.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ClassBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SubjectLeftAdapter extends RecyclerView.Adapter<SubjectLeftAdapter.ViewHolder> {
    /**
     * getItemCount returns this value, not data.size(). A count larger than the list makes binding
     * throw IndexOutOfBoundsException.
     */
    private int count;
    /**
     * Holds the row a click will deselect. Binding a selected row overwrites it.
     */
    private int lastPosition = 0;
    private List<ClassBean> data;

    public SubjectLeftAdapter(int count, List<ClassBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_class_l, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.mene.setText(data.get(position).getKsbClassName());
        holder.mene.setSelected(data.get(position).isSelected());
        if (holder.mene.isSelected()) {
            holder.line.setVisibility(View.VISIBLE);
            // Because the full redraw rebinds every row, this ends up at the last flagged row to
            // be bound.
            lastPosition = position;
        } else {
            holder.line.setVisibility(View.GONE);
        }
        // position is captured at bind time. It stays correct because each click rebinds all rows
        // through notifyDataSetChanged.
        holder.mene.setOnClickListener(view -> {
            data.get(lastPosition).setSelected(false);
            data.get(position).setSelected(true);
            notifyDataSetChanged();
            if (listener != null) {
                listener.viewClickListener(view, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private ItemViewClickListener listener;

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * An empty list is ignored and the old rows stay on screen. i seeds lastPosition, but the
     * rebind replaces it with any row whose bean is flagged.
     */
    public void setNewData(List<ClassBean> list, int i) {
        if (!list.isEmpty()) {
            this.data = list;
            this.count = list.size();
            this.lastPosition = i;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mene;
        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            mene = itemView.findViewById(R.id.tv_menu);
            line = itemView.findViewById(R.id.v_left_line);
        }
    }
}
