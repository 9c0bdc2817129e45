/*
 * Binds teacher entries to rows that show a portrait, a name and an introduction. Unlike the video
 * adapters, it takes the row count from a separate count field rather than from the list size.
 * setNewData keeps count and list in step, while the constructor accepts both exactly as given.
 */
package com.elranix.yikaobaodian.main.course.videoplay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.TeacherBean;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.ViewHolder> {
    private Context context;

    /**
     * getItemCount returns this value unchanged, and binding reads data at every position below
     * it, so it must not exceed data.size().
     */
    private int count;

    private List<TeacherBean.TeacherListBean> data;

    public TeacherListAdapter(int count, List<TeacherBean.TeacherListBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_teacher_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Glide loads the portrait into the row's image view and caches the fetched source data on
        // disk. The same icon_error_teacher image shows while the portrait loads and when the load
        // fails.
        Glide.with(context)
                .load(data.get(position).getTeacherImage())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.mipmap.icon_error_teacher)
                .error(R.mipmap.icon_error_teacher)
                .into(holder.teacherIcon);

        holder.teacherName.setText(data.get(position).getTeacherName());
        holder.teacherIntroduction.setText(data.get(position).getTeacherInfo());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView teacherIcon;
        private TextView teacherName, teacherIntroduction;

        public ViewHolder(View view) {
            super(view);
            teacherIcon = view.findViewById(R.id.niv_teacher);
            teacherName = view.findViewById(R.id.tv_teacher_name);
            teacherIntroduction = view.findViewById(R.id.tv_teacher_introduction);
        }
    }

    /**
     * Replaces the list and resets count to its size. Null gives an empty list and a count of 0.
     * Either way, every row is redrawn.
     */
    public void setNewData(List<TeacherBean.TeacherListBean> resultBeans) {
        if (resultBeans != null) {
            data = resultBeans;
            count = resultBeans.size();
            notifyDataSetChanged();
        } else {
            data = new ArrayList<>();
            count = 0;
            notifyDataSetChanged();
        }
    }
}
