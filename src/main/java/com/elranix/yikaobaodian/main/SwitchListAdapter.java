/*
 * Shows a list of VipAppBean classes. Each row has a name built from CName and AppVnName, an
 * expiry line and an optional current mark, and the row matching the logged-in user's class (read
 * from the "userInfo" entry in SPUtils) is coloured differently. setNewData moves matching rows to
 * the front, stores the list and row count, then notifies RecyclerView, which creates and binds a
 * holder per row. An empty or null list becomes a single placeholder row showing only the no-data
 * hint. Row clicks pass the adapter position to the ItemClickListener.
 */
package com.elranix.yikaobaodian.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.utils.MarqueeTextView;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SwitchListAdapter extends RecyclerView.Adapter<SwitchListAdapter.ViewHolder> {

    /**
     * Row count reported to RecyclerView, kept apart from data so an empty list can still report
     * one row for the no-data hint.
     */
    private int count;
    private List<UserVipBean.VipAppBean> data;
    private boolean currentVip = true;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for colours, so
     * binding relies on a holder having been created first.
     */
    private Context mContext;
    // 1 时在首项显示“当前”标记
    private int type;

    private ItemClickListener listener;
    /**
     * Logged-in user's data, reread from SPUtils on every create, bind and setNewData so matching
     * uses the latest saved user.
     */
    protected LoginBean loginBean;

    /**
     * count should equal data.size(), or be 1 with an empty list, because onBindViewHolder indexes
     * data by position whenever data has rows.
     */
    public SwitchListAdapter(int count, List<UserVipBean.VipAppBean> data, int type) {
        this.count = count;
        this.data = data;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 将布局转换成View对象
        mContext = parent.getContext();
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_switch_class, parent, false);
        // The listener is copied into the holder here, so a listener set later reaches only
        // holders created after that call.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        // With rows present the real content is bound; with an empty list (the count of 1 from
        // setNewData) the row body is hidden and the hint shown.
        if (data.size() > 0) {
            // Marquee scrolling only runs on a focused single-line view, hence the focus and
            // single-line settings for long names.
            holder.name.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            holder.name.setFocusable(true);
            holder.name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.name.setSingleLine();
            holder.name.setFocusableInTouchMode(true);
            holder.name.setHorizontallyScrolling(true);
            StringBuilder stringBuilder = new StringBuilder();
            // The name is CName, then "-" and AppVnName when present; e.g. "A" and "B" give "A-B",
            // while an empty CName gives "-B".
            if (!TextUtils.isEmpty(data.get(position).getCName())) {
                stringBuilder.append(data.get(position).getCName());
            }
            if (!TextUtils.isEmpty(data.get(position).getAppVnName())) {
                stringBuilder.append("-").append(data.get(position).getAppVnName());
            }
            holder.name.setText(stringBuilder.toString());
            // Any dateCompare result other than -1 for the formatted end time takes this branch,
            // which shows the renew message instead of a date.
            if (Utils.dateCompare(Utils.formatToBJDate(data.get(position).getEndTime())) != -1) {
                // A row belongs to the logged-in user when CName equals the saved AppCName
                // ignoring case and the AppVn numbers are equal.
                if (data.get(position).getCName().equalsIgnoreCase(loginBean.getAppCName())
                        && loginBean.getAppVn() == data.get(position).getAppVn()) {
                    // Every branch sets both the mark and the text colour because a recycled
                    // holder keeps the values from the row it showed before.
                    if (position == 0) {
                        holder.name.setTextColor(mContext.getResources().getColor(R.color.color_377));
                        if (type == 1) {
                            holder.tvCurrent.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvCurrent.setVisibility(View.GONE);
                        }
                    } else {
                        holder.tvCurrent.setVisibility(View.GONE);
                        holder.name.setTextColor(mContext.getResources().getColor(R.color.color_999));
                    }
                } else {
                    holder.tvCurrent.setVisibility(View.GONE);
                    holder.name.setTextColor(mContext.getResources().getColor(R.color.color_999));
                }
                holder.tvTime.setText("班次使用到期时间：已过期请续费");
            } else {
                if (data.get(position).getCName().equalsIgnoreCase(loginBean.getAppCName())
                        && loginBean.getAppVn() == data.get(position).getAppVn()) {
                    // Unexpired current rows keep color_377 at any position, but the mark appears
                    // only at position 0 and only when type is 1.
                    if (position == 0 && type == 1) {
                        holder.tvCurrent.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvCurrent.setVisibility(View.GONE);
                    }
                    holder.name.setTextColor(mContext.getResources().getColor(R.color.color_377));
                } else {
                    holder.tvCurrent.setVisibility(View.GONE);
                    holder.name.setTextColor(mContext.getResources().getColor(R.color.color_333));
                }
                holder.tvTime.setText("班次使用到期时间：" + Utils.getNowDateShort(Utils.formatToBJDate(data.get(position).getEndTime())));
            }
            holder.noDataHint.setVisibility(View.GONE);
            holder.llTop.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.noDataHint.setVisibility(View.VISIBLE);
            holder.llTop.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns count rather than data.size(); see setNewData for the one-row placeholder.
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private MarqueeTextView name;
        private LinearLayout llTop;
        private TextView tvTime;
        private View line;
        private TextView noDataHint;
        private TextView tvCurrent;

        private ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            name = itemView.findViewById(R.id.tv_class_name);
            llTop = itemView.findViewById(R.id.ll_top);
            tvTime = itemView.findViewById(R.id.tv_time);
            line = itemView.findViewById(R.id.v_line);
            noDataHint = itemView.findViewById(R.id.tv_no_data);
            tvCurrent = itemView.findViewById(R.id.tv_current);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives RecyclerView.NO_POSITION (-1) when the row is not
                // currently bound to a position, and that value is passed on as is.
                listener.clickListener(getAdapterPosition());
            }
            // The click is reported to Sensors Analytics whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * newData is reordered in place and stored by reference, so the caller's list sees the new
     * order.
     */
    public void setNewData(List<UserVipBean.VipAppBean> newData, Context mContext) {
        if (newData != null && newData.size() > 0) {
            loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
            // 将当前登录的班次移到列表首位
            for (int i = newData.size() - 1, moved = 0; i >= moved; i--) {
                UserVipBean.VipAppBean vipAppBean = newData.get(i);
                // This match compares "CName-AppEName" with the user's "AppCName-AppEName" plus
                // AppVn, which differs from the CName and AppVn check used when binding.
                if (!TextUtils.isEmpty(vipAppBean.getCName())
                        && (vipAppBean.getCName() + "-" + vipAppBean.getAppEName()).equalsIgnoreCase(loginBean.getAppCName() + "-" + loginBean.getAppEName())
                        && loginBean.getAppVn() == vipAppBean.getAppVn()) {
                    // The match is reinserted at index 0, which shifts the rows before it down by
                    // one, so the same index is checked again.
                    newData.remove(i);
                    newData.add(0, vipAppBean);
                    // moved counts the matches already at the front, and the loop stops before
                    // them; e.g. [M1, X, M2] with both M rows matching becomes [M2, M1, X], then
                    // [M1, M2, X], ending with the matches in their original order.
                    moved++;
                    i++;
                }
            }
            data = newData;
            count = newData.size();
        } else {
            data = new ArrayList<>();
            // An empty or null list still reports one row so onBindViewHolder shows the no-data
            // hint.
            count = 1;
        }
        notifyDataSetChanged();
    }

    public void setVip(boolean currentVip) {
        this.currentVip = currentVip;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
