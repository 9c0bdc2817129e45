package com.fenvatec.interdefend.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base for the module's screens. onCreate runs the BaseView hooks in this order: initWindows (before
 * the layout is set), setContentView(getLayId()), initView, initData, adapter.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    protected String TAG = this.getClass().getSimpleName();
    /**
     * This activity, kept under the name the subclasses and their presenters use.
     */
    protected BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initWindows();
        setContentView(getLayId());
        initView();
        initData();
        adapter();
    }

    @Override
    public void nextActivity(Class<?> cls, boolean isFinish) {
        nextActivity(new Intent(this, cls), isFinish);
    }

    @Override
    public void nextActivity(Intent intent, boolean isFinish) {
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void nextActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void nextActivity(Class<?> cls, int intentFlag) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(intentFlag);
        startActivity(intent);
    }

    @Override
    public void setActivityResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }
}
