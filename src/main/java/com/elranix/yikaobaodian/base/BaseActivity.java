package com.elranix.yikaobaodian.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.elranix.yikaobaodian.views.KeyBoardLayout;

/**
 * Base for the app's screens. onCreate runs the BaseView hooks in this order: initWindows (before
 * the layout is set), setContentView(getLayId()), ButterKnife binding, initView, initData, adapter.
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
        ButterKnife.bind(this);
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
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(intentFlag);
        startActivity(intent);
    }

    @Override
    public void setActivityResult(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Keeps a form visible above the soft keyboard: when keyBoardLayout reports the keyboard
     * shown, scrollView scrolls to its bottom so the lower inputs and buttons stay in view.
     * Callers set SOFT_INPUT_ADJUST_RESIZE so the window shrinks when the keyboard opens.
     */
    public void keyBordActive(KeyBoardLayout keyBoardLayout, ScrollView scrollView) {
        keyBoardLayout.setKeyBoardStateListener((isActive, keyBoardHeight) -> {
            if (isActive) {
                // Posted so the scroll runs after the resize has been laid out.
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
            }
        });
    }
}
