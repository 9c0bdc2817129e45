/*
 * Shows a single login status row from a LoginBean given at construction. A signed-in user sees
 * the nickname with a companion label visible; a visitor sees a login prompt with that label
 * hidden. Taps on the status text go to the listener by position and are tracked for analytics.
 */
package com.elranix.yikaobaodian.main.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LoginStatusAdapter extends DelegateAdapter.Adapter<LoginStatusAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private int count;
    private Context context;
    private ItemClickListener listener;
    /**
     * The reference is kept from construction, so changes to this object show on the next bind,
     * but a different bean held elsewhere is never picked up.
     */
    private LoginBean loginBean;

    public LoginStatusAdapter(LayoutHelper layoutHelper, int count, LoginBean loginBean) {
        this.layoutHelper = layoutHelper;
        this.count = count;
        this.loginBean = loginBean;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_home_login_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a null bean neither text nor visibility is set, so the row keeps its layout
        // defaults.
        if (loginBean != null) {
            if (!loginBean.isVisitor()) {
                holder.item_recycler_home_login_status.setVisibility(View.VISIBLE);
                holder.tv_login_status.setText(loginBean.getNickName());
            } else {
                // In the visitor case the prompt text replaces the nickname.
                holder.tv_login_status.setText("请登录");
                holder.item_recycler_home_login_status.setVisibility(View.GONE);
            }
        }
        // The click is attached whatever the login state; the receiver decides whether to act.
        holder.tv_login_status.setOnClickListener(v -> {
            if (listener != null)
                listener.clickListener(position);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_login_status;
        private TextView item_recycler_home_login_status;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_login_status = (TextView) itemView.findViewById(R.id.item_recycler_home_login_status_tv);
            item_recycler_home_login_status = (TextView) itemView.findViewById(R.id.item_recycler_home_login_status);
        }
    }
}
