/*
 * Vlayout delegate adapter that draws a block of title rows from the web-title item layout. Each
 * of its count rows shows the same title text and source text given to the constructor. The layout
 * helper passed in goes back unchanged to the delegate layout, which decides where the rows are
 * placed.
 */
package com.elranix.yikaobaodian.web.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;

@Deprecated
public class WebTitleAdapter extends DelegateAdapter.Adapter<WebTitleAdapter.ViewHolder>{
    private LayoutHelper layoutHelper;
    private int count;
    private String infoTitle;
    private String source;

    public WebTitleAdapter(LayoutHelper layoutHelper, int count,String infoTitle,String source) {
        this.layoutHelper=layoutHelper;
        this.count=count;
        this.infoTitle=infoTitle;
        this.source=source;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public WebTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_web_title,parent,false);
        return new WebTitleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WebTitleAdapter.ViewHolder holder, int position) {
        // Position is ignored, so every bound row shows identical text, and a count above one
        // repeats the same pair.
        holder.infoTitle.setText(infoTitle);
        holder.source.setText(source);
    }

    @Override
    public int getItemCount() {
        // Count is fixed at construction, and zero makes the block empty.
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView infoTitle,source;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in the inflated layout, or findViewById returns null and
            // onBindViewHolder throws on setText.
            infoTitle=itemView.findViewById(R.id.tv_info_title);
            source=itemView.findViewById(R.id.tv_source);
        }
    }
}
