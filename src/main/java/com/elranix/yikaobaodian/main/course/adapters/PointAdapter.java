/*
 * Shows course points, each with a title, a description, an optional learner count and a teacher
 * image loaded with Glide. Row taps are reported to one ItemClickListener as an adapter position.
 */
package com.elranix.yikaobaodian.main.course.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder>{

    private Context context;
    /**
     * This is the number of rows shown. The constructor does not check it, so it must not exceed
     * data.size().
     */
    private int count;
    private List<CourseBean> data;
    private ItemClickListener listener;

    public PointAdapter(int count, List<CourseBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for Glide in onBindViewHolder; creation comes before
        // binding, so it is set before first use.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_course_point, parent, false);

        // The listener is fixed into each holder here, so calling setListener after rows exist
        // leaves those rows with the earlier value.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(data.get(position).getGnd_name());
        holder.content.setText(data.get(position).getMs());
        // The hint reads "已有N人学习过"; with count 25 it shows "已有25人学习过". It is left empty when no
        // count is present.
        if(data.get(position).getCount()!=null){
            holder.countHint.setText("已有" + data.get(position).getCount() + "人学习过");
        } else {
            holder.countHint.setText("");
        }
        // A teacher image value of 0 skips loading and clears `teacherIcon`.
        if (data.get(position).getTeacherImg() != 0){
            Glide.with(context).load(data.get(position).getTeacherImg()).into(holder.teacherIcon);
        } else {
            // Clearing the view cancels any pending load on a recycled holder, so an earlier row's
            // teacher image cannot show up in this row.
            Glide.with(context).clear(holder.teacherIcon);
        }
    }

    /**
     * Null is ignored, so the current list and count stay as they are. Otherwise count is taken
     * from the new list's size and always matches it.
     */
    public void setNewData(List<CourseBean> newData){
        if(newData!=null){
            this.count = newData.size();
            this.data=newData;
            notifyDataSetChanged();
        }

    }


    @Override
    public int getItemCount() {
        return count;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private NiceImageView teacherIcon;
        private TextView title, content,countHint;
        private ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;

            teacherIcon = itemView.findViewById(R.id.niv_teacher);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            countHint = itemView.findViewById(R.id.tv_count);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is read at tap time; it can be NO_POSITION (-1) during an update.
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }



}
