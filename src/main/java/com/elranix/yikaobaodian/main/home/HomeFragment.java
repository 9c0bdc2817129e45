/*
 * Builds the home screen as one RecyclerView made of five vlayout section adapters: login status,
 * banner carousel, a four-column grid of shortcut points, a section title and a recommended-course
 * list. initData takes the presenter and model from the host MainActivity and creates each adapter
 * over the model's current lists. adapter() must run after that, because it registers those same
 * instances in order. listener() then wires clicks to analytics events and screen launches. On
 * each resume the fragment asks the presenter for fresh data, and notifyAdapter pushes the model's
 * lists back into the data-backed adapters.
 */
package com.elranix.yikaobaodian.main.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.AnswerCardActivity;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.entity.LastAppBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.entity.RecommendBean;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.MainModel;
import com.elranix.yikaobaodian.main.MainPresenter;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.main.home.adapters.BannerAdapter;
import com.elranix.yikaobaodian.main.home.adapters.LoginStatusAdapter;
import com.elranix.yikaobaodian.main.home.adapters.PointHomeAdapter;
import com.elranix.yikaobaodian.main.home.adapters.RecommendAdapter;
import com.elranix.yikaobaodian.main.home.adapters.TitleAdapter;
import com.elranix.yikaobaodian.pays.BuyClassActivity;
import com.elranix.yikaobaodian.pays.ClassDetailActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.web.WebShowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Section adapters in display order; DelegateAdapter lays them out top to bottom in the order
     * they are added.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    @BindView(R.id.rv_home)
    RecyclerView home;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private LoginStatusAdapter loginStatusAdapter;
    private BannerAdapter bannerAdapter;
    private PointHomeAdapter pointAdapter;
    private TitleAdapter titleAdapter;
    private RecommendAdapter recommendAdapter;
    private MainPresenter mPresenter;
    private MainModel model;

    @Override
    public int getLayId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        mPresenter = ((MainActivity) mContext).getmPersenter();
        model = mPresenter.getmModel();
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);

        // A single row whose content comes from the login bean the presenter holds at this moment.
        loginStatusAdapter = new LoginStatusAdapter(new LinearLayoutHelper(), 1, mPresenter.getLoginBean());
        bannerAdapter = new BannerAdapter(new LinearLayoutHelper(), 1, model.getBanner());
        // Four columns with one item per point label, so four labels fill one row; the item count
        // is fixed from the list size at creation.
        pointAdapter = new PointHomeAdapter(new GridLayoutHelper(4, 1), model.getPoint().size(), model.getPoint(), getPointIcon());
        titleAdapter = new TitleAdapter(new LinearLayoutHelper(), 1);
        recommendAdapter = new RecommendAdapter(new LinearLayoutHelper(), model.getRecommendData());
    }

    @Override
    public void adapter() {
        // Clearing first keeps the list to exactly these five adapters, and the add order below is
        // the on-screen order.
        adapters.clear();
        adapters.add(loginStatusAdapter);
        adapters.add(bannerAdapter);
        adapters.add(pointAdapter);
        adapters.add(titleAdapter);
        adapters.add(recommendAdapter);
        delegateAdapter.addAdapters(adapters);
        // Needs initData to have run first, otherwise the layout manager, delegate adapter and
        // section adapters are still null.
        home.setLayoutManager(layoutManager);
        home.setAdapter(delegateAdapter);
    }

    @Override
    protected void listener() {
        loginStatusAdapter.setListener(position -> {
            // Checks the presenter's current login bean rather than the adapter's copy and does
            // nothing for a signed-in user; for a visitor, the stored user info is cleared before
            // the quick login screen opens.
            if (mPresenter.getLoginBean().isVisitor()) {
                SPUtils.getInstance().clearData(mContext, "userInfo");
                nextActivity(QuickLoginActivity.class, true);
            }
        });

        bannerAdapter.setListener((View view, int position) -> {
            // The event name is the clicked banner's name plus a "-banner" suffix; position
            // indexes the model's banner list, and the carousel shows entries from its front in
            // the same order.
            SensersAnalyticsUntil.addButton(view, model.getBanner().get(position).getName() + "-banner");
        });

        titleAdapter.setListener((View view, int position) -> {
            SensersAnalyticsUntil.addButton(view, "精选好课-更多");
            nextActivity(BuyClassActivity.class, false);
        });

        pointAdapter.setListener((View view, int position) -> {
            SensersAnalyticsUntil.addButton(view, model.getPoint().get(position));
            // Dispatch is by the label text at the clicked position, so a label that matches no
            // case only records the analytics event.
            switch (model.getPoint().get(position)) {
                case "免费试题":
                    Intent intent = new Intent(mContext, AnswerCardActivity.class);
                    intent.putExtra("title", "免费试题");
                    intent.putExtra("examType", "freeExam");
                    intent.putExtra("location", "免费试题");
                    mContext.nextActivity(intent, false);
                    break;
                case "免费课程":
                    // Global screen state is set before launch, and the same type value 6 is also
                    // passed as an extra.
                    Constants.LOCATION_TITLE = "免费课程";
                    Constants.LOCATION_TYPE=6;
                    Intent  figure=new Intent(mContext, VideoPlayActivity.class);
                    figure.putExtra("type",6);
                    nextActivity(figure,false);
                    break;
                case "每日一练":
                    // The last stored app selection is serialized to JSON and URL-encoded so it
                    // travels as the item query parameter of the practice page.
                    LastAppBean classInfoBean = SPUtils.getInstance().getData(mContext, "lastApp", LastAppBean.class);

                    Intent speciaIntent = new Intent(getContext(), WebShowActivity.class);
                    speciaIntent.putExtra("title", "每日一练");
                    speciaIntent.putExtra("type", "mryl");
                    String showUrl="http://practice.example/dailyPractice/?slbs=101417-1&code=subjectChoose&source=Android";
                    showUrl += "&item="+ Uri.encode(GsonUtils.toJson(classInfoBean));
                    speciaIntent.putExtra("url", showUrl);
                    Log.e(TAG, "每日一练" +showUrl+ "&code=subjectChoose&source=Android");
                    nextActivity(speciaIntent, false);
                    break;
                case "充值购买":
                    //购课中心
                    mContext.nextActivity(BuyClassActivity.class, false);
                    break;
            }
        });


        recommendAdapter.setListener((View view, int position) -> {
            switch (view.getId()) {
                case R.id.cl_layout:
                    // Every recommended entry is converted, carrying only its ext JSON and version
                    // name, so the detail screen receives the whole list with the clicked position
                    // as its index.
                    List<PayListBean> payListBeanList = new ArrayList<>();
                    for (RecommendBean recommendBean : model.getRecommendData()) {
                        PayListBean bean = new PayListBean();
                        bean.setExtJson(recommendBean.getExtjson());
                        bean.setVerName(recommendBean.getVname());
                        payListBeanList.add(bean);
                    }
                    Intent dpIntent = new Intent(mContext, ClassDetailActivity.class);
                    dpIntent.putExtra("payDatas", (Serializable) payListBeanList);
                    dpIntent.putExtra("index", position);
                    mContext.nextActivity(dpIntent, false);
                    break;
                case R.id.btn_buy:
                    //购课中心
                    SensersAnalyticsUntil.addButton(view, "精选好课-购买");
                    mContext.nextActivity(BuyClassActivity.class, false);
                    break;
            }
        });

    }

    /**
     * Refreshes only the banner, point and recommend adapters; the login status and title rows are
     * not refreshed here.
     */
    public void notifyAdapter() {
        bannerAdapter.setNewData(model.getBanner());
        pointAdapter.setNewData(model.getPoint());
        recommendAdapter.setNewData(model.getRecommendData());
    }

    /**
     * Four icon resources in a fixed order, handed to the point grid with the point labels, so a
     * label and its icon pair up only when the model lists labels in this same order.
     */
    private List<Integer> getPointIcon() {
        List<Integer> icon = new ArrayList<>();
        icon.add(R.mipmap.mianfeishiti);
        icon.add(R.mipmap.mianfeikecheng);
        icon.add(R.mipmap.meiriyilian);
        icon.add(R.mipmap.chongzhigoumai);
        return icon;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensersAnalyticsUntil.addPageViewFragment(mContext, "首页", "com.elranix.yikaobaodian.main.home.HomeFragment");
        Constants.ScreenName = "首页";
        // These requests run on every resume, so returning to the screen refreshes recommendations
        // and module info.
        mPresenter.getRecommend();
        mPresenter.moduleInfoX();
    }


}
