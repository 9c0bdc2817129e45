/*
 * Ties the fragment lifecycle to the BaseView hooks, gives subclasses navigation helpers that act
 * on the host activity, and forwards visibility and pause/resume events to FragmentTrackHelper.
 * onCreate keeps the host as a BaseActivity and calls initWindows. onCreateView inflates
 * getLayId() and calls initView. onActivityCreated loads the saved login and module data, then
 * calls initData, adapter and listener in that order.
 */
package com.fenvatec.interdefend.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.fenvatec.interdefend.bean.LoginBean;
import com.fenvatec.interdefend.bean.ModuleInfoXBean;
import com.fenvatec.interdefend.utils.SPUtils;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set in onCreate by casting getActivity(), so the host must be a BaseActivity or the cast
     * throws; it is null before onCreate runs.
     */
    protected BaseActivity mContext;
    protected String TAG = this.getClass().getSimpleName();
    protected ModuleInfoXBean moduleInfoX;
    protected LoginBean loginBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = (BaseActivity) getActivity();
        initWindows();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayId(), container, false);
        // initView runs before this view is returned, so getView() is still null inside it.
        initView();
        return view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both beans are read before initData, so subclasses can already use loginBean and
        // moduleInfoX there.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        moduleInfoX = SPUtils.getInstance().getData(mContext, "moduleInfoX", ModuleInfoXBean.class);
        // Data is set up first, then the adapters that show it, then the listeners that act on
        // both.
        initData();
        adapter();
        listener();
    }


    protected abstract void listener();

    @Override
    public void nextActivity(Class<?> cls, boolean finishCurrentActivity) {
        Intent intent = new Intent(mContext, cls);
        nextActivity(intent, finishCurrentActivity);
    }

    @Override
    public void nextActivity(Intent intent, boolean finishCurrentActivity) {
        startActivity(intent);
        if (finishCurrentActivity) {
            mContext.finish();
        }
    }

    @Override
    public void nextActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void nextActivity(Class<?> cls, int flag) {
        Intent intent = new Intent(mContext, cls);
        // setFlags replaces any flags already on the intent with exactly this value.
        intent.setFlags(flag);
        startActivity(intent);
    }

    @Override
    public void setActivityResult(int resultCode, Intent data) {
        // Sets the result on the host activity rather than on the fragment, then finishes the
        // activity so the caller receives resultCode and data.
        mContext.setResult(resultCode, data);
        mContext.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
