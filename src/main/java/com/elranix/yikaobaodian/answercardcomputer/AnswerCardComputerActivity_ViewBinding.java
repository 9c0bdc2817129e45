/*
 * Connects AnswerCardComputerActivity's view fields to the views of an inflated layout and later
 * releases them. The one-argument constructor uses the activity window's decor view as the root.
 * The two-argument constructor finds each ID under the given root, checks its type and stores it
 * in the matching field of the target. unbind drops the target reference first and then nulls
 * every field it set, and a second call throws instead of running again.
 */
package com.elranix.yikaobaodian.answercardcomputer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.views.ControlViewpager;

public class AnswerCardComputerActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. A null value is what marks the bindings as already
     * cleared.
     */
    private AnswerCardComputerActivity target;

    /**
     * The root is the window's decor view, so the activity's content view must already be set or
     * the required lookups below fail.
     */
    public AnswerCardComputerActivity_ViewBinding(AnswerCardComputerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing ID or a view of another type makes the call throw, and
     * the message quotes the field description passed in.
     */
    public AnswerCardComputerActivity_ViewBinding(AnswerCardComputerActivity target, View source) {
        this.target = target;

        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.pbCurrent = Utils.findRequiredViewAsType(source, R.id.pb_current, "field 'pbCurrent'", ProgressBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        // Bound as the custom ControlViewpager class, so the layout must declare that class at
        // vp_pager.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mPager'", ControlViewpager.class);
        target.tvCountAnswer = Utils.findRequiredViewAsType(source, R.id.tv_count_answer, "field 'tvCountAnswer'", TextView.class);
        target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.llPagerDetail = Utils.findRequiredViewAsType(source, R.id.ll_pager_detail, "field 'llPagerDetail'", LinearLayout.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        target.tvTimeAllAnswer = Utils.findRequiredViewAsType(source, R.id.tv_time_all_answer, "field 'tvTimeAllAnswer'", TextView.class);
        target.clTest = Utils.findRequiredViewAsType(source, R.id.cl_test, "field 'clTest'", ConstraintLayout.class);
        target.rvAnswerCard = Utils.findRequiredViewAsType(source, R.id.rv_answer_card, "field 'rvAnswerCard'", RecyclerView.class);
        target.llAnswerSheet = Utils.findRequiredViewAsType(source, R.id.ll_answer_sheet, "field 'llAnswerSheet'", LinearLayout.class);
        target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.llAnswerNo = Utils.findRequiredViewAsType(source, R.id.ll_answer_no, "field 'llAnswerNo'", LinearLayout.class);
        target.llAnswerAlready = Utils.findRequiredViewAsType(source, R.id.ll_answer_already, "field 'llAnswerAlready'", LinearLayout.class);
        // The ID ll_answer_score is cast to ConstraintLayout to match the field's declared type,
        // so the layout must use a ConstraintLayout there.
        target.llAnswerScore = Utils.findRequiredViewAsType(source, R.id.ll_answer_score, "field 'llAnswerScore'", ConstraintLayout.class);
        target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
        target.tvTimeUse = Utils.findRequiredViewAsType(source, R.id.tv_time_use, "field 'tvTimeUse'", TextView.class);
        target.tvTimeSurplus = Utils.findRequiredViewAsType(source, R.id.tv_time_surplus, "field 'tvTimeSurplus'", TextView.class);
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl1'", ConstraintLayout.class);
        target.rvAnswerState = Utils.findRequiredViewAsType(source, R.id.rv_answer_state, "field 'rvAnswerState'", RecyclerView.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvSeeTest = Utils.findRequiredViewAsType(source, R.id.tv_see_test, "field 'tvSeeTest'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        target.llSeeTest = Utils.findRequiredViewAsType(source, R.id.ll_see_test, "field 'llSeeTest'", LinearLayout.class);
        // Only view fields appear here. mPresenter is not bound and is left for the activity to
        // set.
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Takes a local copy so the shared reference can be cleared before the fields are reset.
        AnswerCardComputerActivity target = this.target;
        // Guards against a second unbind. After the first call target is null, so a repeat fails
        // at once and does not touch an activity it no longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means this object no longer holds the activity while its
        // fields are being nulled.
        this.target = null;

        // Setting each field to null releases the views. Any later activity code that reads these
        // fields gets null, so it must not run after unbind.
        target.tvBack = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.pbCurrent = null;
        target.tvTime = null;
        target.tvCard = null;
        target.mPager = null;
        target.tvCountAnswer = null;
        target.tvCountAll = null;
        target.tvSubmit = null;
        target.tvUp = null;
        target.tvNext = null;
        target.llPagerDetail = null;
        target.llCollection = null;
        target.ivCollection = null;
        target.tvTimeAllAnswer = null;
        target.clTest = null;
        target.rvAnswerCard = null;
        target.llAnswerSheet = null;
        target.ivBack2 = null;
        target.tvTitle2 = null;
        target.llAnswerNo = null;
        target.llAnswerAlready = null;
        target.llAnswerScore = null;
        target.tvTimeAll = null;
        target.tvTimeUse = null;
        target.tvTimeSurplus = null;
        target.cl1 = null;
        target.rvAnswerState = null;
        target.tvExit = null;
        target.tvSeeTest = null;
        target.tvVideo = null;
        target.llExit = null;
        target.llSeeTest = null;
        // This list mirrors the lookups in the constructor. A field that is added to or removed
        // from the activity must change in both places, or it stays bound after unbind.
        target.llVideo = null;
    }
}
