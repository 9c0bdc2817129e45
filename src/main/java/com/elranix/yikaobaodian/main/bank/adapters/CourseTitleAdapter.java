/*
 * Supplies one section to a vlayout DelegateAdapter: the layout helper given to the constructor is
 * handed back as this section's layout, and its single row shows the held title. setTitle swaps
 * the text and rebinds that row.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;

/**
 * Single-row section header of the study page and the class video screen, showing one title.
 */
public class CourseTitleAdapter extends DelegateAdapter.Adapter<CourseTitleAdapter.ViewHolder> {

    private String title;
    private LayoutHelper layoutHelper;

    public CourseTitleAdapter(LayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returned unchanged, so the helper passed in decides how this section is laid out.
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_course_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(title);
    }

    public void setTitle(String title) {
        this.title = title;
        // Rebinds the only row so the new title appears.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the title holds, even null.
        return 1;
    }

    /**
     * Looks up the title view once per inflated row, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_course_title);
        }
    }
}
