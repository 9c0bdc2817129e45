/*
 * Supplies one section of a vlayout DelegateAdapter list and renders service entries from three
 * parallel lists of titles, hints and icon resources, all read at the same index. The item count
 * is fixed at construction and is not taken from the lists, so each list must hold at least count
 * entries. A tap on an entry passes its position to the optional ItemClickListener and is then
 * tracked by the analytics helper.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AddServerAdapter extends DelegateAdapter.Adapter<AddServerAdapter.ViewHolder> {

    /**
     * Returned unchanged to the DelegateAdapter, which uses it to lay out this section.
     */
    private LayoutHelper layoutHelper;

    /**
     * Number of rows shown; only the constructor sets it.
     */
    private int count = 0;

    private List<String> mList;
    private List<Integer> mListIcon;
    private List<String> mListHint;
    private ItemClickListener listener;

    public AddServerAdapter(LayoutHelper layoutHelper, int count, List<String> list,List<String> listHint, List<Integer> listIcon) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.mList = list;
        this.mListHint = listHint;
        this.mListIcon = listIcon;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_add_server, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Position i indexes all three lists together, so a list shorter than count throws
        // IndexOutOfBoundsException here.
        viewHolder.tv_title.setText(mList.get(i));
        viewHolder.tv_hint.setText(mListHint.get(i));
        viewHolder.iv_icon.setImageResource(mListIcon.get(i));
        // The listener field is read at click time, so a later setListener still takes effect. The
        // i passed on is the position captured when the row was bound.
        viewHolder.cl_server.setOnClickListener((View view)-> {
            if(null != listener) {
                listener.clickListener(i);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cl_server;
        TextView tv_title, tv_hint;
        ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            cl_server = itemView.findViewById(R.id.cl_server);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * Optional; with no listener set, taps are only tracked.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
