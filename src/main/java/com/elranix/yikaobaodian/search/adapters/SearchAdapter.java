/*
 * Backs a RecyclerView list of ClassInfoBean names, showing each name as the text StrHighlightUtil
 * returns for that name, the current search term and the primary colour. The row count is kept in
 * its own field: the constructor sets it, and either setNewData overload resets it to the new
 * list's size, swaps the list and redraws. Row clicks go from each ViewHolder to the
 * ItemClickListener with the adapter position, and every click is also reported to
 * SensorsDataAutoTrackHelper.
 */
package com.elranix.yikaobaodian.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.ClassInfoBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.utils.StrHighlightUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<ClassInfoBean> data;
    private Context mContext;
    /**
     * Returned as the item count. The constructor takes it separately from data, so it must not
     * exceed data.size() or onBindViewHolder will index past the list.
     */
    private int count;
    private ItemClickListener listener;
    private String searchName="";

    public SearchAdapter(int count, List<ClassInfoBean> data) {
        this.count = count;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached because onBindViewHolder needs resources for the highlight colour. A holder is
        // always created before it is bound, so this is set by the first bind.
        mContext=parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_search, parent, false);
        // The listener is copied into each holder when it is created, so setListener must be
        // called before rows are created to reach them.
        ViewHolder holder = new ViewHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title=data.get(position).getName();
        holder.className.setText(StrHighlightUtil.getInstant().setColor(title,searchName,mContext.getResources().getColor(R.color.colorPrimary)));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * 定义View
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemClickListener listener;
        private TextView className;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            className=itemView.findViewById(R.id.tv_class_name);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.clickListener(getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
    //加载新数据
    public void setNewData(List<ClassInfoBean> newData) {
        // The search term is reset to empty even when newData is null; in that case data, count
        // and the screen stay as they were.
        this.searchName="";
        if (newData!=null){
            this.data=newData;
            count=data.size();
            notifyDataSetChanged();
        }
    }
    //加载搜索数据
    public void setNewData(List<ClassInfoBean> newData,String searchName) {
        // Same as the one-argument form but keeps searchName for highlighting. For example, a
        // 3-item result with a term sets count to 3 and rebinds every row using that term.
        this.searchName=searchName;
        if (newData!=null){
            this.data=newData;
            count=data.size();
            notifyDataSetChanged();
        }
    }
}
