/*
 * Builds a scrolling page of stacked sections and routes taps on it to other screens. initData
 * takes the presenter and its model from the hosting MainActivity and creates vlayout sub-adapters
 * fed by the model's lists. adapter() then stacks five of them into one DelegateAdapter on rvHome.
 * listener() attaches click handlers that log analytics, write the shared Constants location
 * fields, and open an activity, a non-VIP dialog or a toast, depending on login state and the
 * ModuleInfoXBean stored under "moduleInfoX". onResume reloads that bean each time the page shows,
 * and initData must run before adapter() and listener(), which use the objects it creates.
 */
package com.elranix.yikaobaodian.main.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.FreeBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.guide.ExamGuideActivity;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.MainModel;
import com.elranix.yikaobaodian.main.MainPresenter;
import com.elranix.yikaobaodian.main.bank.adapters.AddServerAdapter;
import com.elranix.yikaobaodian.main.bank.adapters.CourseAdapter;
import com.elranix.yikaobaodian.main.bank.adapters.CourseOutAdapter;
import com.elranix.yikaobaodian.main.bank.adapters.CourseTitleAdapter;
import com.elranix.yikaobaodian.main.bank.adapters.PointBannerAdapter;
import com.elranix.yikaobaodian.main.bank.chapter.ChapterActivity;
import com.elranix.yikaobaodian.main.bank.lnzt.LNZTActivity;
import com.elranix.yikaobaodian.main.bank.lnztpx.LNZTPXActivity;
import com.elranix.yikaobaodian.main.bank.mock.MockExamActivity;
import com.elranix.yikaobaodian.main.bank.pointmust.PointMustActivity;
import com.elranix.yikaobaodian.main.bank.pointmust.PointMustListActivity;
import com.elranix.yikaobaodian.main.bank.wgzx.WenGuZxActivity;
import com.elranix.yikaobaodian.main.bank.zsmlsj.KnowledgeShorthandActivity;
import com.elranix.yikaobaodian.main.course.computertest.ComputerTestActivity;
import com.elranix.yikaobaodian.main.course.point.BetExamVideoUnPayActivity;
import com.elranix.yikaobaodian.main.course.point.ExamPagerActivity;
import com.elranix.yikaobaodian.main.course.point.ExamPointActivity;
import com.elranix.yikaobaodian.main.course.point.FirstMockActivity;
import com.elranix.yikaobaodian.main.course.point.ReviewReplyActivity;
import com.elranix.yikaobaodian.main.course.point.SprintActivity;
import com.elranix.yikaobaodian.main.course.point.Teacher2ExamActivity;
import com.elranix.yikaobaodian.main.course.point.VideoListShowActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.SlipDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Relies on inherited fields mContext, loginBean and moduleInfoX. mContext is cast to MainActivity
 * in initData, so hosting this fragment in any other activity throws ClassCastException there.
 */
public class BankNewFragment extends BaseFragment {


    /**
     * Filled in by ButterKnife's view binding from R.id.rv_home. It stays null until binding has
     * run, and adapter() dereferences it.
     */
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    /**
     * Taken from the hosting MainActivity rather than created here, so this fragment shares that
     * activity's presenter, its model and its payListBeans.
     */
    private MainPresenter mPresenter;

    private AddServerAdapter addServerAdapter;

    public PointBannerAdapter pointHAdapter;
    private CourseTitleAdapter titleAdapter, titleAdapter2, titleAdapter3;
    private CourseAdapter freeCourseAdapter;
    private CourseOutAdapter courseOutAdapter;


