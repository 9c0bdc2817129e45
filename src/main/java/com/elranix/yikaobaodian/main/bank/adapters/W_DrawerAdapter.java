/*
 * Lists catalog chapters in a drawer with one entry selected at a time, each showing its name and,
 * except "全部", its question count. Tapping an entry moves the selection there, redraws the list
 * and passes that entry's chapter ids to the MenuClickListener. The selected flag lives in each
 * CatalogBean, and lastPosition remembers which row was last drawn as selected so a click can
 * clear it.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.CatalogBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class W_DrawerAdapter extends RecyclerView.Adapter<W_DrawerAdapter.ViewHolder> {
    private List<CatalogBean> data;
    /**
     * Updated whenever a selected row is bound, so it reflects the selection only after that row
     * has been drawn.
     */
    private int lastPosition  =0;
    private MenuClickListener listener;

    private Context context;

    /**
     * Row count reported to RecyclerView, set by the constructor and by setNewData; it must not
     * exceed data's size.
     */
    private int count;

    public W_DrawerAdapter(int count, List<CatalogBean> data) {
        this.count =count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recycler_search, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setSelected(data.get(position).isSelected());
        if(holder.itemView.isSelected()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_4CA));
            lastPosition =position;
        }else {
            holder.name.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        // The "全部" entry shows its name alone. The others append the count, so numbers 30 gives
        // "name(30题)".
        if (data.get(position).getNames().equals("全部")){
            holder.name.setText(data.get(position).getNames());
        }else {
            holder.name.setText(data.get(position).getNames()+String.format("(%d题)",Integer.valueOf(data.get(position).getNumbers())));
        }

        // Clears the old selection, marks this row, then redraws every row so both repaint and
        // lastPosition moves. setListener must have run before any tap, since the listener is
        // called directly.
        holder.itemView.setOnClickListener(v -> {
            data.get(lastPosition).setSelected(false);
            data.get(position).setSelected(true);
            notifyDataSetChanged();
            listener.menuLitener(data.get(position).getChpeterIds());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * The list is replaced only when one was already held; the count then follows the new list's
     * size.
     */
    public void setNewData(List<CatalogBean> data) {
        if (this.data != null) {
            this.data = data;
            this.count = data.size();
            notifyDataSetChanged();
        }
    }

    public interface MenuClickListener {
        /**
         * Receives the tapped entry's chapter ids as one string.
         */
        void menuLitener(String chapterId);
    }

    public void setListener(MenuClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_class_name);

        }

    }
}
