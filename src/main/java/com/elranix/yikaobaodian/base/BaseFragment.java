/*
 * Base fragment that sets up the shared screen lifecycle for the app's fragments. onCreate stores
 * the host activity and calls initWindows. onCreateView inflates getLayId() and binds ButterKnife
 * views before calling initView. onActivityCreated loads the saved user and module info, then
 * calls initData, adapter and listener in that order, so subclasses have bound views in initView
 * and loaded loginBean and moduleInfoX in initData. Navigation helpers start activities from this
 * fragment and may finish the host, while lifecycle and visibility callbacks are passed on to
 * FragmentTrackHelper.
 */
package com.elranix.yikaobaodian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elranix.yikaobaodian.entity.LoginBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * The body is empty, so a subclass may leave it out; it runs from onCreateView only after
     * ButterKnife has bound the views.
     */
    @Override
    public void initView() {
    }


    protected String TAG = this.getClass().getSimpleName();
    /**
     * Host activity, assigned in onCreate; it is null before then, so the navigation helpers and
     * setActivityResult must not be called earlier.
     */
    protected BaseActivity mContext;
    protected Unbinder mBinder;

    protected LoginBean loginBean;


    protected ModuleInfoXBean moduleInfoX;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        mContext = (BaseActivity) getActivity();
        initWindows();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayId(), container, false);
        // Views are bound before initView so annotated fields are usable there; mBinder is only
        // read again when onDestroy clears it.
        mBinder = ButterKnife.bind(BaseFragment.this, view);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both values are read through SPUtils under the keys userInfo and moduleInfoX after the
        // view exists and before initData, so subclasses can use loginBean and moduleInfoX in
        // initData, adapter and listener.
        loginBean = SPUtils.getInstance().getData(mContext, "userInfo", LoginBean.class);
        moduleInfoX = SPUtils.getInstance().getData(mContext, "moduleInfoX", ModuleInfoXBean.class);
        initData();
        adapter();
        listener();
    }

    /**
     * 监听
     */
    protected abstract void listener();

    @Override
    public void nextActivity(Class<?> cls, boolean isFinish) {
        nextActivity(new Intent(mContext, cls), isFinish);
    }

    @Override
    public void nextActivity(Intent intent, boolean isFinish) {
        startActivity(intent);
        // When isFinish is true the host is finished right after the launch, so pressing back from
        // the new screen does not return to it.
        if (isFinish) {
            mContext.finish();
        }
    }


    @Override
    public void nextActivity(Intent intent, int requestCode) {
        // This uses the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void nextActivity(Class<?> cls, int intentFlag) {
        Intent intent = new Intent(mContext, cls);
        // setFlags replaces every flag on the intent instead of adding one, so callers must
        // combine all the flags they want into intentFlag.
        intent.setFlags(intentFlag);
        startActivity(intent);
    }

    @Override
    public void setActivityResult(int resultCode, Intent intent) {
        // Sets the result on the host and finishes it at once, so the result reaches whoever
        // started the host.
        mContext.setResult(resultCode, intent);
        mContext.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinder = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking override calls super first and then FragmentTrackHelper, so the helper
        // sees the fragment's hidden, paused, resumed, view-created and visible-hint state after
        // the framework has applied it.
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
