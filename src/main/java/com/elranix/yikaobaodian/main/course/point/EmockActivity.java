/*
 * Shows a course page titled from a serialized CourseBean passed as "data", falling back to a
 * plain "title" string extra. Each time the screen resumes, it reports a page view under that
 * title.
 */
package com.elranix.yikaobaodian.main.course.point;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;

public class EmockActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayId() {
        return R.layout.activity_emock;
    }

    @Override
    public void initData() {
        CourseBean courseBean = (CourseBean) getIntent().getSerializableExtra("data");
        if (courseBean != null)
            tvTitle.setText(courseBean.getGnd_name());
        else
            tvTitle.setText(getIntent().getStringExtra("title"));
    }

    public void backOnClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the title back from the view, so it reports whatever initData set there.
        SensersAnalyticsUntil.addPageViewUrl(mContext, tvTitle.getText().toString());
    }
}
