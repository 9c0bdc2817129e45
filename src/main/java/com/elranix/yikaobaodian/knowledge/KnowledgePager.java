/*
 * One ViewPager page showing a single knowledge point's text, a "current / total" counter and an
 * underlined feedback link. The constructor only stores the point and its numbers. initView
 * inflates the layout and finds the text views, and initData then fills them, so initData relies
 * on the views found by initView. A tap on the feedback link goes to whatever listener setListener
 * supplied, if there is one.
 */
package com.elranix.yikaobaodian.knowledge;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.entity.KnowledgeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class KnowledgePager extends BasePager {
    private TextView tv_knowledge;
    private TextView tv_feedback;
    private TextView tv_index;
    private TextView tv_total;
    private KnowledgeBean data;
    /**
     * 1-based position shown in the counter; for example, 3 with a total of 10 displays "3" and
     * "/10".
     */
    private int cursor;
    private int total;
    private View.OnClickListener listener;

    public KnowledgePager(BaseActivity mContext,int cursor,int total, KnowledgeBean data) {
        super(mContext);
        this.data = data;
        this.cursor = cursor;
        this.total = total;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_knowledge, null);
        tv_knowledge = view.findViewById(R.id.tv_knowledge);
        tv_feedback = view.findViewById(R.id.tv_feedback);
        tv_index = view.findViewById(R.id.tv_index);
        tv_total = view.findViewById(R.id.tv_total);
        return view;
    }

    @Override
    public void notifyDataChange() {

    }

    @Override
    public void initData() {
        super.initData();
        tv_feedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_feedback.setOnClickListener(view -> {
            // The listener is null until setListener is called, and the tap is tracked either way.
            if (null != listener){
                listener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });//内容有误点击事件
        tv_knowledge.setText(data.getContext());//知识内容
        tv_index.setText(String.valueOf(cursor));//第几个知识点
        tv_total.setText("/" + total);//总共多少个知识点
    }
    public void setListener (View.OnClickListener listener){
        this.listener = listener;
    }

}
