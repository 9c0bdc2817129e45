/*
 * Builds one page for each knowledge item received in the launching intent and shows them in the
 * activity's ViewPager, starting at the tapped position. Pages past index 4 are locked for users
 * whose module info says they are not VIP. Selecting a locked page opens a purchase or notice
 * dialog whose buttons return the pager to the previous page. Each page's question button opens
 * the answer card for the item currently shown. setTestPre saves that item's ID as the user's
 * progress and finishes the activity only on status 200.
 */
package com.elranix.yikaobaodian.main.bank.zsmlsj;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.base.VpAdapter;
import com.elranix.yikaobaodian.entity.KnowledgeShorthandBean;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowledgeShorthandDetailPresenter extends BasePresenter {

    private KnowledgeShorthandDetailActivity mContext;
    /**
     * Replaced in the constructor by the intent extra, which can be null; setAdapter handles that
     * case.
     */
    private ArrayList<KnowledgeShorthandBean> data = new ArrayList<>();

    /**
     * Index of the page now shown; it starts from the intent's position (default 0) and follows
     * onPageSelected.
     */
    public int mPosition;
    /**
     * Page to return to when a locked page is refused.
     */
    public int indexOld = 0;
    private VpAdapter adapter;
    private List<BasePager> basePagers = new ArrayList<>();
    private boolean isFirst = false;
    public boolean isGoBuy = false;

    public KnowledgeShorthandDetailPresenter(Activity mContext) {
        super(mContext);
        this.mContext = (KnowledgeShorthandDetailActivity) mContext;
        // The activity must be launched with the bean list and position extras, as
        // KnowledgeShorthandPresenter does.
        data = mContext.getIntent().getParcelableArrayListExtra("bean");
        mPosition = mContext.getIntent().getIntExtra("position", 0);
    }

    @Override
    public void setAdapter() {

        // Clearing first keeps a repeat call from adding a second set of pages.
        basePagers.clear();

        if (data == null || data.size() == 0) {
            ToastUtil.centerToast(mContext, "未查询到知识点！");
            // Finishing here skips pager setup, so neither the adapter nor the page listener is
            // set.
            mContext.finish();
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            final KnowledgeShorthandDetailPager pager = new KnowledgeShorthandDetailPager(mContext, data.get(i));
            basePagers.add(pager);
            pager.setListener(v -> {
                SensersAnalyticsUntil.addButton(v, mContext.getString(R.string.enter_answer),
                        mContext.getString(R.string.knowledge_shorthand));

                Intent intent = new Intent(mContext, AnswerCardActivity.class);
                intent.putExtra("title", mContext.getString(R.string.knowledge_shorthand));
                intent.putExtra("examType", "zsmlsj");
                // Uses mPosition rather than the loop index; the two match because only the page
                // on screen can be tapped.
                intent.putExtra("cptID", data.get(mPosition).getID());
                intent.putExtra("location", mContext.getString(R.string.knowledge_shorthand));
                mContext.nextActivity(intent,false);
            });
        }

        adapter = new VpAdapter(basePagers);
        mContext.vpPager.setAdapter(adapter);
        // Set before the page listener is added, so the starting page does not trigger the VIP
        // check.
        mContext.vpPager.setCurrentItem(mPosition);

        mContext.vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                indexOld = mPosition;
                mPosition = position;
                // Indices 0 to 4 are free, so the check starts at the sixth page, position 5.
                if (position > 4) {
                    if (!mContext.moduleInfoX.getKshorthandTest().getIsVip()) {
                        if (payListBeans != null) {
                            // Both buttons send the pager back to indexOld, and the second one
                            // also opens the purchase screen.
                            Utils.showVip(mContext, "知识脉络速记", payListBeans, v -> mContext.vpPager.setCurrentItem(indexOld), v -> {
                                AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
                                mContext.vpPager.setCurrentItem(indexOld);
                                mContext.startActivity(new Intent(mContext, BuyClassActivity.class));
                                dialog.dismiss();
                            });
                        }else {
                            SlipDialog.getInstance().doNotVip(mContext, v -> {
                                mContext.vpPager.setCurrentItem(indexOld);
                            });
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setOnListener() {
        // The swipe hint keeps appearing until its button is pressed once, which stores the flag.
        isFirst = SPUtils.getInstance().getBoolean(mContext, Constants.isFirstKnowledge, false);
        if (!isFirst) {
            SlipDialog.getInstance().btn1HintRed(mContext, "温馨提示", "左右滑动即可快速切换知识点", v -> {
                SPUtils.getInstance().saveBoolean(mContext, Constants.isFirstKnowledge, true);
            });
        }
    }

    public void setTestPre(){
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("SiginType", 14);
        map.put("guid", loginBean.getGuid());
        // KnowledgeShorthandPresenter.getTestPre sends the same type code 14 and reads back the
        // saved chapter.
        map.put("ID", data.get(mPosition).getID());

        ExaReq.getInstance().getService(ExaApi.class).setTestPre(map).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.getStatus() == 200) {
                    mContext.finish();
                } else if (bean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext,bean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure only a log is written, so the activity stays open.
                Log.e(TAG, "获取章节目录数据" + e.toString());
            }
        }));
    }
}
