/*
 * Binds price plans into RecyclerView rows. Each row shows the plan name, its description, a
 * struck-through original price, the discounted price, optional service tags and a buy button. The
 * button's text, colour and enabled state come from the plan's purchase details. The row count is
 * kept apart from the list and changes only through the constructor or a non-null setNewData. Each
 * holder copies the click listener when it is created, so setListener must run before rows are
 * built. Taps on the name, content, trial area, arrow and button all report the view and row
 * position to that listener.
 */
package com.elranix.yikaobaodian.pays.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.BuydetailedBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.interfaces.ItemViewClickListener;
import com.elranix.yikaobaodian.views.AutoLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.ViewHolder> {

    /**
     * getItemCount returns this value instead of data.size(), so it must not exceed the list size,
     * or binding a position past the end of the list fails.
     */
    private int count;
    private List<PayListBean> data;
    /**
     * Set from the parent in onCreateViewHolder and read during binding for drawables, colours and
     * new tag views. This works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private ItemViewClickListener listener;
    private int openVnOrder;

    public PriceListAdapter (int count, List<PayListBean> data) {
        this.count = count;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_price_list, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The #.00 pattern prints exactly two decimals, so a discount price of 128.5 shows as
        // ¥128.50 and 99 shows as ¥99.00.
        DecimalFormat df=new DecimalFormat("#.00");
        holder.className.setText(data.get(position).getVerName());
        holder.content.setText(data.get(position).getContent());
        holder.fullPrice.setText("原价¥" + data.get(position).getFullPrice());
        // setFlags replaces all of the paint's flags, so each bind gives the original price
        // strike-through plus anti-aliasing.
        holder.fullPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.fullPrice.getPaint().setAntiAlias(true);
        holder.price.setText("¥" + df.format(data.get(position).getDiscountPrice()));

        // The server's type name becomes the button text only when purchase details exist and
        // carry a non-empty name. Otherwise the else branch falls back to an enabled 购买 button in
        // the default style.
        if (data.get(position).getBuydetailed() != null && !TextUtils.isEmpty(data.get(position).getBuydetailed().getTypeName())) {
            holder.buy.setText(data.get(position).getBuydetailed().getTypeName());
            // Types 1 and 4 give a grey, disabled button, and types 3 and 5 an orange, enabled
            // one. Any other value gets the default enabled style.
            switch (data.get(position).getBuydetailed().getType()) {
                case 1:
                    holder.buy.setBackground(context.getResources().getDrawable(R.drawable.shape_16_999_btn_bg));
                    holder.buy.setEnabled(false);

                    break;
                case 3: // 升级
                    // When upgrade options exist, the first option's price replaces the discounted
                    // price. In this case the label is always 去升级, whatever the type name was.
                    if (data.get(position).getBuydetailed().getUpgrade() != null && data.get(position).getBuydetailed().getUpgrade().size() != 0)
                        holder.price.setText("¥" + df.format(data.get(position).getBuydetailed().getUpgrade().get(0).getPrice()));
                    holder.buy.setText("去升级");
                    holder.buy.setBackground(context.getResources().getDrawable(R.drawable.shape_16_ffa_btn_bg));
                    holder.buy.setEnabled(true);
                    break;
                case 5:
                    holder.buy.setBackground(context.getResources().getDrawable(R.drawable.shape_16_ffa_btn_bg));
                    holder.buy.setEnabled(true);
                    break;
                case 4:
                    holder.buy.setBackground(context.getResources().getDrawable(R.drawable.shape_16_999_btn_bg));
                    holder.buy.setEnabled(false);

                    break;
                default:
                    holder.buy.setBackground(context.getResources().getDrawable(R.drawable.shape_16_55b));
                    holder.buy.setEnabled(true);
                    break;
            }

        } else {
            holder.buy.setText("购买");
            holder.buy.setBackground(context.getResources().getDrawable(R.drawable.shape_16_55b));
            holder.buy.setEnabled(true);

        }

        if (data.get(position).isShowST()) {
            holder.shiTing.setVisibility(View.VISIBLE);
        } else {
            holder.shiTing.setVisibility(View.GONE);
        }
        // 显示服务内容标签
        List<String> labelList = data.get(position).getLabelList();
        // The old labels are removed first so a rebound row does not add them twice, nor keep them
        // when it has none. A header is added, then one tag for each entry.
        holder.label.removeAllViews();
        if (labelList != null && labelList.size() > 0) {    // 有备注内容
            TextView tv = new TextView(context);
            tv.setText("服务内容：");
            tv.setTextColor(context.getResources().getColor(R.color.color_333));
            tv.setTextSize(14);
            holder.label.addView(tv);
            for (String s : labelList) {
                TextView tvS = new TextView(context);
                tvS.setText(s);
                tvS.setTextSize(11);
                tvS.setTextColor(context.getResources().getColor(R.color.color_55B));
                tvS.setBackground(context.getResources().getDrawable(R.drawable.shape_buy_label_bg));
                holder.label.addView(tvS);
            }
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Non-null input replaces both the list and the count, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<PayListBean> newData) {
        if (newData != null) {
            this.data = newData;
            this.count = newData.size();
            notifyDataSetChanged();
        } else {
            this.data = new ArrayList<>();
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setOpenVnOrder(int openVnOrder) {
        this.openVnOrder = openVnOrder;
        notifyDataSetChanged();
    }

    /**
     * Only holders created after this call receive the listener, because each holder copies it in
     * its constructor.
     */
    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the row's views and forwards clicks on five of them to the listener given at
     * creation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView className;
        private TextView content;
        private TextView fullPrice;
        private TextView price;
        private AutoLinearLayout label;
        private LinearLayout shiTing;
        private Button buy;
        private ItemViewClickListener listener;

        public ViewHolder(@NonNull View itemView, ItemViewClickListener listener) {
            super(itemView);
            this.listener = listener;
            className = itemView.findViewById(R.id.tv_class_name);
            content = itemView.findViewById(R.id.tv_content);
            fullPrice = itemView.findViewById(R.id.tv_full_price);
            price = itemView.findViewById(R.id.tv_price);
            label = itemView.findViewById(R.id.all_label);
            shiTing = itemView.findViewById(R.id.ll_shiting);
            buy = itemView.findViewById(R.id.btn_buy);
            itemView.findViewById(R.id.iv_next).setOnClickListener(this);
            className.setOnClickListener(this);
            content.setOnClickListener(this);
            shiTing.setOnClickListener(this);
            buy.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.viewClickListener(view, getAdapterPosition());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
