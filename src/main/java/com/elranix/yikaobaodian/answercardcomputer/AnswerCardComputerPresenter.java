/*
 * Runs a timed mock computer exam: it loads the paper from the network into the model, builds one
 * pager per question in the activity's ViewPager, counts elapsed time, posts the answers and then
 * shows per-part scores with a review mode. Moves come from the previous and next buttons, taps on
 * the answer-card grid, swipes and a delayed handler. Button and card moves are checked in
 * showNext or showUp before paging, while swipes are checked in onPageScrolled and onPageSelected
 * after the pager has already moved. The checks keep the user inside the current part until every
 * question of its type has an answer, and refuse moves back into an earlier part. index, indexOld,
 * isLeft, isCan, lastValue and the per-type answer lists are shared by all these paths, and
 * whether mAdapterResult holds any item separates the exam from review, where the checks are
 * skipped.
 */
package com.elranix.yikaobaodian.answercardcomputer;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercardcomputer.adapter.AnswerSheetAdapter;
import com.elranix.yikaobaodian.answercardcomputer.adapter.ResultAdapter;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.base.VpAdapter;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ComputerBean;
import com.elranix.yikaobaodian.entity.ComputerResultBean;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.main.course.computertest.ComputerTestActivity;
import com.elranix.yikaobaodian.main.course.point.VideoListShowActivity;
import com.elranix.yikaobaodian.network.api.AnsApi;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.AnsReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.utils.Constants;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SPUtils;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.views.SlipDialog;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for AnswerCardComputerActivity; every view it changes is a field of that activity,
 * reached through mContext.
 */
public class AnswerCardComputerPresenter extends BasePresenter {

    /**
     * The activity passed to the constructor, cast to its concrete type so its view fields can be
     * used directly.
     */
    private AnswerCardComputerActivity mContext;
    /**
     * Holds the question list, the per-type sublists the part checks compare against, the score
     * results and the exam time figures.
     */
    public AnswerComputerModel mModel;
    /**
     * One AnswerPager per question, in the order of mModel.getData(), so a pager position equals a
     * question index.
     */
    private List<BasePager> basePagers;
    private VpAdapter adapter;
    /**
     * Question index before the latest move; each path that changes index saves the old value here
     * first.
     */
    private int indexOld = 0;
    /**
     * Position in mModel.getData() of the question on screen. Most button and card paths set it
     * before setCurrentItem, and onPageSelected sets it again, so the two agree once the page
     * settles; during a drag onPageScrolled still reads it as the question the drag began from.
     */
    private int index = 0;
    private int selectType = 1;
    private AnswerSheetAdapter mAdapterAnswer;
    private ResultAdapter mAdapterResult;

    /**
     * Columns in the answer-card grid. The last question of each style group is widened to fill
     * its row, so every group starts on a fresh row.
     */
    private static final int SPAN_COUNT = 5;
    /**
     * Key is the position of the last question in a style group, value is the number of grid cells
     * used so far beyond one per question. Example with groups of 7 and 3 questions: position 6
     * gets span 4 and stores 3 (10 cells for 7 items), position 9 gets span 3 and stores 5 (15
     * cells for 10 items).
     */
    private SparseIntArray groupSpanSizeOffset = new SparseIntArray();
    /**
     * positionOffsetPixels from the previous onPageScrolled call; a new value at or below it means
     * the drag is moving back toward the earlier page. Starts at -1, so the first scroll with a
     * nonzero offset counts as forward.
     */
    private int lastValue = -1;
    private boolean isClick = false;//是否是点击了答题卡查看某道题的方式
    private boolean isLeft = true;//vp是左滑还是右
    /**
     * Read only in onPageScrolled, where true lets a backward drag at a part boundary raise the
     * dialog that sends the pager forward again. During the exam onPageSelected sets it true after
     * a backward selection and false on a forward selection whose previous question is A3TEST;
     * doResult also changes it.
     */
    private boolean isCan = false;//是否能让viewpager滚动

    /**
     * Seconds counted by the usingTime interval, one per tick; saveAnswer sends it as the spend
     * time of every answer record.
     */
    private int elapsedSeconds = 0;
    /**
     * Total whole minutes elapsed, written on each tick and not reduced modulo 60; submitAnswer
     * hands it to the model as time used.
     */
    private int minutes;//方便每次答卷更新用时
    /**
     * Subscription to the one-second interval started by usingTime; closeTime disposes it, which
     * stops the clock.
     */
    private Disposable disposable;

    /**
     * Start (x1, y1) and end (x2, y2) of the last press seen by isOnTouchEvent.
     */
    private float x1 = 0;
    private float x2 = 0;
    private float y1 = 0;
    private float y2 = 0;
    /**
     * 交卷比较的题型列表
     */
    private List<String> mListATEST = new ArrayList<>();
    /**
     * Each list holds the non-empty answers of one question type and is refilled while dragging
     * forward and by showNext. Only its size is compared with the model's list for that type to tell whether the
     * part is finished.
     */
    private List<String> mListXTEST = new ArrayList<>();
    /**
     * Answers of A3TEST questions whose styleID is not 5, compared in size with
     * mModel.getDataA3TEST().
     */
    private List<String> mListA3TEST = new ArrayList<>();
    /**
     * Answers of A3TEST questions with styleID 5, kept apart so that group is judged complete
     * against mModel.getDataA3TEST_SINGEL() on its own.
     */
    private List<String> mListA3TEST_SINGEL = new ArrayList<>();
    private List<String> mListBTEST = new ArrayList<>();
    private List<String> mListJDTEST = new ArrayList<>();
    private List<String> mListPDTEST = new ArrayList<>();
    private List<String> mListTKTEST = new ArrayList<>();
    private List<String> mListA3TEST1 = new ArrayList<>();
    private List<String> mListA3TEST_SINGEL1 = new ArrayList<>();

    /**
     * The context must be an AnswerCardComputerActivity; any other activity fails the cast here.
     * The model is built from the same context.
     */
    public AnswerCardComputerPresenter(Activity context) {
        super(context);
        mContext = (AnswerCardComputerActivity) context;
        mModel = new AnswerComputerModel(context);
    }
    /**
     * Fling detector created in setOnListener and null before it; among its callbacks only onFling
     * acts.
     */
    public GestureDetector mDetector;


