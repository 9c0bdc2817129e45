/*
 * Lists chapter child names as tappable rows and reports each tap to one ItemClickListener as an
 * adapter position. The row count is stored apart from the list, and setNewData resets both
 * together.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ChapterMenuBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ExamPagerAdapter extends RecyclerView.Adapter<ExamPagerAdapter.ViewHolder> {

    /**
     * This is the number of rows shown. The constructor does not check it, so it must not exceed
     * data.size() or binding a row throws IndexOutOfBoundsException.
     */
    private int count;
    private List<ChapterMenuBean.ChildsBean> data;
    private ItemClickListener listener;

    public ExamPagerAdapter(int count, List<ChapterMenuBean.ChildsBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);

        // The listener is copied into each holder when the holder is created. setListener must
        // therefore run before rows are built; holders made earlier keep the old value, which may
        // be null.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemName.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Null is replaced by an empty list with count 0, so getItemCount and onBindViewHolder stay in
     * step. For example, a list of 3 gives count 3 and three rebound rows.
     */
    public void setNewData(List<ChapterMenuBean.ChildsBean> newData) {
        if (newData != null) {
            data = newData;
            this.count = newData.size();
            this.notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            this.count = 0;
            this.notifyDataSetChanged();
        }
    }

    public List<ChapterMenuBean.ChildsBean> getData() {
        return data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView itemName;
        private ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;

            itemName = itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time, so it is current; it can be NO_POSITION (-1)
                // while the adapter is updating.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

    }
}
