/*
 * Shows a course list in a RecyclerView and sends a tap on a row to the screen for that row's
 * content type. initData takes the presenter and its model from the hosting MainActivity, adapter
 * attaches the list adapter, and listener installs the click handler on it. Every gated type is
 * handled the same way: a missing module entry shows a toast and stops, an entry flagged VIP opens
 * the matching activity, and any other entry shows the non-VIP dialog. Branches that pass data
 * send the model's item at the tapped position, so the model list and the adapter rows must share
 * one index.
 */
package com.elranix.yikaobaodian.main.course;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseFragment;
import com.elranix.yikaobaodian.entity.BankPointBean;
import com.elranix.yikaobaodian.login.QuickLoginActivity;
import com.elranix.yikaobaodian.main.MainActivity;
import com.elranix.yikaobaodian.main.MainModel;
import com.elranix.yikaobaodian.main.MainPresenter;
import com.elranix.yikaobaodian.main.course.adapters.PointAdapter;
import com.elranix.yikaobaodian.main.course.point.ExamPagerActivity;
import com.elranix.yikaobaodian.main.course.point.ExamPointDetailsActivity;
import com.elranix.yikaobaodian.main.course.point.FirstMockActivity;
import com.elranix.yikaobaodian.main.course.point.SprintActivity;
import com.elranix.yikaobaodian.main.course.point.Teacher2ExamActivity;
import com.elranix.yikaobaodian.main.course.point.VideoListShowActivity;
import com.elranix.yikaobaodian.main.course.videoplay.VideoPlayActivity;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {
    /**
     * The generated binding fills this from the rv_basis view, and its unbind sets it back to
     * null.
     */
    @BindView(R.id.rv_basis)
    RecyclerView basis;
    private List<BankPointBean> basisData = new ArrayList<>();
    private List<BankPointBean> strengthenData = new ArrayList<>();
    private List<BankPointBean> promoteData = new ArrayList<>();
    /**
     * Both this and model are set in initData and stay null until it runs; the click handler reads
     * row data through model.getGndData.
     */
    private MainPresenter mPresenter;
    private MainModel model;

    private PointAdapter bAdapter, sAdapter, pAdapter;

    @Override
    protected void listener() {
        bAdapter.setListener(position -> {
            int type = 0;

            // Type 6 is tested before the visitor check, so it opens video playback even for a
            // visitor, while every later type first sends a visitor to the login hint.
            if (type == 6) {
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra("type", type);
                nextActivity(intent, false);
            } else if (loginBean.isVisitor()) {
                // Confirming the hint opens quick login with NEW_TASK and CLEAR_TASK, which
                // empties the current task so Back cannot return here.
                SlipDialog.getInstance().visitorHint(mContext
                        , view -> nextActivity(QuickLoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else if (type == 1) {
                // Each branch checks its module entry for null before calling getIsVip on it;
                // without the return, the next line would throw a NullPointerException.
                if (moduleInfoX.getSpeakPoint() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getSpeakPoint().getIsVip()) {
                    Intent intent = new Intent(mContext, ExamPointDetailsActivity.class);
                    intent.putExtra("type", type);
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            } else if (type == 10) {
                if (moduleInfoX.getYMLJPTest() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getYMLJPTest().getIsVip()) {
                    Intent intent = new Intent(mContext, FirstMockActivity.class);
                    // The cast picks the Serializable overload of putExtra; an element that does
                    // not implement Serializable fails here with a ClassCastException, and a
                    // position past the end of getGndData throws IndexOutOfBoundsException.
                    intent.putExtra("data", (Serializable) model.getGndData().get(position));
                    nextActivity(intent, false);

                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            } else if (type == 4) {
                if (moduleInfoX.getSprintPackage() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getSprintPackage().getIsVip()) {
                    Intent intent = new Intent(mContext, SprintActivity.class);
                    intent.putExtra("data", (Serializable) model.getGndData().get(position));
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            } else if (type == 8) {
                if (moduleInfoX.getBetExam() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getBetExam().getIsVip()) {
                    // This branch and type 0 both open ExamPagerActivity with no extras but check
                    // different entries: BetExam here, SprintPackage for type 0.
                    Intent intent = new Intent(mContext, ExamPagerActivity.class);
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }

            } else if (type == 0) {
                // Type 0 uses the same SprintPackage check as type 4 but opens a different screen.
                if (moduleInfoX.getSprintPackage() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getSprintPackage().getIsVip()) {
                    Intent intent = new Intent(mContext, ExamPagerActivity.class);
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            } else if (type == 2) {
                if (moduleInfoX.getSpeakError() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getSpeakError().getIsVip()) {
                    // Types 2 and 7 open the same video list screen; they differ only in which
                    // entry, SpeakError or Zdaljjk, must exist and be VIP.
                    Intent intent = new Intent(mContext, VideoListShowActivity.class);
                    intent.putExtra("data", (Serializable) model.getGndData().get(position));
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            } else if (type == 7) {
                if (moduleInfoX.getZdaljjk() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getZdaljjk().getIsVip()) {
                    Intent intent = new Intent(mContext, VideoListShowActivity.class);
                    intent.putExtra("data", (Serializable) model.getGndData().get(position));
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            } else if (type == 11) {
                if (moduleInfoX.getDoubleTeacher() == null) {
                    ToastUtil.centerToast(mContext, "此科目暂时没有此内容！");
                    return;
                }
                if (moduleInfoX.getDoubleTeacher().getIsVip()) {
                    Intent intent = new Intent(mContext, Teacher2ExamActivity.class);
                    intent.putExtra("data", (Serializable) model.getGndData().get(position));
                    nextActivity(intent, false);
                } else {
                    SlipDialog.getInstance().doNotVip(mContext);
                }
            }
        });
    }

    @Override
    public int getLayId() {
        return R.layout.fragment_course;
    }

    @Override
    public void initData() {
        // The cast requires MainActivity as the host; any other host throws ClassCastException.
        // This fragment then reads whatever model the activity's presenter holds.
        mPresenter = ((MainActivity) mContext).getmPersenter();
        model = mPresenter.getmModel();
    }

    @Override
    public void adapter() {
        // LinearLayoutManager lays the rows out vertically by default; the layout manager is set
        // before the adapter is attached.
        basis.setLayoutManager(new LinearLayoutManager(mContext));
        basis.setAdapter(bAdapter);
    }

}