    /**
     * Remembers where a finger went down and, when it lifts, reports the main direction of the
     * move in a toast. Vertical moves are tested before horizontal ones, with 50 pixels as the
     * threshold for each.
     */
    public boolean isOnTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //当手指按下的时候
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //当手指离开的时候
            x2 = event.getX();
            y2 = event.getY();
            // Example: down at (100, 300), up at (20, 240): y1 - y2 is 60, so the toast reports an
            // upward move even though the horizontal move of 80 is larger.
            if (y1 - y2 > 50) {
                Toast.makeText(mContext, "向上滑", Toast.LENGTH_SHORT).show();
            } else if (y2 - y1 > 50) {
                Toast.makeText(mContext, "向下滑", Toast.LENGTH_SHORT).show();
            } else if (x1 - x2 > 50) {
                Toast.makeText(mContext, "向左滑", Toast.LENGTH_SHORT).show();
            } else if (x2 - x1 > 50) {
                Toast.makeText(mContext, "向右滑", Toast.LENGTH_SHORT).show();
            }
        }
        // Returns true for every event, whether or not it was a down or an up.
        return true;
    }

    /**
     * Builds the two lists below the pager: the answer-card grid, whose rows break at each change
     * of question style, and the score list shown after submission. Must run before setAdapter and
     * setOnListener, which use both adapters.
     */
    public void initData() {
        //底部答题卡走这里
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            // Called per grid position. A question followed by one of the same style takes one
            // cell; the last of a style group takes whatever cells remain in its row.
            @Override
            public int getSpanSize(int position) {
                String style = mModel.getData().get(position).getStyle();
                String nextStyle = null;
                if (position + 1 < mModel.getData().size()) {
                    nextStyle = mModel.getData().get(position + 1).getStyle();
                }
                int span;
                //条目对应的下一条数据的类型是否和当下条目相同就相同返回1
                if (TextUtils.equals(style, nextStyle)) {
                    // Same style as the next question gives a single cell. The last question has
                    // no next style, so unless its own style is null it ends a group.
                    span = 1;
                } else {
                    // Looks up whether this group end was measured before; a stored key means this
                    // position is being measured again.
                    int indexOfKey = groupSpanSizeOffset.indexOfKey(position);
                    //组的个数
                    int size = groupSpanSizeOffset.size();
                    int spanOld = 0;
                    // spanOld is the offset carried in from earlier groups: for a known key, the
                    // value stored for the group before it (0 for the first group); for a new key,
                    // the value of the last stored group, so new group ends must first be met in
                    // ascending position order.
                    if (size > 0) {
                        if (indexOfKey >= 0) {
                            if (indexOfKey != 0) {
                                spanOld = groupSpanSizeOffset.valueAt(indexOfKey - 1);
                            }
                        } else {
                            spanOld = groupSpanSizeOffset.valueAt(size - 1);
                        }
                    }
                    // (position + spanOld) % 5 is the column this question lands in and the rest
                    // of the row becomes its span. Example: position 9 with spanOld 3 sits in
                    // column 2 and gets span 3.
                    span = (position + spanOld) % SPAN_COUNT;
                    span = SPAN_COUNT - span;
                    //添加的时候添加组，以key为条目的序号，value是当前的偏移量
                    if (indexOfKey < 0) {
                        // Only the first measure of a group end stores its offset: the cells
                        // already used beyond one per item, plus the extra span - 1 cells this
                        // question takes.
                        groupSpanSizeOffset.put(position, span + spanOld - 1);
                    }
                }

                return span;
            }
        };
        GridLayoutManager manager = new GridLayoutManager(mContext, SPAN_COUNT);
        manager.setSpanSizeLookup(spanSizeLookup);
        mContext.rvAnswerCard.setLayoutManager(manager);
        // Mode 0 and the current index; the tvCard handler switches the mode to 1 once results
        // exist.
        mAdapterAnswer = new AnswerSheetAdapter(mModel.getData(), 0, index);
        mContext.rvAnswerCard.setAdapter(mAdapterAnswer);
        //底部得分情况走这里
        mAdapterResult = new ResultAdapter(new LinearLayoutHelper(), mModel.getDataResult().size(), mModel.getDataResult());
        // mAdapterResult starts from the model's current result list; once showAnswerResult gives
        // it items, getItemCount() > 0 is what every handler treats as review mode.
        mContext.rvAnswerState.setLayoutManager(new LinearLayoutManager(mContext));
        mContext.rvAnswerState.setAdapter(mAdapterResult);
        mContext.rvAnswerState.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the exam pagers from the loaded questions and shows the question at index. The
     * progress bar maximum is the last zero-based question index. chapterTest calls this only
     * after the model is filled and checked non-empty.
     */
    @Override
    public void setAdapter() {
        //测试题
        mContext.pbCurrent.setMax(mModel.getData().size() - 1);
        // A new list on each call, so pagers from an earlier build are dropped.
        basePagers = new ArrayList<>();
        basePagers.clear();
        for (int i = 0; i < mModel.getData().size(); i++) {
            CardDataBean pager = mModel.getData().get(i);
            // Question number is i + 1 for display; the two flags are the reverse of the pair
            // updatePageAdapter passes for review.
            AnswerPager answerPager = new AnswerPager(mContext, i + 1, pager, false, true);
            basePagers.add(answerPager);
            // Video button on an exam page: a confirmation dialog comes first, and its confirm
            // button calls gotoVideo(1).
            answerPager.setListener(position -> {
                String mTitle = "温馨提示";
                String mHint = "您确定要前往视频解析吗？";
                String mHint2 = "前往后不会为您保留答题记录";
                SlipDialog.getInstance().btn2Hint4(mContext, mTitle, mHint, mHint2, "确定", "取消",
                        view -> {
                            gotoVideo(1);
                        }, view -> {
                        });
            });
        }
        adapter = new VpAdapter(basePagers);
        mContext.mPager.setAdapter(adapter);
        // Opens on the question at index.
        mContext.mPager.setCurrentItem(index);
        // Refreshes the answer card with the model list in mode 0 and the current index.
        mAdapterAnswer.setNewData(mModel.getData(), 0, index);
    }

    /**
     * Back handling in three levels: an open answer sheet closes back to the questions; in review
     * mode the first back shows the score panel and the next one exits; during the exam a
     * confirmation dialog comes before exiting.
     */
    public void back() {
        if (mContext.llAnswerSheet.getVisibility() == View.VISIBLE) {
            mContext.clTest.setVisibility(View.VISIBLE);
            mContext.llAnswerSheet.setVisibility(View.GONE);
        } else {
            // Results exist, so the paper has been submitted.
            if (mAdapterResult.getItemCount() > 0) {
                if (mContext.llAnswerScore.getVisibility() == View.GONE) {
                    mContext.llAnswerScore.setVisibility(View.VISIBLE);
                    mContext.llAnswerSheet.setVisibility(View.GONE);
                    mContext.clTest.setVisibility(View.GONE);
                    mContext.llAnswerAlready.setVisibility(View.VISIBLE);
                    mContext.llAnswerNo.setVisibility(View.GONE);
                } else {
                    exitComputerAnswer();
                }
            } else {
                String mTitle = "温馨提示";
                String mHint = "您确定要退出考试吗？";
                String mHint2 = "退出考试不会为您保留答题记录";
                SlipDialog.getInstance().btn2Hint4(mContext, mTitle, mHint, mHint2, "退出", "取消",
                        view -> {
                            exitComputerAnswer();
                        }, view -> {
                        });
            }
        }
    }

    @Override
    public void setOnListener() {
        //上一题
        mContext.tvUp.setOnClickListener(v -> {
            // Previous question. In review mode the pager moves straight back; during the exam
            // showUp(1, 1) decides, and its second argument is ignored for type 1.
            selectType = 0;
            if (index > 0) {
                if (mAdapterResult.getItemCount() > 0) {
                    // Marks the move as backward so onPageSelected skips its forward part check.
                    isLeft = false;
                    mContext.mPager.setCurrentItem(index - 1);
                } else {
                    showUp(1, 1);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //下一题
        mContext.tvNext.setOnClickListener(v -> {
            // Next question. Nothing moves past the last question; a dialog says so instead.
            selectType = 0;
            if (index < mModel.getData().size() - 1) {
                if (mAdapterResult.getItemCount() > 0) {
                    // Review mode skips the part check; type 1 ignores the index argument and adds
                    // one to index itself.
                    showNextJump(1, index);
                } else {
                    // Exam mode: showNext checks whether the current part may be left before
                    // moving.
                    showNext(1, 0);
                }
            } else {
                SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "已经是最后一题了", "确定", view -> {
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //答题卡
        mAdapterAnswer.setListener((view, position) -> {
            // Tap on an answer-card cell at position.
            selectType = 0;
            isClick = true;
            // Review mode jumps to any question directly and closes the sheet.
            if (mAdapterResult.getItemCount() > 0) {
                indexOld = index;
                index = position;
                mContext.clTest.setVisibility(View.VISIBLE);
                mContext.llAnswerSheet.setVisibility(View.GONE);
                mContext.mPager.setCurrentItem(index);
            } else {
                // Exam mode: earlier targets go through showUp and later ones through showNext,
                // both with type 2; tapping the current question just closes the sheet.
                if (position < index) {
                    //根据传过来的type，区分是点击的还是滑动的
                    showUp(2, position);
                } else if (position > index) {
                    showNext(2, position);
                } else {
                    indexOld = index;
                    index = position;
                    mContext.clTest.setVisibility(View.VISIBLE);
                    mContext.llAnswerSheet.setVisibility(View.GONE);
                    mContext.mPager.setCurrentItem(index);
                }
            }
        });
        //答题卡
        mContext.tvCard.setOnClickListener(v -> {
            // Shows llAnswerAlready with mode 1 in review mode, or llAnswerNo with mode 0 during
            // the exam, then swaps the question area for the sheet and rebinds every cell.
            if (mAdapterResult.getItemCount() > 0) {
                mContext.llAnswerAlready.setVisibility(View.VISIBLE);
                mContext.llAnswerNo.setVisibility(View.GONE);
                mAdapterAnswer.setNewData(1, index);
            } else {
                mContext.llAnswerAlready.setVisibility(View.GONE);
                mContext.llAnswerNo.setVisibility(View.VISIBLE);
                mAdapterAnswer.setNewData(0, index);
            }
            mContext.clTest.setVisibility(View.GONE);
            mContext.llAnswerSheet.setVisibility(View.VISIBLE);
            mAdapterAnswer.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //从答题卡返回答题页面
        mContext.ivBack2.setOnClickListener(v -> {
            // Back arrow on the sheet only swaps the sheet for the question area; index is
            // unchanged.
            mContext.clTest.setVisibility(View.VISIBLE);
            mContext.llAnswerSheet.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //ViewPager滑动监听
        mContext.mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Question after the one the drag began from; index still holds that starting
                // question until onPageSelected runs.
                int indexNext = index + 1;
                // An offset of exactly 0 means the pager rests on a page, so direction is not
                // judged.
                if (positionOffset != 0) {
                    //判断条件1《如果是滑动，就会有滑动后的偏移量，没有就是点击，等于0》
                    if (lastValue >= positionOffsetPixels) {
                        // Offset not larger than on the last call: the drag is moving back toward
                        // the earlier page.
                        isLeft = false;
                        //判断条件2《如果是滑动，就会有滑动后的偏移量，没有就是点击，等于0》
                        if ((positionOffsetPixels == 0 || lastValue == 0) && (mModel.getData().get(index).getType().equalsIgnoreCase("A3TEST") || !mModel.getData().get(index).getType().equalsIgnoreCase(mModel.getData().get(indexNext).getType()))) {
                            // When isCan is set, the dialog's button sends the pager forward to
                            // indexNext again.
                            if (isCan) {
                                SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "不能返回前面部分查看试题或修改答案哦", "确定", view -> {
                                    mContext.mPager.setCurrentItem(indexNext);
                                });
                            }
                        }
                    } else {
                        // Forward drag. During the exam the answered list of the current
                        // question's type is rebuilt now, so onPageSelected compares fresh counts
                        // when the new page is selected.
                        isLeft = true;
                        //没有做的题，没有得分情况。
                        if (mAdapterResult.getItemCount() <= 0) {
                            //统计当前题型已作答的题目
                            if (mModel.getData().get(index).getType().equalsIgnoreCase("ATEST")) {
                                mListATEST.clear();
                                for (CardDataBean cardListBean1 : mModel.getDataATEST()) {
                                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                        mListATEST.add(cardListBean1.getUserAnswer());
                                    }
                                }
                            } else if (mModel.getData().get(index).getType().equalsIgnoreCase("XTEST")) {
                                mListXTEST.clear();
                                for (CardDataBean cardListBean1 : mModel.getDataXTEST()) {
                                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                        mListXTEST.add(cardListBean1.getUserAnswer());
                                    }
                                }
                            } else if (mModel.getData().get(index).getType().equalsIgnoreCase("A3TEST")) {
                                // A3TEST questions with styleID 5 have their own list; all other
                                // A3TEST questions share mListA3TEST.
                                if (mModel.getData().get(index).getStyleID() == 5) {
                                    mListA3TEST_SINGEL.clear();
                                    for (CardDataBean cardListBean1 : mModel.getDataA3TEST_SINGEL()) {
                                        if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                            mListA3TEST_SINGEL.add(cardListBean1.getUserAnswer());
                                        }
                                    }
                                } else {
                                    mListA3TEST.clear();
                                    for (CardDataBean cardListBean1 : mModel.getDataA3TEST()) {
                                        if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                            mListA3TEST.add(cardListBean1.getUserAnswer());
                                        }
                                    }
                                }
                            } else if (mModel.getData().get(index).getType().equalsIgnoreCase("BTEST")) {
                                mListBTEST.clear();
                                for (CardDataBean cardListBean1 : mModel.getDataBTEST()) {
                                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                        mListBTEST.add(cardListBean1.getUserAnswer());
                                    }
                                }
                            } else if (mModel.getData().get(index).getType().equalsIgnoreCase("JDTEST")) {
                                mListJDTEST.clear();
                                for (CardDataBean cardListBean1 : mModel.getDataJDTEST()) {
                                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                        mListJDTEST.add(cardListBean1.getUserAnswer());
                                    }
                                }
                            } else if (mModel.getData().get(index).getType().equalsIgnoreCase("PDTEST")) {
                                mListPDTEST.clear();
                                for (CardDataBean cardListBean1 : mModel.getDataPDTEST()) {
                                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                        mListPDTEST.add(cardListBean1.getUserAnswer());
                                    }
                                }
                            } else if (mModel.getData().get(index).getType().equalsIgnoreCase("TKTEST")) {
                                mListTKTEST.clear();
                                for (CardDataBean cardListBean1 : mModel.getDataTKTEST()) {
                                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                                        mListTKTEST.add(cardListBean1.getUserAnswer());
                                    }
                                }
                            }
                        }
                    }
                }
                // Remembered for the next call's direction test, also when the offset was 0.
                lastValue = positionOffsetPixels;
                // Greys the previous button while page 0 is at the left edge and the next button
                // while the last page is there, otherwise shows both in the primary colour.
                if (position == 0) {
                    mContext.tvUp.setTextColor(mContext.getResources().getColor(R.color.color_999));
                    mContext.tvUp.setBackgroundResource(R.drawable.shape_grey_50dp);
                } else {
                    mContext.tvUp.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mContext.tvUp.setBackgroundResource(R.drawable.shape_blue_main_50dp);
                }
                if (position == mModel.getData().size() - 1) {
                    mContext.tvNext.setTextColor(mContext.getResources().getColor(R.color.color_999));
                    mContext.tvNext.setBackgroundResource(R.drawable.shape_grey_50dp);
                } else {
                    mContext.tvNext.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    mContext.tvNext.setBackgroundResource(R.drawable.shape_blue_main_50dp);
                }
            }

            // A new page has settled. index follows it, the favourite icon and the pager's data
            // switch to that question, and during the exam a forward move is checked against the
            // part just left.
            @Override
            public void onPageSelected(int position) {
                indexOld = index;
                index = position;
                collectionNoteIcon(index);
                CardDataBean listBean = mModel.getData().get(index);
                mContext.mPager.setData(listBean);
                int indexPer = index - 1;
                int indexNext = index + 1;
                // Checks run only during the exam; review mode moves freely.
                if (mAdapterResult.getItemCount() <= 0) {
                    // Forward move, from a drag or from showNextJump(1, ...), which sets isLeft
                    // before paging.
                    if (isLeft) {
                        Log.e("onPageScrolled", "--->左划--下一页");
                        //没有做的题，没有得分情况。
                        if (index > 1 && index < mModel.getData().size()) {
                            // Only pages from the third on are checked; indexPer is the question
                            // just left. When its type differs from the new page's type, that part
                            // must be complete: an answered list shorter than the model's list for
                            // the type shows a dialog that returns to indexPer, a full one calls
                            // showNextJump(3, ...) for the new part's explanation.
                            if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("ATEST")) {
                                //当前题型是否已经做完。否就告诉用户不能跳转
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("ATEST")) {
                                    if (mListATEST.size() < mModel.getDataATEST().size()) {
                                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                            mContext.mPager.setCurrentItem(indexPer);
                                        });
                                    } else {
                                        showNextJump(3, position);
                                    }
                                }
                            } else if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("XTEST")) {
                                //当前题型是否已经做完。否就告诉用户不能跳转
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("XTEST")) {
                                    if (mListXTEST.size() < mModel.getDataXTEST().size()) {
                                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                            mContext.mPager.setCurrentItem(indexPer);
                                        });
                                    } else {
                                        showNextJump(3, position);
                                    }
                                }
                            } else if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("A3TEST")) {
                                // A forward move off an A3TEST question disarms the backward-drag
                                // dialog in onPageScrolled.
                                isCan = false;
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("A3TEST")) {
                                    // Leaving A3TEST altogether: the group to compare is chosen by
                                    // the styleID of the question just left.
                                    if (mModel.getData().get(indexPer).getStyleID() == 5) {
                                        if (mListA3TEST_SINGEL.size() < mModel.getDataA3TEST_SINGEL().size()) {
                                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                                mContext.mPager.setCurrentItem(indexPer);
                                            });
                                        } else {
                                            showNextJump(3, position);
                                        }
                                    } else {
                                        if (mListA3TEST.size() < mModel.getDataA3TEST().size()) {
                                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                                mContext.mPager.setCurrentItem(indexPer);
                                            });
                                        } else {
                                            showNextJump(3, position);
                                        }
                                    }
                                } else {
                                    // Still inside A3TEST but in another styleID group: only the
                                    // question just left must have an answer.
                                    if (mModel.getData().get(indexPer).getStyleID() != mModel.getData().get(index).getStyleID()) {
                                        if (TextUtils.isEmpty(mModel.getData().get(index - 1).getUserAnswer())) {
                                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                                mContext.mPager.setCurrentItem(indexPer);
                                            });
                                        } else {
                                            showNextJump(3, position);
                                        }

                                    } else {
                                        // Same A3TEST group: each question must be answered before
                                        // the next, so an empty answer on the question just left
                                        // sends the pager back to it.
                                        if (TextUtils.isEmpty(mModel.getData().get(index - 1).getUserAnswer())) {
                                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "您尚未答题，不能跳转下一题哦", "确定", view -> {
                                                mContext.mPager.setCurrentItem(indexPer);
                                                //必须又从最前面滑到最左面的一题，ViewPager才会加载上
                                                lastValue = 0;
                                            });
                                        } else {
                                            showNextJump(3, position);
                                        }
                                    }
                                }
                            } else if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("BTEST")) {
                                //当前题型是否已经做完。否就告诉用户不能跳转
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("BTEST")) {
                                    if (mListBTEST.size() < mModel.getDataBTEST().size()) {
                                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                            mContext.mPager.setCurrentItem(indexPer);
                                        });
                                    } else {
                                        showNextJump(3, position);
                                    }
                                }
                            } else if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("JDTEST")) {
                                //当前题型是否已经做完。否就告诉用户不能跳转
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("JDTEST")) {
                                    if (mListJDTEST.size() < mModel.getDataJDTEST().size()) {
                                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                            mContext.mPager.setCurrentItem(indexPer);
                                        });
                                    } else {
                                        showNextJump(3, position);
                                    }
                                }

                            } else if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("PDTEST")) {
                                //当前题型是否已经做完。否就告诉用户不能跳转
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("PDTEST")) {
                                    if (mListPDTEST.size() < mModel.getDataPDTEST().size()) {
                                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                            mContext.mPager.setCurrentItem(indexPer);
                                        });
                                    } else {
                                        showNextJump(3, position);
                                    }
                                }

                            } else if (mModel.getData().get(indexPer).getType().equalsIgnoreCase("TKTEST")) {
                                //当前题型是否已经做完。否就告诉用户不能跳转
                                if (!mModel.getData().get(index).getType().equalsIgnoreCase("TKTEST")) {
                                    if (mListTKTEST.size() < mModel.getDataTKTEST().size()) {
                                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {
                                            mContext.mPager.setCurrentItem(indexPer);
                                        });
                                    } else {
                                        showNextJump(3, position);
                                    }
                                }

                            }
                        }

                    } else {
                        // A backward selection during the exam arms isCan, so a following backward
                        // drag to a part boundary raises the push-forward dialog.
                        isCan = true;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //交卷
        mContext.tvSubmit.setOnClickListener(v -> {
            // Submission goes through submitDialog, which confirms and lists unanswered questions
            // first.
            submitDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //查看试题
        mContext.llSeeTest.setOnClickListener(v -> {
            // View the paper after submission: the favourite icon and the pages are reset to
            // question 0 with the review pager build.
            collectionNoteIcon(0);
            updatePageAdapter(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //视频讲解
        mContext.llVideo.setOnClickListener(v -> {
            // Opens the video list with state 0, with no confirmation here.
            gotoVideo(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //退出考试
        mContext.llExit.setOnClickListener(v -> {
            // Leaves the screen without a confirmation dialog.
            exitComputerAnswer();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //收藏
        mContext.llCollection.setOnClickListener(v -> {
            // Toggles the favourite of the question on screen: isFav 0 adds it, any other value
            // removes it.
            if (mModel.getData().get(index).getIsFav() == 0) {
                addUserFav();
            } else {
                deleteUserFav();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //提示题型规则
        mContext.ivRight.setOnClickListener(v -> {
            // Shows the rule text of the current question's type.
            SensersAnalyticsUntil.addButton(v, "题型规则");
            SlipDialog.getInstance().testStyleExplain(mContext, mModel.getData().get(index).getTestExplain(), view -> {

            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only onFling reports anything; the other callbacks return false or do nothing.
        mDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // x and y start as the absolute position of e2 and become the e1-to-e2 distance
                // when e1 is present.
                float x = 0;
                float y = 0;
                Log.i("拦截事件", "GestureDetector滑动");
                x = e2.getX();
                y = e2.getY();
                if (e1 != null) {
                    x = e2.getX() - e1.getX();
                    y = e2.getY() - e1.getY();
                }
                // A fling counts horizontally past a quarter of Constants.WIDTH and vertically
                // past a fifth of Constants.HEIGHT. Example: a WIDTH of 1080 gives 270, so a
                // leftward move of 300 calls doResult(LEFT).
                float x_min = Constants.WIDTH / 4;//屏幕宽度的1/4
                float y_min = Constants.HEIGHT / 5;//屏幕高度的1/5

                if (x > x_min || x < -x_min) {
                    if (x > 0) {
                        doResult(RIGHT);
                    } else if (x <= 0) {
                        doResult(LEFT);
                    }

                }

                // Checked independently of the horizontal test, so a diagonal fling past both
                // limits calls doResult twice.
                if (y > y_min || y < -y_min) {
                    if (y > 0) {
                        doResult(DOWN);
                    } else if (y <= 0) {
                        doResult(UP);
                    }

                }
                // Reports the fling as consumed in every case.
                return true;
            }
        });

    }
    /**
     * Direction codes for doResult. UP and DOWN match no case there, so vertical flings change
     * nothing.
     */
    public static final int RIGHT = 0;
    public static final int LEFT = 1;
    public static final int UP=2;
    public static final int DOWN=3;

    /**
     * 可能能使用到的手势处理
     *
     * @param direction 滑动方向
     */
    public void doResult(int direction) {
        // Sets isCan from a fling: a right fling on an A3TEST question, or a left fling on an
        // unanswered A3TEST question, shows a dialog that clears isCan when confirmed; any other
        // right or left fling sets it true.
        switch (direction) {
            case RIGHT:

                String type = mModel.getData().get(index).getType();
                if (type.equalsIgnoreCase("A3TEST")) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "不能返回前面部分查看试题或修改答案哦", "确定", view -> {
                        isCan = false;
                    });
                } else {
                    isCan = true;
                }

                break;
            case LEFT:
                if (mModel.getData().get(index).getType().equalsIgnoreCase("A3TEST") && (TextUtils.isEmpty(mModel.getData().get(index).getUserAnswer()))) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "您尚未答题，不能跳转", "确定", view -> {
                        isCan = false;
                    });
                }else {
                    isCan = true;
                }

                break;
        }
    }
    /**
     * Returns to ComputerTestActivity; FLAG_ACTIVITY_CLEAR_TOP finishes the activities above it
     * when it is already in the task. No finish call on this screen is made here.
     */
    private void exitComputerAnswer() {
        Intent intent = new Intent(mContext, ComputerTestActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    /**
     * Forward move for the next button (type 1, target index + 1) or an answer-card tap (type 2,
     * target positioned). The answered list of the current type is rebuilt first; if the target
     * lies in another type, the move goes ahead through showNextJump only when that list is as
     * long as the model's list for the type, otherwise a dialog appears and nothing moves.
     */
    private void showNext(int type, int positioned) {
        //从当前题型跳转到下一题型
        int position = type == 1 ? index + 1 : positioned;
        // Each branch points this at the shared field for its type, so onPageSelected later sees
        // the same counts.
        List<String> mList = new ArrayList<>();
        if (mModel.getData().get(index).getType().equalsIgnoreCase("ATEST")) {
            mList = mListATEST;
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataATEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            // Target still an ATEST question: fall through to the jump at the end without a check.
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("ATEST")) {
                if (mList.size() < mModel.getDataATEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    showNextJump(type, positioned);
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("XTEST")) {
            mList = mListXTEST;
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataXTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("XTEST")) {
                if (mList.size() < mModel.getDataXTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    showNextJump(type, positioned);
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("A3TEST")) {
            if (mModel.getData().get(index).getStyleID() == 5) {
                mList = mListA3TEST_SINGEL;
                mList.clear();
                for (CardDataBean cardListBean1 : mModel.getDataA3TEST_SINGEL()) {
                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                        mList.add(cardListBean1.getUserAnswer());
                    }
                }
            } else {
                mList = mListA3TEST;
                mList.clear();
                for (CardDataBean cardListBean1 : mModel.getDataA3TEST()) {
                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                        mList.add(cardListBean1.getUserAnswer());
                    }
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("A3TEST")) {
                //同一个类A3TEST两个不同类型的复合题
                if (!mModel.getData().get(position).getType().equalsIgnoreCase(mModel.getData().get(index).getType())) {
                    // Leaving A3TEST: the group of the current styleID must be complete.
                    if (mModel.getData().get(index).getStyleID() == 5) {
                        if (mList.size() < mModel.getDataA3TEST_SINGEL().size()) {
                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                            });
                        } else {
                            showNextJump(type, positioned);
                        }
                    } else {
                        if (mList.size() < mModel.getDataA3TEST().size()) {
                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                            });
                        } else {
                            showNextJump(type, positioned);
                        }
                    }
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                }
            } else {
                //同一个类A3TEST两个不同类型的复合题
                if (mModel.getData().get(position).getType().equalsIgnoreCase(mModel.getData().get(index).getType())) {
                    // Inside A3TEST, a target with a different styleID is refused until the current
                    // part is finished. A target with the same styleID is allowed only once the
                    // current question has an answer.
                    if (mModel.getData().get(position).getStyleID() != mModel.getData().get(index).getStyleID() && mList.size() < (mModel.getData().get(index).getStyleID() == 5 ? mModel.getDataA3TEST_SINGEL() : mModel.getDataA3TEST()).size()) {
                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                        });
                    } else {
                        // Same styleID, or the current group is complete: the question on screen
                        // still needs its own answer before moving.
                        if (TextUtils.isEmpty(mModel.getData().get(index).getUserAnswer())) {
                            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "您尚未答题，不能跳转下一题哦", "确定", view -> {

                            });
                        } else {
                            showNextJump(type, positioned);
                        }
                    }
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                }
            }
            // Every A3TEST case has decided by now and never reaches the final jump.
            return;
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("BTEST")) {
            mList = mListBTEST;
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataBTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("BTEST")) {
                if (mList.size() < mModel.getDataBTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    showNextJump(type, positioned);
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("JDTEST")) {
            mList = mListJDTEST;
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataJDTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("JDTEST")) {
                if (mList.size() < mModel.getDataJDTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    showNextJump(type, positioned);
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("PDTEST")) {
            mList = mListPDTEST;
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataPDTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("PDTEST")) {
                if (mList.size() < mModel.getDataPDTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    showNextJump(type, positioned);
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("TKTEST")) {
            mList = mListTKTEST;
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataTKTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("TKTEST")) {
                if (mList.size() < mModel.getDataTKTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    showNextJump(type, positioned);
                }
                return;
            }
        }
        // Target in the same type, or a current type outside the seven handled: move without a
        // check.
        showNextJump(type, positioned);


    }

    /**
     * 往下跳
     *
     * @param type       1为下一题，2为点击答题卡，3为滑动
     * @param positioned 点击答题卡时的目标下标
     */
    private void showNextJump(int type, int positioned) {
        // Old index saved before any branch changes index.
        indexOld = index;
        // Next button: index moves by one here, and during the exam a change of style shows a
        // dialog titled with the new style and its explanation.
        if (type == 1) {
            index = index + 1;
            if (mAdapterResult.getItemCount() <= 0) {
                if (!mModel.getData().get(indexOld).getStyle().equalsIgnoreCase(mModel.getData().get(index).getStyle())) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, mModel.getData().get(index).getStyle(), mModel.getData().get(index).getTestExplain(), "确定", view -> {

                    });
                }
            }
            // isLeft true makes onPageSelected treat this as a forward move.
            isLeft = true;
            mContext.mPager.setCurrentItem(index);
        } else if (type == 2) {
            // Answer-card jump: index is set to the target and the sheet closes before paging.
            index = positioned;
            if (mAdapterResult.getItemCount() <= 0) {
                if (!mModel.getData().get(indexOld).getStyle().equalsIgnoreCase(mModel.getData().get(index).getStyle())) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, mModel.getData().get(index).getStyle(), mModel.getData().get(index).getTestExplain(), "确定", view -> {

                    });
                }
            }
            //查看答题情况/考试情况跳转到指定题目
            mContext.clTest.setVisibility(View.VISIBLE);
            mContext.llAnswerSheet.setVisibility(View.GONE);
            mContext.mPager.setCurrentItem(index);
        } else if (type == 3) {
            if (mAdapterResult.getItemCount() <= 0) {
                //滑动到新题型时提示题型说明
                if (!mModel.getData().get(index).getStyle().equalsIgnoreCase(mModel.getData().get(index - 1).getStyle())) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, mModel.getData().get(index).getStyle(), mModel.getData().get(index).getTestExplain(), "确定", view -> {

                    });
                }
            }
        }
    }

    /**
     * 往上跳
     *
     * @param type       1为上一题，2为点击答题卡
     * @param positioned 点击答题卡时的目标下标
     */
    private void showUp(int type, int positioned) {
        // Backward move for the previous button (type 1, target index - 1) or an answer-card tap
        // (type 2). Any move into another type is refused with a dialog whose text depends only on
        // whether the current part is complete, and every move from an A3TEST question is refused.
        int position = type == 1 ? index - 1 : positioned;
        // A local list, rebuilt only for the counts below; the shared per-type fields are not
        // touched.
        List<String> mList = new ArrayList<>();
        if (mModel.getData().get(index).getType().equalsIgnoreCase("ATEST")) {
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataATEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("ATEST")) {
                if (mList.size() < mModel.getDataATEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    // Part complete: the shorter message still refuses the move.
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                    });
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("XTEST")) {
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataXTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("XTEST")) {
                if (mList.size() < mModel.getDataXTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                    });
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("A3TEST")) {
            if (mModel.getData().get(index).getStyleID() == 5) {
                mList.clear();
                for (CardDataBean cardListBean1 : mModel.getDataA3TEST_SINGEL()) {
                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                        mList.add(cardListBean1.getUserAnswer());
                    }
                }
            } else {
                mList.clear();
                for (CardDataBean cardListBean1 : mModel.getDataA3TEST()) {
                    if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                        mList.add(cardListBean1.getUserAnswer());
                    }
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("A3TEST")) {
                if (mModel.getData().get(index).getStyleID() == 5) {
                    if (mList.size() < mModel.getDataA3TEST_SINGEL().size()) {
                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                        });
                    } else {
                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                        });
                    }
                } else {
                    if (mList.size() < mModel.getDataA3TEST().size()) {
                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                        });
                    } else {
                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                        });
                    }
                }


                return;
            } else {
                // Within A3TEST the message differs by whether the target's styleID matches, but
                // both refuse.
                if (mModel.getData().get(position).getStyleID() != mModel.getData().get(index).getStyleID()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "不能返回前面部分查看试题或修改答案哦", "确定", view -> {

                    });
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("BTEST")) {
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataBTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("BTEST")) {
                if (mList.size() < mModel.getDataBTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                    });
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("JDTEST")) {
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataJDTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("JDTEST")) {
                if (mList.size() < mModel.getDataJDTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                    });
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("PDTEST")) {
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataPDTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("PDTEST")) {
                if (mList.size() < mModel.getDataPDTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                    });
                }
                return;
            }
        } else if (mModel.getData().get(index).getType().equalsIgnoreCase("TKTEST")) {
            mList.clear();
            for (CardDataBean cardListBean1 : mModel.getDataTKTEST()) {
                if (!TextUtils.isEmpty(cardListBean1.getUserAnswer())) {
                    mList.add(cardListBean1.getUserAnswer());
                }
            }
            if (!mModel.getData().get(position).getType().equalsIgnoreCase("TKTEST")) {
                if (mList.size() < mModel.getDataTKTEST().size()) {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退，请继续完成本部分试题", "确定", view -> {

                    });
                } else {
                    SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "题型间不可回退", "确定", view -> {

                    });
                }
                return;
            }
        }

        // Only same-type moves outside A3TEST get here.
        if (type == 1) {
            //上一题
            isLeft = false;
            // index is left for onPageSelected to update; isLeft false skips its forward check.
            mContext.mPager.setCurrentItem(index - 1);
        } else {
            //点击答题卡题目下标跳转
            indexOld = index;
            // Card tap: index is set now and set again by onPageSelected.
            index = positioned;
            mContext.clTest.setVisibility(View.VISIBLE);
            mContext.llAnswerSheet.setVisibility(View.GONE);
            mContext.mPager.setCurrentItem(index);
        }

    }

    /**
     * 更新TEST界面
     */
    private void updatePageAdapter(int index1) {
        // Switches to review: score panel and sheet hidden, questions and favourite shown, submit
        // hidden, and every pager rebuilt with the review flags plus note and video buttons,
        // opening at index1.
        mContext.llAnswerScore.setVisibility(View.GONE);
        mContext.llAnswerSheet.setVisibility(View.GONE);
        mContext.clTest.setVisibility(View.VISIBLE);
        mContext.llCollection.setVisibility(View.VISIBLE);
        mContext.tvSubmit.setVisibility(View.GONE);
        basePagers = new ArrayList<>();
        basePagers.clear();
        for (int i = 0; i < mModel.getData().size(); i++) {
            CardDataBean pager = mModel.getData().get(i);
            AnswerPager answerPager = new AnswerPager(mContext, i + 1, pager, true, false);
            basePagers.add(answerPager);
            //写笔记
            answerPager.setNoteListener(position -> {
                // The note is bound to the question at the presenter's index when the button is
                // tapped, not to the lambda's position.
                SlipDialog.getInstance().inputNote(mContext, mModel.getData().get(this.index), (v, str) -> {
                    addUserNote(str);
                });
            });
            //视频讲解
            answerPager.setVideoListener(position -> {
                // Same confirmation as on the exam pagers before gotoVideo(1).
                String mTitle = "温馨提示";
                String mHint = "您确定要前往视频解析吗？";
                String mHint2 = "前往后不会为您保留答题记录";
                SlipDialog.getInstance().btn2Hint4(mContext, mTitle, mHint, mHint2, "确定", "取消",
                        view -> {
                            gotoVideo(1);
                        }, view -> {
                        });
            });
            // Sets index to index1 on every pass; an empty question list leaves index unchanged.
            index = index1;
        }
        // The pager's old child views are removed and the shared adapter gets the new list before
        // it is set again, so the rebuilt pages are shown.
        mContext.mPager.removeAllViews();
        adapter.setNewData(basePagers);
        mContext.mPager.setAdapter(adapter);
        mContext.mPager.setCurrentItem(index);
    }

    /**
     * Opens VideoListShowActivity with the course stored under the key SpeakError. state is 1 from
     * a pager's video button and 0 from the score panel.
     */
    private void gotoVideo(int state) {
        CourseBean listData = SPUtils.getInstance().getData(mContext, "SpeakError", CourseBean.class);
        //跳转视频讲解
        Constants.LOCATION_TYPE = 2;
        // Constants.LOCATION_TYPE and LOCATION_TITLE are static, so these values stay set for
        // whatever reads them next.
        Constants.LOCATION_TITLE = "机考攻略解析课";
        listData.setType(2);
        Intent intent = new Intent(mContext, VideoListShowActivity.class);
        intent.putExtra("data", listData);
        intent.putExtra("state", state);
        mContext.nextActivity(intent, false);
    }

    private void submitDialog() {
        // When mModel.isDone() is false only the hint dialog appears and nothing is submitted.
        if (mModel.isDone()) {
            // Fewer answers than questions: the model collects the unanswered questions, their
            // numbers are listed, and a second dialog confirms before submitAnswer.
            if (mModel.getAnswerDoNum() < mModel.getData().size()) {
                //未答完全部题目时提交
                mModel.saveDataNoAnswer();
                StringBuilder numberAll = new StringBuilder();
                for (CardDataBean cardDataBean : mModel.getDataNoAnswer()) {
                    numberAll.append(cardDataBean.getCurrent()).append("，");
                }
                // Numbers are joined with a full-width comma and the trailing one is cut off.
                // Example: questions 3 and 7 give 3，7，, shortened to 3，7.
                String hint = numberAll.toString();
                String noAnswerNum = "您还存在未答的题：" + hint.substring(0, hint.toString().length() - 1);
                SlipDialog.getInstance().unAnswerNum(mContext, "温馨提示", noAnswerNum, "确定", "取消", view -> {
                    SlipDialog.getInstance().btn2Hint2(mContext, "温馨提示", "您确定要交卷吗", "确定", "取消", view1 -> {
                        submitAnswer();
                    }, view2 -> {

                    });
                }, view -> {

                });
            } else {
                // All questions answered: one confirmation before submitAnswer.
                SlipDialog.getInstance().btn2Hint2(mContext, "温馨提示", "确定批阅试题吗", "确定", "取消", view -> {
                    submitAnswer();
                }, view -> {

                });
            }
        } else {
            //尚未答题
            SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "请您先答题再批阅试卷", "确定", view -> {
            });
        }

    }

    private void submitAnswer() {
        //交卷并保存答案
        mModel.setExamTimeUse(minutes);
        // Time used is set on the model before posting, and the clock stops right after the
        // request is sent rather than when it returns.
        saveAnswer();
        closeTime();
        // The score panel shows at once; saveAnswer turns it back to the questions if the post
        // fails.
        mContext.llAnswerScore.setVisibility(View.VISIBLE);
        mContext.llAnswerSheet.setVisibility(View.GONE);
        mContext.clTest.setVisibility(View.GONE);
    }


    /**
     * 获取模拟章节题
     */
    protected void chapterTest() {
        // Loads the paper with the login's app name and guid and type 1; the loading dialog is
        // dismissed on every outcome.
        AlertDialog alertDialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", loginBean.getAppEName());
        map.put("type", 1);
        map.put("guid", loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class).getSpecialTest(map).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>() {
            @Override
            public void onSuccess(BaseBean<ExamTestBean> examTestResponseBean) {
                if (examTestResponseBean.getStatus() == 200) {
                    // Both setDataNet and setData receive the response; the raw copy later gives
                    // the part names below and the score totals in saveAnswer.
                    mModel.setDataNet(examTestResponseBean.getData());
                    mModel.setData(examTestResponseBean.getData());

                    //数据为空处理，直接退出
                    if (mModel.getData() == null || mModel.getData().size() == 0) {
                        // No questions: toast and close the screen before any pager is built.
                        ToastUtil.centerToast(mContext, "未查询到试题！");
                        mContext.finish();
                        alertDialog.dismiss();
                        return;
                    }
                    mContext.tvCountAll.setText("/" + mModel.getData().size());
                    setAdapter();
                    alertDialog.dismiss();
                    // The first question's data goes to the pager right after the adapter is set.
                    CardDataBean listBean = mModel.getData().get(index);
                    mContext.mPager.setData(listBean);
                    //开始答题 弹窗
                    StringBuilder textSimul = new StringBuilder();
                    // Paper description: one line per style item, numbered with Chinese numerals
                    // for the first ten and Arabic digits after that. Example: the eleventh item
                    // (i = 10) is shown as 11.
                    for (int i = 0; i < mModel.getDataNet().getTest().getStyleItems().size(); i++) {
                        String num;
                        switch (i) {
                            case 0:
                                num = "一";
                                break;
                            case 1:
                                num = "二";
                                break;
                            case 2:
                                num = "三";
                                break;
                            case 3:
                                num = "四";
                                break;
                            case 4:
                                num = "五";
                                break;
                            case 5:
                                num = "六";
                                break;
                            case 6:
                                num = "七";
                                break;
                            case 7:
                                num = "八";
                                break;
                            case 8:
                                num = "九";
                                break;
                            case 9:
                                num = "十";
                                break;
                            default:
                                num = (i + 1) + "";
                                break;
                        }
                        textSimul.append("第").append(num).append("部分  ").append(mModel.getDataNet().getTest().getStyleItems().get(i).getStyle()).append("\n");
                    }
                    // The timer starts only after both dialogs are confirmed: the description,
                    // then the first question's style and explanation. getExamTime is in minutes
                    // and is turned into milliseconds.
                    SlipDialog.getInstance().btn1HintBlue(mContext, "试卷描述", textSimul.toString(), "确定", view -> {
                        SlipDialog.getInstance().btn1HintBlue(mContext, mModel.getData().get(0).getStyle(), mModel.getData().get(0).getTestExplain(), "确定", view2 -> {
                            //开始计时
                            usingTime(mModel.getExamTime() * 60 * 1000);
                        });

                    });


                } else if (examTestResponseBean.getStatus() == 401) {
                    // 401 logs the user out.
                    alertDialog.dismiss();
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    alertDialog.dismiss();
                    ToastUtil.centerToast(mContext, examTestResponseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "获取试题错误：" + e.toString());
                alertDialog.dismiss();
                ToastUtil.centerToast(mContext, "获取试题失败");
            }
        }));
    }


    /**
     * 提交答案试卷
     */
    protected void saveAnswer() {
        // Posts all answer records in one request; each record is stamped with the user name, app
        // ID and elapsedSeconds first.
        AlertDialog alertDialog = SlipDialog.getInstance().loadingDialog(mContext);
        for (ComputerBean client : mModel.getApplyData()) {
            client.setUserName(loginBean.getUserName());
            client.setAppID(loginBean.getAppID());
            client.setSpendTime(elapsedSeconds);
        }
        Map<String, Object> map = new HashMap<>();
        //这个数据传集合
        map.put("guid", loginBean.getGuid());
        map.put("appID", loginBean.getAppID());
        // The record list goes in whole under replsysJson.
        map.put("replsysJson", mModel.getApplyData());
        AnsReq.getInstance().getService(ExaApi.class).saveComputerApply(map).compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<ComputerResultBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ComputerResultBean>> listBaseBean) {
                if (listBaseBean.getStatus() == 200) {
                    alertDialog.dismiss();
                    // Each result takes the test count of the style item at the same index, so the
                    // response must have at least as many entries as there are style items.
                    for (int i = 0; i < mModel.getDataNet().getTest().getStyleItems().size(); i++) {
                        listBaseBean.getData().get(i).setTotalCount(mModel.getDataNet().getTest().getStyleItems().get(i).getTestCount());
                    }
                    // Storing results and filling mAdapterResult switches the screen to review
                    // mode.
                    mModel.setDataResult(listBaseBean.getData());
                    showAnswerResult();
                } else if (listBaseBean.getStatus() == 401) {
                    alertDialog.dismiss();
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    // Any other status, and a network failure below, return from the score panel
                    // to the questions; the clock stays stopped.
                    alertDialog.dismiss();
                    mContext.llAnswerScore.setVisibility(View.GONE);
                    mContext.clTest.setVisibility(View.VISIBLE);
                    ToastUtil.centerToast(mContext, listBaseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                alertDialog.dismiss();
                mContext.llAnswerScore.setVisibility(View.GONE);
                mContext.clTest.setVisibility(View.VISIBLE);
                ToastUtil.centerToast(mContext, "交卷失败，请重试");
            }
        }));
    }

    /**
     * 自动滚过去下一题
     */
    protected void nextExamNum() {
        //暂延时0.5秒
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Created with no Looper argument, so it runs on the thread that built the presenter. Every
     * message, whatever its what, advances index by one and pages there; nextExamNum posts one
     * after 500 ms.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            index++;
            mContext.mPager.setCurrentItem(index);
        }
    };


    /**
     * 加入收藏
     */
    private void addUserFav() {
        // The request carries the identifiers of the question on screen. On success, isFav of that
        // same question is set to 1; 0 means not favourited.
        CardDataBean dataBean = mModel.getData().get(index);
        Map<String, Object> map = new HashMap<>();

        // Identifies the user, the question's tables and IDs; childTableName is the question's
        // type.
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", dataBean.getAllTestID());
        map.put("childTableID", dataBean.getChildTableID());
        map.put("cptID", dataBean.getCptID());
        map.put("childTableName", dataBean.getType());
        map.put("srcID", dataBean.getSrcID());
        map.put("sbjID", dataBean.getSbjID());
        map.put("styleID", dataBean.getStyleID());
        AnsReq.getInstance().getService(AnsApi.class).addUserFav(map).compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    dataBean.setIsFav(1);
                    // The view may be gone when the reply comes back, so the icon and toast are
                    // skipped then while isFav still changes.
                    if (mContext != null && mContext.ivCollection != null) {
                        mContext.ivCollection.setImageResource(R.mipmap.iscollection);
                        ToastUtil.centerToast(mContext, "已收藏");
                    }
                } else if (baseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, baseBean.getMsg());
                }
            }

            // A network failure is only logged; isFav and the icon keep their old state.
            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "add user fav is error:\n" + e.toString());
            }
        }));
    }

    /**
     * 取消收藏
     */
    private void deleteUserFav() {
        // Removal needs only the user and the question's two table IDs. On success isFav goes back
        // to 0 and the empty icon is shown.
        CardDataBean dataBean = mModel.getData().get(index);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", dataBean.getAllTestID());
        map.put("childTableID", dataBean.getChildTableID());
        AnsReq.getInstance().getService(AnsApi.class).deleteUserFav(map).compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    dataBean.setIsFav(0);
                    if (mContext != null && mContext.ivCollection != null) {
                        mContext.ivCollection.setImageResource(R.mipmap.nocollection);
                        ToastUtil.centerToast(mContext, "已取消收藏");
                    }
                } else if (baseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "cancel user fav is error:\n" + e.toString());
            }
        }));
    }


    /**
     * 使用时间
     *
     * @param mss 考试总时长（毫秒）
     */
    private void usingTime(long mss) {
        // Writes the exam length as /HH:MM:SS next to the clock, then starts the one-second
        // interval. Days are split off and not shown. Example: 120 minutes is 7,200,000 ms, giving
        // /02:00:00.
        long days = mss / (1000 * 60 * 60 * 24);
        long hours = (mss - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
        long minutes = (mss - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60))) / (1000 * 60);
        long seconds = (mss - (days * (1000 * 60 * 60 * 24)) - (hours * (1000 * 60 * 60)) - (minutes * (1000 * 60))) / (1000);
        String strHours = hours < 10L ? "0" + hours : hours + "";
        String strMinutes = minutes < 10L ? "0" + minutes : minutes + "";
        String strSeconds = seconds < 10L ? "0" + seconds : seconds + "";
        // The leading slash is stripped again in the tick below before comparing.
        mContext.tvTimeAllAnswer.setText("/" + strHours + ":" + strMinutes + ":" + strSeconds);
        // interval(0, 1 s) ticks at once and then every second on the main thread. Because
        // elapsedSeconds is incremented first, the first display is already 00:00:01.
        disposable = Flowable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> {
            elapsedSeconds += 1;
            //currentMillers按秒累计
            long day = elapsedSeconds / (60 * 60 * 24);
            // hour is what is left after whole days; minute is the total and only its value modulo
            // 60 is shown. Example: 3725 s gives hour 1, minute 62, second 5, shown as 01:02:05,
            // with minutes set to 62.
            long hour = (elapsedSeconds - (day * (60 * 60 * 24))) / (60 * 60);
            int minute = elapsedSeconds / 60;
            int second = elapsedSeconds % 60;
            String sStrSeconds = second < 10 ? "0" + second : String.valueOf(second);
            String sStrMinutes = minute % 60 < 10 ? "0" + minute % 60 : String.valueOf(minute % 60);
            AnswerCardComputerPresenter.this.minutes = minute;
            String sStrHours = hour < 10L ? "0" + hour : hour + "";
            // The views may be null by the time a tick arrives, so the text is set only when
            // present.
            if (mContext.tvTime != null) {
                String show = sStrHours + ":" + sStrMinutes + ":" + sStrSeconds;
                mContext.tvTime.setText(show);
                String timeAll;
                if (mContext.tvTimeAllAnswer != null) {
                    // Time is up when the clock text equals the total text exactly; the clock
                    // stops and the dialog's single button submits.
                    timeAll = mContext.tvTimeAllAnswer.getText().toString().substring(1);
                    if (show.equalsIgnoreCase(timeAll)) {
                        //时间到，停止计时并交卷
                        closeTime();
                        SlipDialog.getInstance().btn1HintBlue(mContext, "温馨提示", "您的答题时间已结束", "确认交卷", view -> {
                            submitAnswer();

                        });


                    }
                }
            }

        }).subscribe();
    }

    /**
     * Does nothing when the clock never started.
     */
    protected void closeTime() {
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Shows the filled or empty favourite icon for the question at index: isFav 1 is filled,
     * anything else empty; a null or empty list does nothing.
     */
    private void collectionNoteIcon(int index) {
        if (mModel.getData() == null || mModel.getData().size() == 0) {
            return;
        }
        //收藏
        CardDataBean listBean = mModel.getData().get(index);
        if (listBean.getIsFav() == 1) {
            mContext.ivCollection.setImageResource(R.mipmap.iscollection);
        } else {
            mContext.ivCollection.setImageResource(R.mipmap.nocollection);
        }
    }

    /**
     * 显示答题结果
     */
    private void showAnswerResult() {
        // Fills the score panel with total, used and remaining minutes from the model and the
        // per-part results, after which the result adapter has items and review mode starts.
        mContext.tvTimeAll.setText("考试总时间：" + mModel.getExamTime() + "分钟");
        mContext.tvTimeUse.setText("答卷用时：" + mModel.getExamTimeUse() + "分钟");
        mContext.tvTimeSurplus.setText("剩余时间：" + mModel.getExamTimeSurplus() + "分钟");
        mAdapterResult.setNewData(mModel.getDataResult());
    }

    /**
     * Saves a note for the question at index, sent with the same identifiers as addUserFav plus
     * noteContent. On success the note is stored on that question and the review pages are rebuilt
     * at index so it appears.
     */
    private void addUserNote(String strNote) {
        CardDataBean dataBean = mModel.getData().get(index);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", dataBean.getAllTestID());
        map.put("childTableID", dataBean.getChildTableID());
        map.put("cptID", dataBean.getCptID());
        map.put("childTableName", dataBean.getType());
        map.put("srcID", dataBean.getSrcID());
        map.put("sbjID", dataBean.getSbjID());
        map.put("styleID", dataBean.getStyleID());
        map.put("noteContent", strNote);
        ExaReq.getInstance().getService(ExaApi.class).addNote(map).compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    dataBean.setUserNote(strNote);
                    updatePageAdapter(index);
                } else if (baseBean.getStatus() == 401) {
                    LogoutUtil.getInstant().logout(mContext);
                } else {
                    ToastUtil.centerToast(mContext, baseBean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Log.e(TAG, "Add user note is error:\n" + e.toString());
            }
        }));
    }
}