    /**
     * The same VirtualLayoutManager is given to the DelegateAdapter and to rvHome. vlayout needs
     * it in both places so that each sub-adapter's LayoutHelper lays out its own block of rows.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Local ordering of the sub-adapters. The order they are added in adapter() is their
     * top-to-bottom order on screen.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    private MainModel model;

    @Override
    public int getLayId() {
        return R.layout.fragment_bank_new;
    }

    @Override
    public void initData() {
        // This cast ties the fragment to MainActivity. The presenter must already exist there,
        // since its model is read next and feeds every list built below.
        mPresenter = ((MainActivity) mContext).getmPersenter();

        model = mPresenter.getmModel();

        layoutManager = new VirtualLayoutManager(mContext);

        delegateAdapter = new DelegateAdapter(layoutManager);

        // Each CourseTitleAdapter takes a fixed header string and its own LinearLayoutHelper, so
        // each header renders as a full-width row above its section.
        titleAdapter = new CourseTitleAdapter(new LinearLayoutHelper(), "\u9898\u5e93\u7ec3\u4e60");
        // Receives the model's free list at construction. The banner click handler later indexes
        // model.getFreeList() with the tapped position, so both must refer to the same data for
        // the indices to line up.
        pointHAdapter = new PointBannerAdapter(new LinearLayoutHelper(), 1, model.getFreeList());

        titleAdapter2 = new CourseTitleAdapter(new LinearLayoutHelper(), "\u89c6\u9891\u8bfe\u7a0b");

        // The reference moduleInfoX holds at this moment is what the adapter gets. Reassigning the
        // field later in onResume does not change what the adapter holds, while the click handlers
        // read the field at click time.
        courseOutAdapter = new CourseOutAdapter(new LinearLayoutHelper(),
                model.getGndData(), model.getHasBetExamVideo(),
                moduleInfoX);

        // The free-course list size is read once here and passed together with the list itself.
        // For example, a list of 2 courses passes 2.
        freeCourseAdapter = new CourseAdapter(new LinearLayoutHelper(), model.getFreeCourse().size(), model.getFreeCourse(),
                mContext, moduleInfoX);

        titleAdapter3 = new CourseTitleAdapter(new LinearLayoutHelper(), "\u589e\u503c\u670d\u52a1");

        // Value-added services: four columns, each item one span wide
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setSpanSizeLookup(new GridLayoutHelper.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With four columns and one span per item, the three service entries fill one row
                // and leave the fourth cell empty. A fifth entry would start a second row.
                return 1;

            }
        });
        // The three lists are matched by index: name i, hint i and icon i describe the same cell,
        // so an entry added to one builder must be added to the other two. getAddServerName() is
        // called twice, giving two equal but separate lists.
        addServerAdapter = new AddServerAdapter(gridLayoutHelper, getAddServerName().size(), getAddServerName(), getAddServerHint(), getAddServerIcon());

    }

    @Override
    public void adapter() {
        // Clearing first keeps this local list at exactly the five adapters below if the method
        // runs again.
        adapters.clear();
        adapters.add(titleAdapter);
        adapters.add(pointHAdapter);
        adapters.add(titleAdapter2);
        adapters.add(freeCourseAdapter);
        adapters.add(courseOutAdapter);
        // Hands the sub-adapters to the DelegateAdapter in list order: first header, banner,
        // second header, free courses, then the course list.
        delegateAdapter.addAdapters(adapters);
        rvHome.setLayoutManager(layoutManager);
        rvHome.setAdapter(delegateAdapter);

    }


    /**
     * Builds a fresh list on each call. Its three entries set the cell count of the services grid.
     */
    private List<String> getAddServerName() {
        List<String> name = new ArrayList<>();
        name.clear();
        name.add("\u8bba\u6587\u6307\u5bfc");
        name.add("\u9762\u5ba1\u7b54\u8fa9");
        name.add("\u8bc4\u5ba1\u8bd5\u9898");
        return name;
    }


    /**
     * Hint i pairs with name i. Each hint contains a newline, so it shows as two lines, and
     * entries 0 and 2 are the same text.
     */
    private List<String> getAddServerHint() {
        List<String> name = new ArrayList<>();
        name.clear();
        name.add("\u5199\u4f5c\u53d1\u8868\n\u540d\u5e08\u6307\u5bfc");
        name.add("\u63d0\u5347\u6280\u5de7\n\u5bf9\u7b54\u5982\u6d41");
        name.add("\u5199\u4f5c\u53d1\u8868\n\u540d\u5e08\u6307\u5bfc");
        return name;
    }

