/*
 * Renders a row holding a horizontal ViewPager2 whose pages come from PointItemAdapter, with a
 * strip of dot images below it that marks the selected page. Each bind builds a new inner adapter
 * from the adapter's own copy of the data and one dot per page. It then replaces the holder's page
 * callback, so repeated binds do not stack callbacks. An empty list hides both pager and dots. The
 * click listener set here is handed to each newly built inner adapter.
 */
package com.elranix.yikaobaodian.main.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.FreeBean;
import com.elranix.yikaobaodian.interfaces.ItemViewPositionClickListener;

import java.util.ArrayList;
import java.util.List;

public class PointBannerAdapter extends DelegateAdapter.Adapter<PointBannerAdapter.ViewHolder> {
    /**
     * Item count for this delegate, supplied by the caller and independent of the data size; each
     * row shows the whole data set as pages.
     */
    private int count;
    private LayoutHelper layoutHelper;
    private Context context;
    private PointItemAdapter adapter;
    private ItemViewPositionClickListener listener;

    /**
     * The constructor and setNewData copy entries into this list instead of keeping the caller's
     * list.
     */
    private List<FreeBean> data = new ArrayList<>();

    /**
     * Dot views from the latest bind, indexed by page; the page callback reads this shared list.
     */
    private List<ImageView> mDots = new ArrayList<>();

    public PointBannerAdapter(LayoutHelper layoutHelper, int count, List<FreeBean> data) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.data.clear();
        this.data.addAll(data);
    }

    public void setNewData(List<FreeBean> newData) {
        // A null list is ignored, leaving the current pages in place.
        if (newData != null) {
            data.clear();
            data.addAll(newData);
            notifyDataSetChanged();
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_study_horizontal, parent, false);
        return new PointBannerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointBannerAdapter.ViewHolder holder, int position) {
        if (data.size() == 0) {
            holder.vp2.setVisibility(View.GONE);
            holder.ll_dot.setVisibility(View.GONE);
        } else {
            holder.vp2.setVisibility(View.VISIBLE);
            holder.ll_dot.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind, with its item count equal to the number
            // of pages.
            adapter = new PointItemAdapter(new LinearLayoutHelper(), data.size(), data);
            // Passes whatever listener is set at bind time; a listener set later takes effect only
            // at the next bind.
            adapter.setListener(listener);
            holder.vp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            holder.vp2.setAdapter(adapter);
            // Clearing both the list and the layout before adding leaves exactly one dot per page
            // after a rebind.
            mDots.clear();
            holder.ll_dot.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                ImageView iv = new ImageView(context);
                int width = Dp2Px(context, 18);
                int height = Dp2Px(context, 3);
                // A margin of zero dp, so the dots sit edge to edge.
                int margin = Dp2Px(context, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMargins(margin, margin, margin, margin);
                iv.setLayoutParams(params);
                iv.setImageResource(R.drawable.dot_normal);
                holder.ll_dot.addView(iv);
                mDots.add(iv);
            }
            // Removing the old callback first keeps a rebind from leaving two callbacks that both
            // update the dots.
            if (holder.pageCallback != null) {
                holder.vp2.unregisterOnPageChangeCallback(holder.pageCallback);
            }
            holder.pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    for (ImageView iv : mDots) {
                        iv.setImageResource(R.drawable.dot_normal);
                    }
                    // Resets every dot, then highlights the one at the selected page index; mDots
                    // holds one entry per page.
                    mDots.get(position).setImageResource(R.drawable.dot_sel);
                }
            };
            holder.vp2.registerOnPageChangeCallback(holder.pageCallback);
        }
    }

    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 3 dp at density 2.75 gives 8.25 + 0.5 =
        // 8.75, truncated to 8 px.
        return (int) (dp * scale + 0.5f);
    }

    public void setItemClickListener(ItemViewPositionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ViewPager2 vp2;
        private LinearLayout ll_dot;
        private ViewPager2.OnPageChangeCallback pageCallback;

        public ViewHolder(View itemView) {
            super(itemView);
            vp2 = itemView.findViewById(R.id.vp2);
            ll_dot = itemView.findViewById(R.id.ll_dot);
        }
    }
}
