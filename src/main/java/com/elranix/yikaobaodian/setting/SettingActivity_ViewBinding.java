/*
 * Wires SettingActivity's two view fields and six clickable rows to views under a root, and tears
 * that wiring down in unbind(). The logout button is both a field and a click source, so it is
 * looked up once and then cast; the other five ids only receive listeners. Every listener is a
 * debouncing wrapper that forwards to target.onClick, where the view id selects the action. Each
 * view is stored in its own field so that unbind() can remove exactly the listeners it set.
 */
package com.elranix.yikaobaodian.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view7f090352;
    private View view7f0902c1;
    private View view7f0902ca;
    private View view7f0902cb;
    private View view7f0902c0;
    private View view7f0902cd;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the search root, so every bound id must exist in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        View view;
        // The description names both the field and the method, so a lookup failure points at
        // either use.
        view = Utils.findRequiredView(source, R.id.setting_btn_logout, "field 'logout' and method 'onClick'");
        // castView checks that the found view is a TextView and fails with the field name if it is
        // not.
        target.logout = Utils.castView(view, R.id.setting_btn_logout, "field 'logout'", TextView.class);
        view7f090352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining five rows are only click sources, so each one is found, stored and given a
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_account_safe, "method 'onClick'");
        view7f0902c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_current, "method 'onClick'");
        view7f0902ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onClick'");
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
        view7f0902c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
        view7f0902cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind() throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.logout = null;

        // Each stored view is detached and cleared in turn, so every new bound row needs a
        // matching pair of lines here.
        view7f090352.setOnClickListener(null);
        view7f090352 = null;
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f0902ca.setOnClickListener(null);
        view7f0902ca = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0902c0.setOnClickListener(null);
        view7f0902c0 = null;
        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
    }
}
