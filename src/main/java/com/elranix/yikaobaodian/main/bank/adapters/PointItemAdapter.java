/*
 * Supplies pages of icon tiles and serves as the ViewPager2 adapter inside PointBannerAdapter.
 * Each page is a FreeBean whose item list fills the holder's slots in order: icon, optional VIP
 * background, name and click target. Slots are filled by index from the item list, then any
 * leftover slots are emptied so a recycled page keeps no stale content. A tile click reports both
 * the page position and the slot index to the listener.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeBean;
import com.elranix.yikaobaodian.interfaces.ItemViewPositionClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PointItemAdapter extends DelegateAdapter.Adapter<PointItemAdapter.ViewHolder> {

    /**
     * Page count from the caller; PointBannerAdapter passes data.size(), so every page index has
     * an entry.
     */
    private int count;
    private LayoutHelper layoutHelper;
    /**
     * Set in onCreateViewHolder and used during binding to load the VIP background drawable.
     */
    private Context context;


    /**
     * Private copy of the pages, filled once in the constructor.
     */
    private List<FreeBean> data = new ArrayList<>();
    private ItemViewPositionClickListener itemViewClickListener;

    public PointItemAdapter(LayoutHelper layoutHelper, int count, List<FreeBean> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data.clear();
        this.data.addAll(data);
    }

    public void setListener(ItemViewPositionClickListener listener) {
        this.itemViewClickListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_study, parent, false);
        return new PointItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointItemAdapter.ViewHolder holder, int position) {
        // A page's item list may hold at most four items, because the holder has only four slots.
        // Slots beyond the list's size are cleared in this bind.
        List<FreeBean.FreeItem> itemData = data.get(position).getItemList();
        for (int i = 0; i < itemData.size(); i++) {
            // Copies the loop index into an effectively final local so the click lambda captures
            // this slot's index.
            int currentPosition = i;
            // getIcon supplies a drawable resource ID that is applied directly.
            holder.imgIconList.get(i).setImageResource(itemData.get(i).getIcon());
            if (itemData.get(i).isVip()) {//是vip内容显示vip标签
                // VIP items get a background image behind the icon; non-VIP items clear it, which
                // also removes a background left by a recycled holder.
                holder.imgIconList_bg.get(i).setBackground(context.getResources().getDrawable(R.mipmap.iv_point_icon_bg));
            } else {
                holder.imgIconList_bg.get(i).setBackground(null);
            }
            holder.nameList.get(i).setText(itemData.get(i).getName());
            holder.clPointList.get(i).setOnClickListener(v -> {
                if (itemViewClickListener != null) {
                    // Reports page position and slot index; the third tile on page 1 gives (1, 2).
                    itemViewClickListener.viewClickListener(v, position, currentPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // With two items, slots 2 and 3 lose their icon, background, name and click listener, so
        // tapping those tiles does nothing.
        for (int i = itemData.size(); i < holder.clPointList.size(); i++) {
            holder.imgIconList.get(i).setImageDrawable(null);
            holder.imgIconList_bg.get(i).setBackground(null);
            holder.nameList.get(i).setText("");
            holder.clPointList.get(i).setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The four lists run in parallel: index i in each list belongs to the same tile.
         */
        private List<ImageView> imgIconList = new ArrayList<>();
        private List<ImageView> imgIconList_bg = new ArrayList<>();
        private List<TextView> nameList = new ArrayList<>();
        private List<ConstraintLayout> clPointList = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            ImageView pointIcon = itemView.findViewById(R.id.iv_point_icon);
            ImageView pointIcon2 = itemView.findViewById(R.id.iv_point_icon2);
            ImageView pointIcon3 = itemView.findViewById(R.id.iv_point_icon3);
            ImageView pointIcon4 = itemView.findViewById(R.id.iv_point_icon4);

            ImageView iv_point_icon_bg = itemView.findViewById(R.id.iv_point_icon_bg);
            ImageView iv_point_icon_bg2 = itemView.findViewById(R.id.iv_point_icon_bg2);
            ImageView iv_point_icon_bg3 = itemView.findViewById(R.id.iv_point_icon_bg3);
            ImageView iv_point_icon_bg4 = itemView.findViewById(R.id.iv_point_icon_bg4);

            TextView pointName = itemView.findViewById(R.id.tv_point_name);
            TextView pointName2 = itemView.findViewById(R.id.tv_point_name2);
            TextView pointName3 = itemView.findViewById(R.id.tv_point_name3);
            TextView pointName4 = itemView.findViewById(R.id.tv_point_name4);

            ConstraintLayout clPoint = itemView.findViewById(R.id.cl_point);
            ConstraintLayout clPoint2 = itemView.findViewById(R.id.cl_point2);
            ConstraintLayout clPoint3 = itemView.findViewById(R.id.cl_point3);
            ConstraintLayout clPoint4 = itemView.findViewById(R.id.cl_point4);

            // Each holder starts with empty lists, so after the adds below each list holds exactly
            // four views, index 0 being the first tile and index 3 the fourth.
            imgIconList.clear();
            imgIconList_bg.clear();
            nameList.clear();
            clPointList.clear();
            imgIconList.add(pointIcon);
            imgIconList.add(pointIcon2);
            imgIconList.add(pointIcon3);
            imgIconList.add(pointIcon4);

            imgIconList_bg.add(iv_point_icon_bg);
            imgIconList_bg.add(iv_point_icon_bg2);
            imgIconList_bg.add(iv_point_icon_bg3);
            imgIconList_bg.add(iv_point_icon_bg4);

            nameList.add(pointName);
            nameList.add(pointName2);
            nameList.add(pointName3);
            nameList.add(pointName4);

            clPointList.add(clPoint);
            clPointList.add(clPoint2);
            clPointList.add(clPoint3);
            clPointList.add(clPoint4);
        }
    }
}
