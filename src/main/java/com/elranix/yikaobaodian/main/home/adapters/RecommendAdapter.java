/*
 * Shows course recommendations as a vlayout DelegateAdapter section. Each row gets the course
 * name, content text, a formatted price, a struck-through original price and a row of grey label
 * chips built from the item's label list. Clicks on the whole row or its buy button go through the
 * holder, which reports the last bound position to the listener it received at creation and then
 * to the analytics tracker. setNewData swaps in a new list, or an empty one for null, and redraws
 * everything.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.RecommendBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.views.AutoLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends DelegateAdapter.Adapter<RecommendAdapter.ViewHolder> {
    /**
     * Kept equal to mList.size() by the constructor and setNewData; the constructor throws
     * NullPointerException for a null list, while setNewData turns null into an empty list.
     */
    private int count;
    private List<RecommendBean> mList;
    private LayoutHelper layoutHelper;
    private ItemViewClickListener listener;
    /**
     * Captured from the parent in onCreateViewHolder and used in binding to build label views and
     * read colors and drawables, so it is null until the first holder is created.
     */
    private Context context;

    public RecommendAdapter(LayoutHelper layoutHelper, List<RecommendBean> mList) {
        this.layoutHelper = layoutHelper;
        this.mList = mList;
        this.count = mList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_home_recommend, parent, false);
        // The holder keeps this listener reference, so a setListener call made after holders exist
        // does not reach them; register the listener before the list is first laid out.
        return new RecommendAdapter.ViewHolder(view, listener);

    }

    @Override
    public void onBindViewHolder(@NonNull RecommendAdapter.ViewHolder holder, int position) {
        // The pattern always prints two decimals and drops a leading zero digit: 12.5 gives
        // "12.50" and 0.5 gives ".50". The original price below is appended unformatted.
        DecimalFormat df = new DecimalFormat("#.00");
        holder.className.setText(mList.get(position).getVname());
        holder.content.setText(mList.get(position).getHtmlcontent());
        holder.price.setText("¥" + df.format(mList.get(position).getPrice()));
        holder.fullPrice.setText("原价¥" + mList.get(position).getFullprice());
        // Stored so the holder's click handler can report which row was tapped; it is refreshed
        // each time a recycled holder is rebound.
        holder.mPosition = position;
        // setFlags replaces all paint flags with strike-through plus anti-aliasing.
        holder.fullPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.fullPrice.getPaint().setAntiAlias(true);
        List<String> labelList = mList.get(position).getLabelList();
        // Labels are rebuilt from scratch because a recycled holder keeps views from its earlier
        // item. A null or empty list leaves the container empty.
        holder.label.removeAllViews();
        if (labelList != null && labelList.size() > 0) {
            for (String s : labelList) {
                TextView tvS = new TextView(context);
                tvS.setText(s);
                tvS.setTextSize(11);
                tvS.setPadding(5, 2, 5, 2);
                tvS.setTextColor(context.getResources().getColor(R.color.color_666));
                tvS.setBackground(context.getResources().getDrawable(R.drawable.shape_buy_label_grey));
                holder.label.addView(tvS);
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setNewData(List<RecommendBean> newData) {
        if (newData != null) {
            mList = newData;
            count = newData.size();
            //更新列表数据
            notifyDataSetChanged();

        } else {
            mList = new ArrayList<>();
            //清空列表数据
            count = 0;
            notifyDataSetChanged();
        }
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemViewClickListener listener;
        private AutoLinearLayout label;// 标签
        private TextView className;// 课程名称
        private TextView content;
        private TextView price;// 价格
        private TextView fullPrice;// 原价
        private ConstraintLayout clLayout;
        private Button buy;
        private int mPosition;

        public ViewHolder(@NonNull View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            label = itemView.findViewById(R.id.all_label);
            className = itemView.findViewById(R.id.tv_class_name);
            content = itemView.findViewById(R.id.tv_content);
            price = itemView.findViewById(R.id.tv_price);
            buy = itemView.findViewById(R.id.btn_buy);
            fullPrice = itemView.findViewById(R.id.tv_full_price);
            clLayout = itemView.findViewById(R.id.cl_layout);
            // The row and the buy button share this onClick, so the listener tells them apart by
            // the view it receives.
            clLayout.setOnClickListener(this);
            buy.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.viewClickListener(view, mPosition);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