    /**
     * Icon resource ids, index-matched to the names. Entries 0 and 2 use the same drawable.
     */
    private List<Integer> getAddServerIcon() {
        List<Integer> icon = new ArrayList<>();
        icon.add(R.mipmap.lunwenzhidao);
        icon.add(R.mipmap.mianshendabian);
        icon.add(R.mipmap.lunwenzhidao);
        return icon;
    }

    /**
     * Click handlers for the value-added services, the question bank banner and the course lists.
     */
    @Override
    protected void listener() {
        // position is the grid cell index. Values 0, 1 and 2 cover all three cells and each shows
        // the same toast; any other position does nothing.
        addServerAdapter.setListener(position -> {
            if (position == 0 || position == 1 || position == 2) {
                ToastUtil.showToast(mContext, "\u6b63\u5728\u5f00\u53d1\u4e2d\u656c\u8bf7\u671f\u5f85");
            }
        });
        pointHAdapter.setItemClickListener((view, position, curPosition) -> {
            // position picks the FreeBean from the model's free list and curPosition picks an item
            // inside that bean, so both must be in range for the lists as they are at click time.
            FreeBean freeBean = model.getFreeList().get(position);
            FreeBean.FreeItem freeItem = freeBean.getItemList().get(curPosition);
            // Dispatch is by the item's display name, so the case strings must match the names in
            // the data exactly. A name matching no case does nothing, and a null name throws
            // NullPointerException because a String switch calls hashCode.
            switch (freeItem.getName()) {
                case "\u7ae0\u8282\u7ec3\u4e60":
                    SensersAnalyticsUntil.addButton(view, "\u7ae0\u8282\u7ec3\u4e60", "\u5b66\u4e60\u9875");
                    if (!TextUtils.isEmpty(loginBean.getSimpclass()) && loginBean.getSimpclass().equalsIgnoreCase("\u6267\u4e1a\u836f\u5e08")) {
                        nextActivity(ChapterActivity.class, false);
                    }else{
                        nextActivity(ChapterActivity.class, false);
                    }
                    break;
                case "\u6a21\u62df\u8003\u573a":
                    SensersAnalyticsUntil.addButton(view, "\u6a21\u62df\u8003\u573a", "\u5b66\u4e60\u9875");
                    nextActivity(MockExamActivity.class, false);
                    break;
                case "\u6e29\u6545\u77e5\u65b0":
                    SensersAnalyticsUntil.addButton(view, "\u6e29\u6545\u77e5\u65b0", "\u5b66\u4e60\u9875");
                    nextActivity(WenGuZxActivity.class, false);
                    break;
                case "\u8003\u8bd5\u6307\u5357":
                    SensersAnalyticsUntil.addButton(view, "\u8003\u8bd5\u6307\u5357", "\u5b66\u4e60\u9875");
                    nextActivity(ExamGuideActivity.class, false);
                    break;
                case "\u5386\u5e74\u771f\u9898":
                    // This case starts the screen first and then logs the event with its own title
                    // and location arguments.
                    nextActivity(LNZTActivity.class, false);
                    SensersAnalyticsUntil.addButtonTitleLocation(view, "\u5386\u5e74\u771f\u9898-\u9898\u5e93\u9875", "\u5b66\u4e60\u9875", "\u5386\u5e74\u771f\u9898");
                    break;
                case "\u6838\u5fc3\u91d1\u9898\u5377":
                    SensersAnalyticsUntil.addButton(view, "\u6838\u5fc3\u91d1\u9898\u5377");
                    // VIP users get the list screen, others get PointMustActivity. Without the
                    // module the 'no content' toast is shown, as for the other modules.
                    if (moduleInfoX == null || moduleInfoX.getFocalPointTest() == null) {
                        ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                    } else if (moduleInfoX.getFocalPointTest().getIsVip()) {
                        nextActivity(PointMustListActivity.class, false);
                    } else {
                        nextActivity(PointMustActivity.class, false);
                    }
                    break;
                case "\u77e5\u8bc6\u8109\u7edc\u901f\u8bb0":
                    SensersAnalyticsUntil.addButton(view, "\u77e5\u8bc6\u8109\u7edc\u901f\u8bb0");
                    // KnowledgeShorthandActivity receives its heading through the "title" extra,
                    // set to the same literal as the case label.
                    Intent intent1 = new Intent(mContext, KnowledgeShorthandActivity.class);
                    intent1.putExtra("title", "\u77e5\u8bc6\u8109\u7edc\u901f\u8bb0");
                    nextActivity(intent1, false);
                    break;
                case "\u51b2\u523a\u5fc5\u770b":
                    break;
                case "\u5386\u5e74\u771f\u9898\u5256\u6790":
                    SensersAnalyticsUntil.addButton(view, "\u5386\u5e74\u771f\u9898\u5256\u6790");
                    // There are three outcomes. No module data shows the toast, a VIP user opens
                    // LNZTPXActivity with a "title" extra, and anyone else gets a purchase prompt.
                    if (moduleInfoX == null || moduleInfoX.getHexamAnalyseTest() == null) {
                        ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                    } else if (moduleInfoX.getHexamAnalyseTest().getIsVip()) {
                        Intent intent = new Intent(mContext, LNZTPXActivity.class);
                        intent.putExtra("title", "\u5386\u5e74\u771f\u9898\u5256\u6790");
                        nextActivity(intent, false);
                    } else {
                        // payListBeans comes from the shared presenter and may be null. When it is
                        // set, Utils.showVip shows the offer with those items; otherwise the
                        // generic non-VIP dialog from SlipDialog is shown.
                        if (mPresenter.payListBeans != null) {
                            Utils.showVip(mContext, "\u771f\u9898\u5256\u6790", mPresenter.payListBeans);
                        } else {
                            SlipDialog.getInstance().doNotVip(mContext);
                        }
                    }
                    break;
            }


        });
        freeCourseAdapter.setOnItemClickListener((view, position, data) -> {
            // Only the entry whose gnd_name equals the free-course literal, compared
            // case-insensitively, reacts; taps on other entries are ignored.
            if (data.getGnd_name().equalsIgnoreCase("\u514d\u8d39\u8bfe\u7a0b")) {
                SensersAnalyticsUntil.addButton(view, data.getGnd_name(), "\u5b66\u4e60\u9875");
                // Type 6 is written to the bean and to the global Constants.LOCATION_TYPE, and is
                // also passed as the "type" extra, so VideoPlayActivity and any reader of
                // Constants see the same value.
                data.setType(6);
                Constants.LOCATION_TITLE = "\u514d\u8d39\u8bfe\u7a0b";
                Constants.LOCATION_TYPE = 6;
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra("type", 6);
                nextActivity(intent,false);
            }
        });

        // Handling order: log the tap first. A visitor is then sent to the login prompt and a
        // missing moduleInfoX shows the toast. Only a logged-in user with module data reaches the
        // switch on the course's ename.
        courseOutAdapter.setOnItemClickListener((v, position, courseBean) -> {
            SensersAnalyticsUntil.addButton(v, courseBean.getGnd_name(), "\u5b66\u4e60\u9875");
            String eName = courseBean.getEname();
            Log.e("\u89c6\u9891\u70b9\u51fb", eName);
            if (loginBean.isVisitor()) {
                // The dialog's confirm action opens QuickLoginActivity with FLAG_ACTIVITY_NEW_TASK
                // | FLAG_ACTIVITY_CLEAR_TASK. This clears the existing task, so the login screen
                // becomes the only activity and back does not return here.
                SlipDialog.getInstance().visitorHint(mContext,
                        view -> nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (moduleInfoX == null) {
                // Module info not loaded yet: the same toast as for a missing module.
                ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
            } else {
                // Most cases follow one pattern. They write Constants.LOCATION_TITLE and
                // LOCATION_TYPE, then, if the module entry exists and getIsVip() is true, set the
                // bean's type and open the screen; otherwise they show the non-VIP dialog, or the
                // toast when the entry is missing. The Constants writes come before the check, so
                // they change even when no screen opens.
                switch (eName) {
                    case "SpeakPoint":
                        Constants.LOCATION_TITLE = "\u8003\u70b9\u7cbe\u8bb2\u8bfe";
                        Constants.LOCATION_TYPE = 1;
                        // SpeakPoint sends only the "type" extra 1 and does not pass the course
                        // bean.
                        if (moduleInfoX.getSpeakPoint() != null) {
                            if (moduleInfoX.getSpeakPoint().getIsVip()) {
                                Intent intent = new Intent(mContext, ExamPointActivity.class);
                                intent.putExtra("type", 1);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "zxzl":
                        Constants.LOCATION_TYPE = 2;
                        Constants.LOCATION_TITLE = "\u4e13\u9879\u4e13\u7ec3";
                        // zxzl is gated on the SpeakError module entry, the same one the
                        // SpeakError case checks. It sends the bean with type 2 to
                        // ReviewReplyActivity.
                        if (moduleInfoX.getSpeakError() != null) {
                            if (moduleInfoX.getSpeakError().getIsVip()) {
                                courseBean.setType(2);
                                Intent intent = new Intent(mContext, ReviewReplyActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "SpeakError":
                        // The bean is stored under the key "SpeakError" before any check, so it is
                        // saved even when the toast is shown. This case checks only that the
                        // module exists, not getIsVip(), and sets the title only when it does.
                        SPUtils.getInstance().savaData(mContext, eName, courseBean);
                        Constants.LOCATION_TYPE = 2;
                        if (moduleInfoX.getSpeakError() != null) {
                            courseBean.setType(2);
                            Constants.LOCATION_TITLE = "\u673a\u8003\u653b\u7565\u89e3\u6790\u8bfe";
                            Intent intent = new Intent(mContext, ComputerTestActivity.class);
                            intent.putExtra("data", courseBean);
                            nextActivity(intent, false);
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "SprintPackage":
                        Constants.LOCATION_TITLE = "\u51b2\u523a\u52a0\u8840\u5305";
                        Constants.LOCATION_TYPE = 4;
                        if (moduleInfoX.getSprintPackage() != null) {
                            if (moduleInfoX.getSprintPackage().getIsVip()) {
                                courseBean.setType(4);
                                Intent intent = new Intent(mContext, SprintActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "PaperVideo":
                        Constants.LOCATION_TYPE = 5;
                        break;
                    case "ExamOldAnalyze":
                        Constants.LOCATION_TYPE = 13;
                        break;
                    case "SprintTest":
                    case "SprintBefExam":
                        Constants.LOCATION_TYPE = 14;
                        break;
                    case "HigncallVideo":
                        Constants.LOCATION_TYPE = 16;
                        break;
                    case "CaseExam":
                        Constants.LOCATION_TYPE = 17;
                        break;
                    case "PointExam":
                        Constants.LOCATION_TYPE = 18;
                        break;
                    case "ExamAnalyse":
                        Constants.LOCATION_TYPE = 19;
                        break;
                    case "PracticalSkill":
                        Constants.LOCATION_TYPE = 21;
                        break;
                    case "PerefineTest":
                        Constants.LOCATION_TYPE = 22;
                        break;
                    case "ReviewReply":
                        Constants.LOCATION_TYPE = 23;
                        Constants.LOCATION_TITLE = "\u8bc4\u5ba1\u7b54\u8fa9";
                        if (moduleInfoX.getReviewReply() != null) {
                            if (moduleInfoX.getReviewReply().getIsVip()) {
                                // ReviewReplyActivity is opened from four cases with bean types 2,
                                // 3, 8 and 23. All four put the bean under the same "data" key and
                                // differ in the type set on it.
                                courseBean.setType(23);
                                Intent intent = new Intent(mContext, ReviewReplyActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "SprintOldExam":
                        Constants.LOCATION_TYPE = 3;
                        Constants.LOCATION_TITLE = "\u771f\u9898\u7cbe\u8bb2";
                        if (moduleInfoX.getSprintOldExam() != null) {
                            if (moduleInfoX.getSprintOldExam().getIsVip()) {
                                courseBean.setType(3);
                                Intent intent = new Intent(mContext, ReviewReplyActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "BetExam":
                        Constants.LOCATION_TITLE = "\u4e34\u8003\u70b9\u9898\u5377";
                        // BetExam and BetExamVideo both write LOCATION_TYPE 30 and differ in
                        // title. BetExam sends gnd_name as the "name" extra and passes no bean.
                        Constants.LOCATION_TYPE = 30;
                        if (moduleInfoX.getBetExam() != null) {
                            if (moduleInfoX.getBetExam().getIsVip()) {
                                Intent intent = new Intent(mContext, ExamPagerActivity.class);
                                intent.putExtra("name", courseBean.getGnd_name());
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "BetExamVideo":
                        Constants.LOCATION_TITLE = "\u4e34\u8003\u70b9\u9898\u8bfe";
                        Constants.LOCATION_TYPE = 30;
                        if (moduleInfoX.getBetExamVideo() != null) {
                            if (moduleInfoX.getBetExamVideo().getIsVip()) {
                                courseBean.setType(30);
                                Intent intent = new Intent(mContext, VideoListShowActivity.class);
                                intent.putExtra("name", courseBean.getGnd_name());
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                // Unlike the other cases, a non-VIP user here opens
                                // BetExamVideoUnPayActivity instead of the non-VIP dialog.
                                Intent intent = new Intent(mContext, BetExamVideoUnPayActivity.class);
                                nextActivity(intent, false);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "zdaljjk":
                        Constants.LOCATION_TITLE = "\u6848\u4f8b\u7cbe\u8bb2\u8bfe";
                        Constants.LOCATION_TYPE = 7;
                        if (moduleInfoX.getZdaljjk() != null) {
                            if (moduleInfoX.getZdaljjk().getIsVip()) {
                                courseBean.setType(7);
                                Intent intent = new Intent(mContext, VideoListShowActivity.class);
                                intent.putExtra("data", courseBean);
                                // zdaljjk and gpkdcck pass their type both on the bean and as the
                                // "type" extra: 7 here and 9 below.
                                intent.putExtra("type", 7);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "msqtfdk":
                        Constants.LOCATION_TYPE = 8;
                        Constants.LOCATION_TITLE = "\u8003\u524d\u70b9\u775b\u8bfe";
                        if (moduleInfoX.getMsqtfdk() != null) {
                            if (moduleInfoX.getMsqtfdk().getIsVip()) {
                                courseBean.setType(8);
                                Intent intent = new Intent(mContext, ReviewReplyActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "gpkdcck":
                        Constants.LOCATION_TITLE = "\u9ad8\u9891\u8003\u70b9\u51b2\u523a\u8bfe";
                        Constants.LOCATION_TYPE = 9;
                        if (moduleInfoX.getGpkdcck() != null) {
                            if (moduleInfoX.getGpkdcck().getIsVip()) {
                                courseBean.setType(9);
                                Intent intent = new Intent(mContext, VideoListShowActivity.class);
                                intent.putExtra("data", courseBean);
                                intent.putExtra("type", 9);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "YMLJPTest":
                        Constants.LOCATION_TITLE = "\u4e00\u6a21\u5386\u5e74\u771f\u9898\u5377";
                        Constants.LOCATION_TYPE = 10;
                        if (moduleInfoX.getYMLJPTest() != null) {
                            if (moduleInfoX.getYMLJPTest().getIsVip()) {
                                courseBean.setType(10);
                                Intent intent = new Intent(mContext, FirstMockActivity.class);
                                intent.putExtra("data", courseBean);
                                intent.putExtra("type", 10);
                                // yimoState 2 is sent only from this case. YMLJPVideo opens the
                                // same screen with the same type 10 but without it.
                                intent.putExtra("yimoState", 2);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");

                        }
                        break;
                    case "YMLJPVideo":
                        // YMLJPVideo uses the YMLJPTest module entry for its gate and takes its
                        // title from the course's gnd_name.
                        Constants.LOCATION_TITLE = courseBean.getGnd_name();
                        Constants.LOCATION_TYPE = 10;
                        if (moduleInfoX.getYMLJPTest() != null) {
                            if (moduleInfoX.getYMLJPTest().getIsVip()) {
                                courseBean.setType(10);
                                Intent intent = new Intent(mContext, FirstMockActivity.class);
                                intent.putExtra("data", courseBean);
                                intent.putExtra("type", 10);

                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "DoubleTeacher":
                        Constants.LOCATION_TITLE = "\u53cc\u5e08\u52a9\u529b\u670d\u52a1";
                        Constants.LOCATION_TYPE = 11;
                        if (moduleInfoX.getDoubleTeacher() != null) {
                            if (moduleInfoX.getDoubleTeacher().getIsVip()) {
                                courseBean.setType(11);
                                Intent intent = new Intent(mContext, Teacher2ExamActivity.class);
                                intent.putExtra("data", courseBean);
                                intent.putExtra("type", 11);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");

                        }
                        break;
                    case "EmockExamVideo":
                        Constants.LOCATION_TYPE = 31;
                        Constants.LOCATION_TITLE = "\u4e8c\u6a21\u7ec8\u6781\u5708\u9898\u8bfe";
                        if (moduleInfoX.getEmockExamVideo() != null) {
                            if (moduleInfoX.getEmockExamVideo().getIsVip()) {
                                courseBean.setType(31);
                                Intent intent = new Intent(mContext, VideoListShowActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "BexamCenterVideo":

                        Constants.LOCATION_TYPE = 35;
                        // The title is the course's own name, and the bean goes to
                        // VideoListShowActivity with type 35 and no "type" extra.
                        Constants.LOCATION_TITLE = courseBean.getGnd_name();
                        if (moduleInfoX.getBexamCenterVideo() != null) {
                            if (moduleInfoX.getBexamCenterVideo().getIsVip()) {
                                courseBean.setType(35);
                                Intent intent = new Intent(mContext, VideoListShowActivity.class);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                    case "CompskillVideo":

                        Constants.LOCATION_TYPE = 34;
                        // The title is read from gnd_name before the bean is renamed below.
                        // Constants therefore keeps the original name, while the intent carries
                        // the bean with the fixed literal name.
                        Constants.LOCATION_TITLE = courseBean.getGnd_name();
                        if (moduleInfoX.getCompskillVideo() != null) {
                            if (moduleInfoX.getCompskillVideo().getIsVip()) {
                                courseBean.setType(34);
                                // This changes the courseBean object handed to the listener rather
                                // than a copy, so anything else holding that object sees the new
                                // name.
                                courseBean.setGnd_name("\u673a\u8003\u6280\u5de7\u8bfe");
                                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                intent.putExtra("type", 34);
                                intent.putExtra("data", courseBean);
                                nextActivity(intent, false);
                            } else {
                                SlipDialog.getInstance().doNotVip(mContext);
                            }
                        } else {
                            ToastUtil.centerToast(mContext, "\u6b64\u79d1\u76ee\u6682\u65f6\u6ca1\u6709\u6b64\u5185\u5bb9\uff01");
                        }
                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Records a page view each time the fragment resumes, tagged with the fully qualified
        // class name written as a string. Renaming or moving the class does not update this tag.
        SensersAnalyticsUntil.addPageViewFragment(mContext, "\u5b66\u4e60\u9875", "com.elranix.yikaobaodian.main.bank.BankNewFragment");
        // A global screen name shared through Constants; whichever screen resumed last holds the
        // value.
        Constants.ScreenName = "\u5b66\u4e60\u9875";
        // Reloads the module info from storage under "moduleInfoX" on every resume, so the click
        // handlers' access checks use what was last saved. The handlers treat a null value as
        // missing content.
        moduleInfoX = SPUtils.getInstance().getData(mContext, "moduleInfoX", ModuleInfoXBean.class);
    }
}
