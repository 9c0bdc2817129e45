/*
 * Tab page holding one ExpandableListView whose content depends on type: 0 loads through
 * getExamTest, any other value through getExamSite. ExamSitePresenter does the fetching and wiring
 * and reads id, type and expandLv straight from this fragment.
 */
package com.elranix.yikaobaodian.main.bank.sprint.list;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;

public class ExamSiteFragment extends BaseFragment {
    @BindView(R.id.expand_lv)
    ExpandableListView expandLv;
    private SprintLookListActivity mContext;
    /**
     * Subject id, sent as subjectID in both requests and passed on to the screens opened from the
     * list.
     */
    protected int id;
    protected int position;
    protected int type;//0：考点，其他：考形
    public ExamSiteFragment(SprintLookListActivity activity, int id, int position, int type) {
        this.mContext = activity;
        this.id = id;
        this.position = position;
        this.type = type;
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_exam_site;
    }

    @Override
    protected void listener() {

    }

    @Override
    public void initData() {
        ExamSitePresenter mPresenter = new ExamSitePresenter(mContext, this);
        if (type == 0) {//考点
            mPresenter.getExamTest();
        }else {//考形
            mPresenter.getExamSite();
        }
        // setAdapter creates the model and both adapters, so it must precede setOnListener.
        mPresenter.setAdapter();
        mPresenter.setOnListener();
    }


}
