/*
 * Builds one ViewPager page for a single knowledge item: its name, map source and detail text,
 * each rendered by StrUtils.strImageFullWidth with the login's app name. initView inflates the
 * layout and finds the text views, and initData fills them, so initData relies on those views
 * being assigned first. Taps on the question view are passed to the listener that the presenter
 * supplies.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.entity.KnowledgeShorthandBean;
import com.elranix.yikaobaodian.utils.StrUtils;

public class KnowledgeShorthandDetailPager extends BasePager {

    private TextView tv_knowledge_site, tv_knowledge_photo, tv_knowledge_site_detail, tv_question;

    private KnowledgeShorthandBean data;

    /**
     * Keeps the bean for initData, which calls its getters, so the bean must not be null.
     */
    public KnowledgeShorthandDetailPager(BaseActivity mContext, KnowledgeShorthandBean data) {
        super(mContext);
        this.data = data;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_knowledge_shorthand, null);
        tv_knowledge_site = (TextView) view.findViewById(R.id.tv_knowledge_site);
        tv_knowledge_photo = (TextView) view.findViewById(R.id.tv_knowledge_photo);
        tv_knowledge_site_detail = (TextView) view.findViewById(R.id.tv_knowledge_site_detail);
        tv_question = (TextView) view.findViewById(R.id.tv_question);
        return view;
    }

    /**
     * Left empty because the page is built once from its bean and never refreshed.
     */
    @Override
    public void notifyDataChange() {

    }

    @Override
    public void initData() {
        super.initData();

        tv_question.setOnClickListener(view -> {
            // The null check lets a page with no listener ignore taps.
            if (listener != null) {
                listener.onClick(view);
            }
        });

        StrUtils strUtils=new StrUtils();
        // Empty or null fields are passed as an empty string.
        strUtils.strImageFullWidth(mContext,TextUtils.isEmpty(data.getContext())?"":data.getContext(),
                loginBean.getAppEName(),tv_knowledge_site_detail);
        strUtils.strImageFullWidth(mContext,TextUtils.isEmpty(data.getName())?"":data.getName(),
                loginBean.getAppEName(),tv_knowledge_site);
        strUtils.strImageFullWidth(mContext,TextUtils.isEmpty(data.getMapSource())?"":data.getMapSource(),
                loginBean.getAppEName(),tv_knowledge_photo);

    }

    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
