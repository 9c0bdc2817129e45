/*
 * Lists video catalogue books by name, cutting each name at its first underscore, and reports the
 * tapped row's adapter position to an ItemClickListener. getItemCount returns a stored count: the
 * constructor takes it as given, while setNewData sets it from the new list's size, or to zero
 * with an empty list on null. Holders copy the listener at creation, so setListener has to be
 * called before the RecyclerView first creates rows.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ExamVideoMenuBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频目录列表
 */
public class VideoMenuAdapter extends RecyclerView.Adapter<VideoMenuAdapter.ViewHolder> {
    private int count;
    private ItemClickListener listener;
    private List<ExamVideoMenuBean> data;

    public VideoMenuAdapter(int count, List<ExamVideoMenuBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_exam_guide, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the text before the first "_" is shown, so "Book_A" displays as "Book"; a name with
        // no underscore, where indexOf returns -1, is shown whole.
        int length = data.get(position).getBookName().indexOf("_");
        if (length != -1) {
            holder.menuName.setText(data.get(position).getBookName().substring(0, length));
        } else {
            holder.menuName.setText(data.get(position).getBookName());
        }

    }

    @Override
    public int getItemCount() {
        // The count can differ from data.size() if the constructor was given one that does not
        // match, so binding relies on count not exceeding the list.
        return count;
    }


    /**
     * 设置子视图的数量
     */
    public void setNewData(List<ExamVideoMenuBean> dataMenu) {
        if (dataMenu != null) {
            this.data = dataMenu;
            this.count = dataMenu.size();
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
            this.count = 0;
            notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView menuName;
        private ImageView iv_up;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            menuName = itemView.findViewById(R.id.tv_name);
            iv_up = itemView.findViewById(R.id.iv_up);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is looked up when tapped and can be -1 if the row is being removed.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
