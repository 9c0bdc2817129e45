/*
 * Runs the question-answering screen of AnswerCardActivity. initData reads the launching Intent,
 * and its examType string picks a loader that fetches questions (or, for wgzx, takes them from the
 * Intent), stores them in AnswerModel and calls setAdapter. setAdapter builds one AnswerPager per
 * question, two five-column number grids, a one-second timer and the click listeners. Submitting,
 * restarting, changing chapter or saving a note later rebuild those pages from the model.
 * Listeners, pager callbacks and network callbacks share fields such as index, examType, cptID and
 * yimoState; requests treat status 200 as success, log out on 401 and otherwise toast the server
 * message.
 */
package com.elranix.yikaobaodian.answercard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.adapters.QuestionCardAdapter;
import com.elranix.yikaobaodian.answercard.adapters.ScoreCardAdapter;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.base.BasePresenter;
import com.elranix.yikaobaodian.base.VpAdapter;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.entity.YimoBean;
import com.elranix.yikaobaodian.entity.YimoReplsysBean;
import com.elranix.yikaobaodian.main.course.point.FirstMockVideoListActivity;
import com.elranix.yikaobaodian.network.api.AnsApi;
import com.elranix.yikaobaodian.network.api.ExaApi;
import com.elranix.yikaobaodian.network.net.AnsReq;
import com.elranix.yikaobaodian.network.net.ExaReq;
import com.elranix.yikaobaodian.network.net.VideoReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.SensersAnalyticsUntil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.elranix.yikaobaodian.utils.Utils;
import com.elranix.yikaobaodian.views.PopupSwitchClass;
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
 * @Description : AnswerCardActivity 的Presenter
 */
public class AnswerCardPresenter extends BasePresenter
{

    /**
     * The Activity passed to the constructor, cast to AnswerCardActivity. The presenter reads and
     * writes that activity's public view fields directly, so any other Activity type fails the
     * cast at construction.
     */
    private AnswerCardActivity mContext;
    /**
     * Holds the loaded questions as CardDataBean items and computes the answered, right and score
     * figures. Every loader replaces its data with setData before calling setAdapter, and most
     * handlers read the current question from it by index.
     */
    public AnswerModel mModel;
    /**
     * The mode-selection popup while it is open. hintPopupSwitch dismisses it and sets it back to
     * null, and the llModel click uses that null or hidden state to decide whether to open a new
     * one.
     */
    private PopupSwitchClass popupSwitch;
    /**
     * Created in setAdapter. The review-mode rebuilds hand it a fresh page list through setNewData
     * and attach it to the pager again.
     */
    private VpAdapter adapter;
    /**
     * One AnswerPager per entry of mModel.getData(), in the same order, so a pager position, a
     * list position and index all name the same question.
     */
    private List<BasePager> basePagers;
    private QuestionCardAdapter cardAdapter;
    private ScoreCardAdapter scoreCardAdapter;
    /**
     * Read from the Intent extra "examType" in initData. It selects the loader, the AnswerPager
     * constructor, which buttons show and which clear request a restart sends. Most checks use
     * TextUtils.equals, which gives false for null instead of throwing.
     */
    private String examType;
    /**
     * The chapter or item id sent by most requests. initData takes it from the Intent for most
     * types, and the next-chapter action replaces it with the next entry of mChapterIdList.
     */
    private int cptID;
    // 一摩状态 :0.未提交  1.已测评  2.已测试  3.已评分
    private int yimoState = 0;
    // 是否是退出操作
    private int isExit = 0;
    //科目名称
    private String bookName;
    // 跳过来的时候 需要跳到的题目
    private int index = 0;
    /**
     * Column count of both number grids. The span lookup in setAdapter pads each style group's
     * last cell to the end of its row of this width.
     */
    private static final int SPAN_COUNT = 5;
    // 当前模式  默认为练习模式
    private boolean isExercise = true;

    /**
     * Keys are the positions that end a style group in the score grid. Each value is the total
     * number of extra columns taken by group ends up to and including that position. It is cleared
     * on every setAdapter so a new question list starts from zero.
     */
    private SparseIntArray groupSpanSizeOffset = new SparseIntArray();
    /**
     * Set in initData and read later by setAdapter (the wgzx jump target) and by the video and
     * restart analytics, so initData must run before those.
     */
    private Intent intent;
    /**
     * From the Intent extra "chapterType", default 0. Value 1 changes the sjmk load path to
     * getChapterTest, makes the back button ask before exiting, makes clearChapterReply close the
     * page, and makes submitTest upload the score.
     */
    private int chapterType = 0;
    /**
     * Sent as "lock" by chapterTest for every type except ymljp and zdbst. It keeps its default 0
     * unless the mock/lnzt/chapter/msdtj/lnztpx branch of initData reads it from the Intent.
     */
    private int lock;
    /**
     * Read from the Intent in initData and used only as the KnowledgeID of getKnowledgeTest.
     */
    private int KnowledgeID = 0;
    /**
     * Formatted wall-clock start time, set only on the ymljp path and sent as replyStartTime by
     * updateChapterHistory; other paths leave it empty.
     */
    private String currentTime = "";
    //重新模拟一摩状态
    private boolean isYimoReplay = false;
    /**
     * Read from the Intent in initData and sent by getSpecialTest only when examType is zxzl.
     */
    private String specialBookID = "";

    /**
     * The model receives the same activity, and both casts need an AnswerCardActivity.
     */
    public AnswerCardPresenter(Activity mContext)
    {
        super(mContext);
        this.mContext = (AnswerCardActivity) mContext;
        mModel = new AnswerModel((AnswerCardActivity) mContext);
    }


    /**
     * Subscription of the running timer, or null before the first setAdapter. closeTime and the
     * submit handler dispose it to freeze the displayed time.
     */
    private Disposable disposable;

    /**
     * Starts the display timer. Each tick adds one to elapsedSeconds and writes it as zero-padded
     * minutes and seconds: 125 seconds gives 2 and 5, shown as "02:05". From 6000 seconds the
     * minutes take three digits, as in "100:00". The count continues from the field's current
     * value, so restarting the timer does not begin again from zero.
     */
    private void usingTime()
    {
        // Any earlier subscription is disposed first, so only the one stored here is running and
        // closeTime can stop it.
        closeTime();
        // interval with zero initial delay emits at once, so starting from 0 the first tick shows
        // "00:01" immediately and later ones follow every second. observeOn puts the text update
        // on the main thread.
        disposable = Flowable.interval(0, 1, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                doOnNext(aLong -> {
                    elapsedSeconds++;
                    int minute = elapsedSeconds / 60;
                    int second = elapsedSeconds % 60;
                    if (second < 10) {
                        seconds = "0" + second;
                    } else {
                        seconds = String.valueOf(second);
                    }
                    if (minute < 10) {
                        Minute = "0" + minute;
                    } else {
                        Minute = String.valueOf(minute);
                    }
                    // When the view is absent only the counters advance.
                    if (mContext.usingTime != null) {
                        mContext.usingTime.setText(Minute + ":" + seconds);
                    }
                }).subscribe();
    }

    // 关闭计时器
    protected void closeTime()
    {
        // Disposing stops the ticks but leaves elapsedSeconds and the shown text as they were.
        // When nothing is running, the call does nothing.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Rebuilds the whole screen from mModel: pages, resume position, grids, timer and listeners.
     * Every loader calls it after setData, and addUserNote calls it again after saving, so it runs
     * many times and each call makes new adapters and a new page list. With no questions it shows
     * a toast and finishes the activity, which is why chapterTest checks isFinishing afterwards.
     */
    @Override
    public void setAdapter()
    {
        basePagers = new ArrayList<>();
        basePagers.clear();
        // The check covers both null and empty lists. The return after finish keeps the code below
        // from touching the missing data.
        if (mModel.getData() == null || mModel.getData().size() == 0)
        {
            ToastUtil.centerToast(mContext, "未查询到试题！");
            mContext.finish();
            return;
        }
        // 多对多试题 需要传整个试题的大小
        if (TextUtils.equals(examType,"sjmk")||TextUtils.equals(examType,"zdbst")||TextUtils.equals(examType,"ymljp")||TextUtils.equals(examType,"zsmlsj")||TextUtils.equals(examType,"lnztpx"))
        {
            // Pages for these types get the cptID, a false review flag and examType. The resume
            // position is the last question with a saved answer: with answers on positions 0, 1
            // and 4, index ends as 4. With no answers index keeps its previous value.
            for (int i = 0; i < mModel.getData().size(); i++)
            {
                CardDataBean data = mModel.getData().get(i);
                AnswerPager answerPager = new AnswerPager(mContext, i + 1, mModel.getData().size(), cptID, data, false, examType);
                basePagers.add(answerPager);
                // 加载试题的时候 获取到最后做到的那道题目
                if (!TextUtils.isEmpty(data.getUserAnswer()))
                {
                    index = i;
                }
            }
        }
        else
        {
            // 先初始化 多对一的试题
            for (int i = 0; i < mModel.getData().size(); i++)
            {
                CardDataBean data = mModel.getData().get(i);
                // The same resume rule applies, except while a note is being saved. isNote then
                // keeps index where it is, so the reload triggered by addUserNote stays on the
                // edited question.
                AnswerPager answerPager = new AnswerPager(mContext, i + 1, mModel.getData().size(), data, cptID);
                basePagers.add(answerPager);
                if (!TextUtils.isEmpty(data.getUserAnswer()) && !isNote)
                {
                    index = i;
                }
            }
        }
        // wgzx 直接跳到传入的题目位置
        if (TextUtils.equals(examType,"wgzx"))
        {
            // For wgzx the Intent's "index" extra overrides the resume position, default 0.
            index = intent.getIntExtra("index",0);
        }
        // The card grid gets index so it can mark the current question. The score grid gets only
        // the list here and is given a position on submit.
        cardAdapter = new QuestionCardAdapter(index, mModel.getData(), examType);
        scoreCardAdapter = new ScoreCardAdapter(mModel.getData());
        groupSpanSizeOffset.clear();
        // Gives each score-grid cell one column, except a cell whose style differs from the next
        // one (or the last cell), which stretches to the end of its row so the next style group
        // starts a new row. The starting column is (position + offset) % SPAN_COUNT, where offset
        // is the sum of extra columns taken by earlier group ends. With styles A,A,A,B,B, position
        // 2 starts at column 2, spans 3 and stores offset 2; position 4 starts at (4 + 2) % 5 = 1
        // and spans 4.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                String current = mModel.getData().get(position).getStyle();
                String next;
                if (position + 1 < mModel.getData().size())
                    next = mModel.getData().get((position + 1)).getStyle();
                else
                    next = null;
                int spanSize;
                if (TextUtils.equals(current, next))
                    spanSize = 1;
                else
                {
                    // A position already stored reuses the offset of the group end before it (0
                    // for the first), so asking again yields the same span. A new position takes
                    // the latest stored offset, which is correct only when earlier group ends were
                    // asked first, as happens in ascending layout order.
                    int index = groupSpanSizeOffset.indexOfKey(position);
                    int offset = 0;
                    if (groupSpanSizeOffset.size() > 0)
                    {
                        if (index >= 0)
                        {
                            if (index != 0)
                                offset = groupSpanSizeOffset.valueAt(index - 1);
                        }
                        else
                            offset = groupSpanSizeOffset.valueAt(groupSpanSizeOffset.size() - 1);
                    }
                    spanSize = SPAN_COUNT - (position + offset) % SPAN_COUNT;
                    if (index < 0)
                    {
                        // The cell used spanSize columns where a normal cell uses one, so spanSize
                        // - 1 extra columns are added to the running offset.
                        offset += spanSize - 1;
                        groupSpanSizeOffset.put(position, offset);
                    }
                }
                return spanSize;
            }
        };

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        // Only the score grid uses the grouped lookup. The question card grid below gives every
        // cell one column.
        mContext.scoreExamNum.setLayoutManager(gridLayoutManager);
        mContext.scoreExamNum.setAdapter(scoreCardAdapter);
        mContext.examNumList.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mContext.examNumList.setAdapter(cardAdapter);
        adapter = new VpAdapter(basePagers);
        // The pager moves to index before collectionNoteIcon runs, so the icons and the visible
        // page refer to the same question.
        mContext.mPager.setAdapter(adapter);
        mContext.mPager.setCurrentItem(index);
        collectionNoteIcon();
        // Each rebuild restarts the timer. Because elapsedSeconds is not cleared, the time shown
        // carries on from where it was.
        usingTime();
        // Listeners are attached here rather than in initData because the card and score adapters
        // they use exist only from this point.
        setOnListener();
        // Only the current page receives the recite mode here. Other pages get isExercise from
        // onPageSelected as they come into view.
        if (TextUtils.equals(examType,"versionTest"))
        {
            // 如果是马原达标测试  则直接变为背题模式
            isExercise = false;
            ((AnswerPager) basePagers.get(index)).setModel(isExercise);
        }
        Log.e("答题类型",examType);
    }

    /**
     * 设置收藏与笔记图标
     */
    private void collectionNoteIcon()
    {
        // Sets the favourite and note icons for the question at index. isFav 1 gives the filled
        // favourite icon and any other value the empty one; a non-empty user note gives the filled
        // note icon. It is called again after each page change, so it follows index.
        if (mModel.getData() == null || mModel.getData().size() == 0)
            return;
        int isFav = mModel.getData().get(index).getIsFav();
        if (isFav == 1)
        {
            mContext.collection.setImageResource(R.mipmap.iscollection);
        }
        else
        {
            mContext.collection.setImageResource(R.mipmap.nocollection);
        }
        if (!TextUtils.isEmpty(mModel.getData().get(index).getUserNote()))
        {
            mContext.note.setImageResource(R.mipmap.isnote);
        }
        else
        {
            mContext.note.setImageResource(R.mipmap.nonote);
        }
    }

    /**
     * Reads the launching Intent and dispatches on examType. Each branch sets the fields its
     * loader needs before calling it, because the loaders read cptID, lock, specialBookID and the
     * rest from fields. An examType that matches no branch loads nothing, so setAdapter never runs
     * and no listeners are attached.
     */
    protected void initData()
    {
        intent = mContext.getIntent();
        String title = intent.getStringExtra("title");
        mContext.setTitle(title);

        // The analytics page-view location is the Intent's "location" extra, except that this one
        // value is sent under a different label.
        if (TextUtils.equals(intent.getStringExtra("location"), "历年真题精选")){
            SensersAnalyticsUntil.addPageViewLocationUrl(mContext,"答题页","历年真题");
        }else {
            SensersAnalyticsUntil.addPageViewLocationUrl(mContext,"答题页",intent.getStringExtra("location"));
        }

        examType = intent.getStringExtra("examType");
        specialBookID = intent.getStringExtra("specialBookID");
        chapterType = intent.getIntExtra("chapterType",0);
        KnowledgeID = intent.getIntExtra("KnowledgeID",0);
        if (TextUtils.equals(examType, "freeExam"))
        {
            mContext.chapterUI();
            freeExam();
        }
        else if (TextUtils.equals(examType,"wgzx"))
        {
            // wgzx needs no request. The Serializable "data" extra goes straight into the model
            // and setAdapter runs synchronously. The restart button is then hidden.
            mModel.setData((ExamTestBean)intent.getSerializableExtra("data"),examType);
            cptID = intent.getIntExtra("cptID",0);
            setAdapter();
            mContext.restart.setVisibility(View.GONE);
            mContext.chapterUI();
        }
        else if (TextUtils.equals(examType, "course"))
        {
            cptID = intent.getIntExtra("cptID", 0);
            bookName = intent.getStringExtra("bookName");
            mContext.chapterUI();
            chapterTest();
        }
        else if (TextUtils.equals(examType,"ymljp"))
        {
            cptID = intent.getIntExtra("cptID", 0);
            yimoState = intent.getIntExtra("yimoState",0);
            bookName = intent.getStringExtra("bookName");
            // Start time for the ymljp report, taken before the load so it marks when the page
            // opened.
            currentTime = Utils.LongToString(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
            chapterTest();
        }
        else if (TextUtils.equals(examType,"mock") || TextUtils.equals(examType,"lnzt") || TextUtils.equals(examType,"chapter") || TextUtils.equals(examType,"msdtj") || TextUtils.equals(examType,"zdbst") || TextUtils.equals(examType,"lnztpx") )
        {
            // zdbst is the only type in this group that leaves lock at its default, and
            // chapterTest sends no lock for it either.
            if (!TextUtils.equals(examType,"zdbst"))
            {
                lock = intent.getIntExtra("lock", 0);
            }
            cptID = intent.getIntExtra("cptID", 0);
            // The chapter id list, its title list and the current position drive the next-chapter
            // action and markTest. Both extras can be absent and give null lists, which those
            // readers check for.
            mChapterIdList = intent.getIntegerArrayListExtra("chapterIDList");
            mChapterTitleList = intent.getStringArrayListExtra("titleList");
            mPositionChapterId = intent.getIntExtra("position", 0);
            mContext.chapterUI();

            // lnztpx loads through getRealTest and hides favourite and note; the other types in
            // this group use chapterTest.
            if (TextUtils.equals(examType, "lnztpx")){
                mContext.llCollection.setVisibility(View.GONE);
                mContext.llNote.setVisibility(View.GONE);
                getRealTest();
            }else {
                chapterTest();
            }

            if (TextUtils.equals(examType,"msdtj") || TextUtils.equals(examType,"zdbst"))
            {
                mContext.llCollection.setVisibility(View.GONE);
                mContext.llNote.setVisibility(View.GONE);
            }
        }
        else if (TextUtils.equals(examType,"sjmk"))
        {
            // 判断是否为增强功能中的模拟测试
            if (chapterType == 1) {
                // With chapterType 1 the questions load by cptID through getChapterTest. The else
                // branch instead takes the simulationExamJson extra, which tests sends on
                // unchanged.
                cptID = intent.getIntExtra("cptID", 0);
                mContext.sjmk();
                getChapterTest();
            } else {
                mContext.sjmk();
                simulationExamJson = intent.getStringExtra("simulationExamJson");
                tests();
            }
        }
        else if (TextUtils.equals(examType,"zxzl") || TextUtils.equals(examType,"zdaljjk") || TextUtils.equals(examType,"SpeakError"))
        {
            mContext.chapterUI();
            getSpecialTest();
        }

        else if (TextUtils.equals(examType, "testSite"))
        {
            mContext.chapterUI();
            getKnowledgeTest();
        }
        else if (TextUtils.equals(examType,"ccbk"))
        {
            // ccbk loads by pid and subjectID with testData and shows the mark button straight
            // away.
            int subjectID = intent.getIntExtra("subjectID",0);
            int pid = intent.getIntExtra("pid",0);
            testData(pid,subjectID);
            mContext.llMark.setVisibility(View.VISIBLE);
        }
        else if (TextUtils.equals(examType,"versionTest"))
        {
            versionTest();
        }
        else if (TextUtils.equals(examType,"zsmlsj"))
        {
            cptID = intent.getIntExtra("cptID",0);
            mContext.zsmlsjUI();
            getKnowTest();
        }

    }

    /**
     * Attaches every click and page listener. It runs at the end of setAdapter, after the adapters
     * it uses have been created.
     */
    @Override
    public void setOnListener()
    {
        // The back button undoes the innermost layer first. It closes the question card, else the
        // score panel, else asks before leaving ymljp or chapterType 1 pages or the
        // wrong-question, favourite and note lists, and otherwise finishes at once. Conditions are
        // tested in that order, so an open card is closed even on those pages.
        mContext.back.setOnClickListener(v ->
        {
            if (mContext.card.getVisibility() == View.VISIBLE)
            {
                isExit = 0;
                mContext.card.setVisibility(View.GONE);
                mContext.pagerDetail.setVisibility(View.VISIBLE);
            }
            else if (mContext.clScore.getVisibility() == View.VISIBLE)
            {
                // 点击返回键 变为查看试卷
                mContext.clScore.setVisibility(View.GONE);
                // In yimoState 1, closing the score panel switches to review: every page is
                // rebuilt with the review flag true and the pager returns to the first question.
                if (yimoState == 1)
                {
                    mContext.llPlay.setVisibility(View.VISIBLE);
                    mContext.llScore.setVisibility(View.VISIBLE);
                    basePagers = new ArrayList<>();
                    basePagers.clear();
                    for (int i = 0; i < mModel.getData().size(); i++)
                    {
                        CardDataBean data = mModel.getData().get(i);
                        AnswerPager answerPager = new AnswerPager(mContext, i + 1, mModel.getData().size(), cptID, data, true, examType);
                        basePagers.add(answerPager);
                        // Setting index inside the loop leaves it at 0 once the loop has run at
                        // least once.
                        index = 0;
                    }
                    // Existing page views are removed before the adapter is attached again, so the
                    // rebuilt pages replace the old ones.
                    mContext.mPager.removeAllViews();
                    adapter.setNewData(basePagers);
                    mContext.mPager.setAdapter(adapter);
                }
            }

            // 这里判断是一摩的返回 还是普通章节的返回
            else if (TextUtils.equals(examType, "ymljp") || chapterType == 1)
            {
                // Set before the dialog appears, because clearChapterReply reads it to close the
                // page instead of reloading. Cancelling the dialog resets it to 0.
                isExit = 1;
                String title = "确定退出吗？";
                String hint = "退出后将不保留您的答题记录\n但是您的错题、收藏、笔记仍然保留";
                // For ymljp the dialog title names the current page title and the hint is left
                // empty.
                if (TextUtils.equals(examType, "ymljp"))
                {
                    title = "确定退出" + mContext.title.getText().toString().trim() + "吗？";
                    hint = "";
                }
                SlipDialog.getInstance().btn2Hint2(mContext, title, hint, "退出", "取消", v1 -> {
                    clearChapterReply();
                }, v1 -> {
                    isExit = 0;
                });
            }
            else if (mContext.title.getText().toString().equalsIgnoreCase("错题重做") || mContext.title.getText().toString().equalsIgnoreCase("我的错题")
                    || mContext.title.getText().toString().equalsIgnoreCase("我的收藏") || mContext.title.getText().toString().equalsIgnoreCase("收藏")
                    || mContext.title.getText().toString().equalsIgnoreCase("我的笔记") || mContext.title.getText().toString().equalsIgnoreCase("笔记"))
            {
                String title = "确定退出吗？";
                String hint = "退出后将不保留您的答题记录\n但是您的错题、收藏、笔记仍然保留";
                // Wrong-question lists warn that questions answered right leave that list, and the
                // other lists keep the generic text. Leaving here only finishes the activity, with
                // no clear request.
                if (mContext.title.getText().toString().equalsIgnoreCase("错题重做") || mContext.title.getText().toString().equalsIgnoreCase("我的错题"))
                {
                    title = "确定退出吗？";
                    hint = "退出后将不保留您的答题记录\n答对试题将会从错题中移除";
                }
                SlipDialog.getInstance().btn2Hint2(mContext, title, hint, "退出", "取消", v1 -> mContext.finish(), v1 -> {
                });
            }
            else
            {
                isExit = 0;
                mContext.finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Keeps index on the shown page and gives that page the current practice or recite mode,
        // since the mode is pushed to one page at a time. collectionNoteIcon then updates the
        // icons for that question.
        mContext.mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                index = position;
                ((AnswerPager) basePagers.get(position)).setModel(isExercise);
                collectionNoteIcon();
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        mContext.llCollection.setOnClickListener(v ->
        {
            // isFav 0 adds a favourite and any other value removes it. The local flag flips only
            // in the request callbacks.
            if (mModel.getData().get(index).getIsFav() == 0)
            {
                // 添加收藏
                addUserFav();
            }
            else
            {
                // 取消收藏
                deleteUserFav();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The note dialog receives the current question so it can show its existing note. The
        // entered text, empty included, is sent by addUserNote.
        mContext.llNote.setOnClickListener(v ->
        {
            // 添加笔记或修改笔记  点击输入笔记 传当前的所对应的数据
            SlipDialog.getInstance().inputNote(mContext, mModel.getData().get(index), (view, inputNote) ->
            {
                addUserNote(inputNote);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mContext.llMark.setOnClickListener(v ->
        {
            // The mode popup is closed first so it does not stay over the card.
            hintPopupSwitch();
            markTest();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (cardAdapter != null)
        {
            // Tapping a number closes the card and moves the pager to that position. The pager
            // callback then updates index and the icons.
            cardAdapter.setListener(position ->
            {
                Log.e(TAG, "setOnListener: 题卡点击");
                mContext.pagerDetail.setVisibility(View.VISIBLE);
                mContext.includeTitle.setVisibility(View.VISIBLE);
                mContext.card.setVisibility(View.GONE);
                mContext.mPager.setCurrentItem(position);
            });
        }

        if (scoreCardAdapter != null)
        {
            scoreCardAdapter.setListener(position ->
            {
                // Only ymljp and sjmk react. The score panel closes, every page is rebuilt in
                // review mode and the pager jumps to the tapped question; llPlay shows only for
                // ymljp.
                if (TextUtils.equals(examType, "ymljp") || TextUtils.equals(examType, "sjmk"))
                {
                    mContext.clScore.setVisibility(View.GONE);
                    if (TextUtils.equals(examType, "ymljp"))
                    {
                        mContext.llPlay.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        mContext.llPlay.setVisibility(View.GONE);
                    }
                    mContext.llScore.setVisibility(View.VISIBLE);
                    scoreCardAdapter.setNewData(position, mModel.getData());
                    basePagers = new ArrayList<>();
                    basePagers.clear();
                    for (int i = 0; i < mModel.getData().size(); i++)
                    {
                        CardDataBean data = mModel.getData().get(i);
                        AnswerPager answerPager = new AnswerPager(mContext, i + 1, mModel.getData().size(), cptID, data, true, examType);
                        basePagers.add(answerPager);
                        index = 0;
                    }
                    mContext.mPager.removeAllViews();
                    adapter.setNewData(basePagers);
                    mContext.mPager.setAdapter(adapter);
                    mContext.pagerDetail.setVisibility(View.VISIBLE);
                    mContext.mPager.setCurrentItem(position);
                }
            });
        }

        mContext.restart.setOnClickListener(v ->
        {
            SensersAnalyticsUntil.addButton(v,mContext.getString(R.string.restart_chapter),"题卡");
            // After confirmation, restart sends the clear request for the current type, and the
            // reload happens in that request's callback. lnztpx clears real tests, zdbst and msdtj
            // clear the chapter, and the other branch picks the free-exam, special or chapter
            // clear. index is reset first so the resume logic starts again from the first
            // question.
            if (TextUtils.equals(examType, "zdbst") || TextUtils.equals(examType, "msdtj") || TextUtils.equals(examType, "lnztpx"))
            {
                SlipDialog.getInstance().btn2HintRestart(mContext, "重新答题将会清除您的答题记录", "本章错题也将被清除", view1 -> {
                    SensersAnalyticsUntil.addButton(v,"确定",mContext.getString(R.string.restart_chapter));
                    index = 0;
                    if (TextUtils.equals(examType, "lnztpx"))
                    {
                        clearRealTest();
                    }
                    else
                    {
                        clearChapterReply();
                    }
                    mContext.card.setVisibility(View.GONE);
                    mContext.pagerDetail.setVisibility(View.VISIBLE);
                });
            }
            else
            {
                SlipDialog.getInstance().btn2HintRestart(mContext, "重新答题将会清除您的答题记录", "本章错题也将被清除，但是收藏、笔记依旧保留", view1 -> {
                    SensersAnalyticsUntil.addButton(v,"确定",mContext.getString(R.string.restart_chapter));
                    index = 0;
                    if (TextUtils.equals(examType, "freeExam"))
                    {
                        clearFreeExam();
                    }
                    else if (TextUtils.equals(examType, "zxzl") || TextUtils.equals(examType, "zdaljjk") || TextUtils.equals(examType, "SpeakError"))
                    {
                        clearSpecialTest();
                    }
                    else
                    {
                        clearChapterReply();
                    }
                    mContext.card.setVisibility(View.GONE);
                    mContext.pagerDetail.setVisibility(View.VISIBLE);
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mContext.continueExam.setOnClickListener(v ->
        {
            mContext.card.setVisibility(View.GONE);
            mContext.pagerDetail.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 选择做题模式
        mContext.llModel.setOnClickListener(v ->
        {
            // A second tap closes the open popup instead of opening another.
            if (popupSwitch != null && popupSwitch.isShowing())
            {
                hintPopupSwitch();
            }
            else
            {
                selectModel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mContext.llSubmit.setOnClickListener(v ->
        {
            // Submitting needs at least one answer, as reported by mModel.isDone. The timer stops
            // before the dialog, so the time stays frozen even if the user goes to the unanswered
            // list instead.
            if (mModel.isDone())
            {
                if (disposable != null)
                    disposable.dispose();
                // With fewer answered questions than questions, for example 18 of 20, it asks
                // first and offers the unanswered list. With every question answered it submits
                // straight away.
                if (mModel.getAnswerDoNum() < mModel.getData().size())
                {
                    SlipDialog.getInstance().btn2Hint2(mContext, "确定交卷吗", "检测到您还有未答试题", "交卷", "去查看未答试题", v1 -> {
                        Log.e(TAG, "交卷");
                        submitTest();
                    }, v1 -> {
                        showUnAnswer();
                    });
                }
                else
                {
                    submitTest();
                }
            }
            else
            {
                ToastUtil.centerToast(mContext, "请您先答题，再批阅！");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.llPlay.setOnClickListener(v ->
        {
            // Both video buttons open FirstMockVideoListActivity with bookName only when
            // moduleInfoX reports VIP access; otherwise a not-VIP dialog shows.
            if (moduleInfoX.getYMLJPVideo().getIsVip())
            {
                SensersAnalyticsUntil.addButton(v,"视频解析",intent.getStringExtra("location"));
                Intent intent = new Intent(mContext, FirstMockVideoListActivity.class);
                intent.putExtra("bookName", bookName);
                mContext.nextActivity(intent, false);
            }
            else
            {
                SlipDialog.getInstance().doNotVip(mContext);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.llVideo.setOnClickListener(v ->
        {
            if (moduleInfoX.getYMLJPVideo().getIsVip())
            {
                SensersAnalyticsUntil.addButton(v,"视频解析",intent.getStringExtra("location"));
                Intent intent = new Intent(mContext, FirstMockVideoListActivity.class);
                intent.putExtra("bookName", bookName);
                mContext.nextActivity(intent, false);
            }
            else
            {
                SlipDialog.getInstance().doNotVip(mContext);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.btnRestart.setOnClickListener(v ->
        {
            SensersAnalyticsUntil.addButton(v,"重新测试",intent.getStringExtra("location"));
            // Confirming resets index and calls deleteAnswer, which removes the saved answers,
            // rolls back yimoState and reloads through clearChapterReply.
            SlipDialog.getInstance().btn2Hint2(mContext, "重新答题将会清除您的答题记录", "本章错题也将被清除，但是收藏、笔记依旧保留", "重新测试", "取消", v1 -> {
                SensersAnalyticsUntil.addButton(v,"确定","重新测试");
                index = 0;
                deleteAnswer();
                mContext.card.setVisibility(View.GONE);
                mContext.pagerDetail.setVisibility(View.VISIBLE);
            }, v1 -> {
                SensersAnalyticsUntil.addButton(v,"取消","重新测试");
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.llScore.setOnClickListener(v ->
        {
            // The score panel only changes visibility here. Its contents are filled by submitTest
            // or intiYimoScoreUi.
            mContext.clScore.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mContext.scoreBack.setOnClickListener(v ->
        {
            mContext.clScore.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // For ymljp, viewing the details rebuilds the pages in review mode from the first
        // question, and llPlay is hidden once yimoState is 2 or 3. Other types only close the
        // panel.
        mContext.lookDetail.setOnClickListener(v ->
        {
            Log.e(TAG, "setOnListener: 查看答题情况点击");
            mContext.clScore.setVisibility(View.GONE);
            // 如果已经提交过 变为查看试卷  有视频解析
            if (TextUtils.equals(examType, "ymljp"))
            {
                if (yimoState == 2 || yimoState == 3)
                {
                    mContext.llPlay.setVisibility(View.GONE);
                }
                else
                {
                    mContext.llPlay.setVisibility(View.VISIBLE);
                }
                mContext.llScore.setVisibility(View.VISIBLE);
                basePagers = new ArrayList<>();
                basePagers.clear();
                for (int i = 0; i < mModel.getData().size(); i++)
                {
                    CardDataBean data = mModel.getData().get(i);
                    AnswerPager answerPager = new AnswerPager(mContext, i + 1, mModel.getData().size(), cptID, data, true, examType);
                    basePagers.add(answerPager);
                    index = 0;
                }
                mContext.mPager.removeAllViews();
                adapter.setNewData(basePagers);
                mContext.mPager.setAdapter(adapter);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 本章还有未答试题时提示查看，否则切换到下一章节
        mContext.nextChapter.setOnClickListener(v ->
        {
            // While questions remain unanswered, it offers the unanswered list instead of moving
            // on.
            if (mModel.getAnswerDoNum() < mModel.getData().size())
            {
                SlipDialog.getInstance().btn2Hint2(mContext, "检测到您还有未答试题", "是否查看未答试题", "查看未答试题", "取消", v1 -> {
                    showUnAnswer();
                }, v1 -> {
                });
            }
            else
            {
                SlipDialog.getInstance().btn2Hint2(mContext, "已经是本章节的最后一题了", "是否切换至下一章节", "下一章节", "取消", v1 -> {
                    // With no list or no following chapter it does nothing: with 3 chapters at
                    // position 2, 2 + 1 >= 3 returns. Otherwise the position advances, cptID takes
                    // the next id and the same loader as initData reloads. The title comes from
                    // the title list at the same position, so both lists must be in step.
                    if (mChapterIdList == null || mPositionChapterId + 1 >= mChapterIdList.size())
                    {
                        return;
                    }
                    mPositionChapterId++;
                    cptID = mChapterIdList.get(mPositionChapterId);
                    index = 0;
                    if (TextUtils.equals(examType, "lnztpx"))
                    {
                        getRealTest();
                    }
                    else
                    {
                        chapterTest();
                    }
                    mContext.card.setVisibility(View.GONE);
                    mContext.pagerDetail.setVisibility(View.VISIBLE);
                    mContext.setTitle(mChapterTitleList.get(mPositionChapterId));
                }, v2 ->
                {

                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        mContext.ivBack2.setOnClickListener(v -> {
            // Leaves the unanswered list and the card, and restores the pager with its title and
            // the card header and footer.
            mContext.cvTopUn.setVisibility(android.view.View.GONE);
            mContext.card.setVisibility(View.GONE);
            mContext.rlCard.setVisibility(View.GONE);

            mContext.includeTitle.setVisibility(View.VISIBLE);
            mContext.pagerDetail.setVisibility(android.view.View.VISIBLE);
            mContext.cardTitle.setVisibility(View.VISIBLE);
            mContext.cardBottom.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Seconds counted by the timer. submitTest, saveAnswer and updateChapterHistory read it as the
     * time spent.
     */
    int elapsedSeconds = 0;

    /**
     * Zero-padded parts of the last displayed time, rebuilt on every tick.
     */
    String Minute;
    String seconds;

    /**
     * Asks the model for the unanswered subset and shows it in the card grid. The pager, the
     * summary and the page title are hidden, so only the unanswered numbers and cvTopUn remain
     * visible; ivBack2 undoes this.
     */
    private void showUnAnswer()
    {
        mModel.saveDataNoAnswer();
        cardAdapter.setNewData(mModel.getDataNoAnswer());
        mContext.cvTopUn.setVisibility(android.view.View.VISIBLE);
        mContext.pagerDetail.setVisibility(android.view.View.GONE);
        mContext.card.setVisibility(View.VISIBLE);
        mContext.rlCard.setVisibility(View.GONE);
        mContext.cardTitle.setVisibility(android.view.View.GONE);
        mContext.cardBottom.setVisibility(android.view.View.GONE);
        mContext.includeTitle.setVisibility(android.view.View.GONE);
    }

    /**
     * Opens the question card with its summary. For the chapter-like types the next-chapter button
     * shows unless the current position is the last of mChapterIdList (position 3 of 4 hides it),
     * and it shows when there is no list. For sjmk and ymljp the summary is hidden; other types
     * get the answered and right counts and a rate message.
     */
    private void markTest()
    {
        mContext.includeTitle.setVisibility(android.view.View.VISIBLE);
        mContext.cvTopUn.setVisibility(android.view.View.GONE);

        // 马原达标测试 不显示下一章节按钮
        if (TextUtils.equals(examType, "chapter") || TextUtils.equals(examType, "mock")||TextUtils.equals(examType, "lnzt")||TextUtils.equals(examType, "msdtj")||TextUtils.equals(examType, "zdbst")||TextUtils.equals(examType, "lnztpx"))
        {
            if (mChapterIdList != null && mChapterIdList.size() != 0)
            {
                if (mPositionChapterId >= (mChapterIdList.size() - 1))
                {
                    mContext.nextChapter.setVisibility(View.GONE);
                }
                else
                {
                    mContext.nextChapter.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                mContext.nextChapter.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            mContext.nextChapter.setVisibility(View.GONE);
        }

        if (TextUtils.equals(examType, "sjmk") || TextUtils.equals(examType, "ymljp"))
        {
            mContext.cardTitle.setVisibility(android.view.View.GONE);
            mContext.cardBottom.setVisibility(android.view.View.GONE);

            mContext.cvTopUn.setVisibility(android.view.View.GONE);
            mContext.rlCard.setVisibility(android.view.View.GONE);
        }
        else
        {
            if(examType.equalsIgnoreCase("testSite")){
                mContext.restart.setVisibility(View.GONE);
            }
            else {
                mContext.restart.setVisibility(View.VISIBLE);
            }

            // Counts read as answered over all and right over answered, for example "12/20" and
            // "9/12".
            mContext.answerDo.setText(String.format("已答：%d/%d", mModel.getAnswerDoNum(), mModel.getData().size()));
            mContext.answerRight.setText(String.format("答对:%d/%d", mModel.getAnswerRightNum(), mModel.getAnswerDoNum()));
            // A rate below 60 shows the failing icon and message, and 60 or above the passing one.
            if (mModel.getRightRate() < 60)
            {
                mContext.ivHint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_bujige));
                mContext.hint.setText("很遗憾您本次正确率为" + mModel.getRightRate() + "%\n继续加油");
            }
            else
            {
                mContext.ivHint.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_jige));
                mContext.hint.setText("不错哦，您本次正确率为" + mModel.getRightRate() + "%\n再接再厉");
            }
            mContext.rlCard.setVisibility(android.view.View.VISIBLE);
            mContext.cardTitle.setVisibility(android.view.View.VISIBLE);
            mContext.cardBottom.setVisibility(android.view.View.VISIBLE);
        }
        // The grid is refreshed with the full list and index, so it marks the current question and
        // the current answers.
        cardAdapter.setNewData(index, mModel.getData());
        mContext.pagerDetail.setVisibility(android.view.View.GONE);
        mContext.card.setVisibility(View.VISIBLE);
    }


    /**
     * Ends the attempt. It shows the score panel with counts, score and time, and rebuilds every
     * page in review mode. chapterType 1 also uploads the result, and ymljp starts the chain
     * updateUserReplys, updateChapterHistory, saveAnswer and then shows the ymljp score layout.
     */
    private void submitTest()
    {
        if (TextUtils.equals(examType, "sjmk"))
        {
            mContext.initUI();
            mContext.llCollection.setVisibility(View.VISIBLE);
            mContext.llNote.setVisibility(View.VISIBLE);
            mContext.llScore.setVisibility(View.VISIBLE);
        }
        else
        {
            mContext.initUI();
            mContext.llScore.setVisibility(View.VISIBLE);
            mContext.llPlay.setVisibility(View.VISIBLE);
        }
        // 显示分析数据
        mContext.right.setMaxProgress(mModel.getData().size());
        mContext.right.setCurrProgress(mModel.getAnswerRightNum());
        // The time is copied from the timer text, which stopped when submit was pressed.
        mContext.timeTotal.setText("用时：" + mContext.usingTime.getText().toString());
        mContext.score.setText(String.format("共得%d分", mModel.score()));
        mContext.rightNum.setText(String.format("答对：%d/%d", mModel.getAnswerRightNum(), mModel.getData().size()));
        // Whole-number percentage of right answers over all questions: 7 right of 9 gives 700 / 9
        // = 77, shown as "77%".
        mContext.rightRate.setText((mModel.getAnswerRightNum() * 100) / (mModel.getData().size()) + "%");
        // 展示完整的集合 但是不可以修改
        mContext.clScore.setVisibility(View.VISIBLE);
        // 交卷之后 重新初始化每个item
        basePagers.clear();
        // After the loop, index is the last answered question, and the score grid receives it as
        // its position.
        for (int i = 0; i < mModel.getData().size(); i++)
        {
            CardDataBean data = mModel.getData().get(i);
            AnswerPager answerPager = new AnswerPager(mContext, i + 1, mModel.getData().size(), cptID, data, true, examType);
            basePagers.add(answerPager);
            if (!TextUtils.isEmpty(data.getUserAnswer()))
            {
                index = i;
            }
        }
        // 交卷的时候显示分数
        scoreCardAdapter.setNewData(index, mModel.getData());
        mContext.mPager.removeAllViews();
        adapter.setNewData(basePagers);
        mContext.mPager.setAdapter(adapter);

        // 如果是增强功能中的模拟测试 则提交时同时上传测评成绩
        if (chapterType == 1)
        {
            int testScore = mModel.score();
            int rightReplyCount = mModel.getAnswerRightNum();
            // The wrong count is answered minus right, so unanswered questions count neither way:
            // 15 answered with 12 right gives 3.
            int errorReplyCount = mModel.getAnswerDoNum() - mModel.getAnswerRightNum();
            Log.e("用时", elapsedSeconds + "");
            setChapterTest(testScore, rightReplyCount, errorReplyCount, elapsedSeconds + "" );
        }

        if (TextUtils.equals(examType, "ymljp"))
        {
            updateUserReplys();
            intiYimoScoreUi();
        }
    }

    /**
     * 做题模式 选择
     */
    protected void selectModel()
    {
        // 引入窗口配置文件
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_model_sel, null, false);
        // 创建PopupWindows对象
        popupSwitch = new PopupSwitchClass(mContext);
        // Each opening builds a new mode popup from popup_model_sel. It is anchored at the bottom
        // end, 16 px in and llModel's height plus 24 px up, with a transparent background. The two
        // options set isExercise and apply it only to the current page; other pages get it from
        // onPageSelected.
        popupSwitch.setContentView(view);
        popupSwitch.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSwitch.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSwitch.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupSwitch.setOutsideTouchable(false);
        popupSwitch.showAtLocation(mContext.llModel, Gravity.END | Gravity.BOTTOM, 16, mContext.llModel.getHeight() + 24);
        TextView practice = view.findViewById(R.id.tv_practice);
        TextView recite = view.findViewById(R.id.tv_recite);
        // The selected state of the two options mirrors isExercise, so practice is selected by
        // default.
        if (isExercise)
        {
            practice.setSelected(true);
            recite.setSelected(false);
        }
        else
        {
            practice.setSelected(false);
            recite.setSelected(true);
        }
        practice.setOnClickListener(v ->
        {
            isExercise = true;
            practice.setSelected(true);
            recite.setSelected(!isExercise);
            ((AnswerPager) basePagers.get(index)).setModel(isExercise);
            hintPopupSwitch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        recite.setOnClickListener(v ->
        {
            isExercise = false;
            practice.setSelected(false);
            recite.setSelected(!isExercise);
            ((AnswerPager) basePagers.get(index)).setModel(isExercise);
            hintPopupSwitch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // 正在进行笔记操作
    boolean isNote = false;

    /**
     * 添加试题笔记
     *
     * @param strNote 输入的内容
     */
    private void addUserNote(String strNote)
    {
        // Set before the request. setAdapter reads it to keep the pager on this question, and it
        // is cleared once the request completes.
        isNote = true;
        // Sends the note for the question at index, along with the ids the server uses to find
        // that question. isNote is reset in every outcome, so a later reload resumes normally.
        CardDataBean answerInfo = mModel.getData().get(index);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", answerInfo.getAllTestID());
        map.put("childTableID", answerInfo.getChildTableID());
        map.put("cptID", answerInfo.getCptID());
        map.put("childTableName", answerInfo.getType());
        map.put("srcID", answerInfo.getSrcID());
        map.put("sbjID", answerInfo.getSbjID());
        map.put("styleID", answerInfo.getStyleID());
        map.put("noteContent", strNote);
        ExaReq.getInstance().getService(ExaApi.class)
                .addNote(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {
                        if (o.getStatus() == 200)
                        {
                            // The note is stored on the local question before setAdapter rebuilds
                            // the pages, so the new pages show it.
                            answerInfo.setUserNote(strNote);
                            setAdapter();
                            isNote = false;
                            if (!TextUtils.isEmpty(strNote))
                            {
                                mContext.note.setImageResource(R.mipmap.isnote);
                            }
                            else
                            {
                                mContext.note.setImageResource(R.mipmap.nonote);
                            }
                        }
                        else if (o.getStatus() == 401)
                        {
                            isNote = false;
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            isNote = false;
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        isNote = false;
                        Log.e(TAG, "Add user note is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 删除题目收藏
     */
    private void deleteUserFav()
    {
        // Removing a favourite sends only the two test ids. On 200 the local flag becomes 0, so
        // the next tap adds again; the icon changes only if the activity and its view still exist.
        CardDataBean answerInfo = mModel.getData().get(index);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", answerInfo.getAllTestID());
        map.put("childTableID", answerInfo.getChildTableID());
        AnsReq.getInstance().getService(AnsApi.class)
                .deleteUserFav(map)
                .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {

                        if (o.getStatus() == 200)
                        {
                            answerInfo.setIsFav(0);
                            if(mContext!=null&&mContext.collection!=null){
                                mContext.collection.setImageResource(R.mipmap.nocollection);
                                ToastUtil.centerToast(mContext, "已取消收藏");
                            }

                        }
                        else if (o.getStatus() == 401)
                        {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "cancel user fav is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Setting the field to null makes the next llModel tap build a fresh popup.
     */
    private void hintPopupSwitch()
    {
        if (popupSwitch != null && popupSwitch.isShowing())
        {
            popupSwitch.dismiss();
            popupSwitch = null;
        }
    }

    /**
     * 添加题目收藏
     */
    private void addUserFav()
    {
        // Adding a favourite sends the full set of ids of the question. On 200 the local flag
        // becomes 1 and the icon switches.
        CardDataBean answerInfo = mModel.getData().get(index);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("allTestID", answerInfo.getAllTestID());
        map.put("childTableID", answerInfo.getChildTableID());
        map.put("cptID", answerInfo.getCptID());
        map.put("childTableName", answerInfo.getType());
        map.put("srcID", answerInfo.getSrcID());
        map.put("sbjID", answerInfo.getSbjID());
        map.put("styleID", answerInfo.getStyleID());
        AnsReq.getInstance().getService(AnsApi.class)
                .addUserFav(map)
                .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {
                        if (o.getStatus() == 200)
                        {
                            answerInfo.setIsFav(1);
                            if(mContext!=null && mContext.collection!=null){
                                mContext.collection.setImageResource(R.mipmap.iscollection);
                                ToastUtil.centerToast(mContext, "已收藏");
                            }

                        }
                        else if (o.getStatus() == 401)
                        {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "add user fav is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 获取章节试题及用户答题历史
     */
    protected void chapterTest()
    {
        // Loads a chapter's questions with the user's history. ymljp sends isyimo and no lock,
        // zdbst sends neither, and every other type sends lock. On success the model and the exam
        // history id are stored and the pages are built; for ymljp the layout is then chosen by
        // yimoState. The loading dialog is dismissed in every outcome.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("cptID", cptID);
        map.put("queryHistory", 1);
        map.put("queryTestInfo", 1);
        map.put("queryKnowledge", 0);
        map.put("guid", loginBean.getGuid());
        map.put("isMobile", 1);
        map.put("agentCode", "101417-1");
        // 一摩试题
        if (TextUtils.equals(examType, "ymljp"))
        {
            map.put("isyimo", 1);
        }
        else if (!TextUtils.equals(examType, "zdbst"))
        {
            // 锁定状态  zdbst 不传
            map.put("lock", lock);
        }
        ExaReq.getInstance().getService(ExaApi.class)
                .chapterTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            // The exam history id is kept for updateUserReplys and
                            // updateChapterHistory after a ymljp submit.
                            mModel.saveExamHistoryID(examTestBeanBaseBean.getData().getExamHistoryID());
                            setAdapter();
                            dialog.dismiss();
                            // setAdapter finishes the page when no question came back.
                            if (mContext.isFinishing())
                            {
                                return;
                            }
                            if (TextUtils.equals(examType, "ymljp"))
                            {
                                // 一摩的状态  0:第一次测试前
                                switch (yimoState)
                                {
                                    case 1:
                                        // 0:未提交 1 已测评  2 已测试 3 已评分
                                        intiYimoScoreUi();
                                        break;
                                    // States 1 and 3 get the score layout and state 2 the test
                                    // layout with the score panel hidden. Any other value, 0
                                    // included, gets the starting layout.
                                    case 2:
                                        mContext.clScore.setVisibility(View.GONE);
                                        mContext.llScore.setVisibility(View.GONE);
                                        mContext.yiMoTestUI();
                                        if (isYimoReplay)
                                        {
                                            Log.e(TAG, "onSuccess: 重新测评");
                                            mContext.clScore.setVisibility(View.GONE);
                                            mContext.llScore.setVisibility(View.GONE);
                                            mContext.yiMoTestUI();
                                        }
                                        break;
                                    case 3:
                                        // 提示已经得分   点击查看试卷的时候显示解析
                                        intiYimoScoreUi();
                                        break;
                                    default:
                                        mContext.clScore.setVisibility(View.GONE);
                                        mContext.llScore.setVisibility(View.GONE);
                                        mContext.yiMoUI();
                                        if (isYimoReplay)
                                        {
                                            Log.e(TAG, "onSuccess: 重新测评");
                                            mContext.clScore.setVisibility(View.GONE);
                                            mContext.llScore.setVisibility(View.GONE);
                                            mContext.yiMoUI();
                                        }
                                        break;
                                }
                            }
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "获取试题错误：" + e.toString());
                    }
                }));
    }

    /**
     * 区分版本考试试题
     */
    protected void versionTest()
    {
        // Loads a single TestBean by the Intent's versionID and wraps it in an ExamTestBean for
        // the model. With null data the model keeps what it had and setAdapter still runs,
        // finishing the page if the model is empty. A load with data also sends versionTestRed.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("versionID", mContext.getIntent().getIntExtra("versionID", 0));
        map.put("guid", loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class)
                .versionTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean.TestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean.TestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            if (examTestBeanBaseBean.getData() != null)
                            {
                                ExamTestBean data = new ExamTestBean();
                                data.setTest(examTestBeanBaseBean.getData());
                                mModel.setData(data, examType);
                                versionTestRed();
                            }
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "获取试题错误：" + e.toString());
                    }
                }));
    }

    /**
     * Sends the same appID, versionID and guid to versionTestRed, and ignores both outcomes.
     */
    protected void versionTestRed()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("versionID", mContext.getIntent().getIntExtra("versionID", 0));
        map.put("guid", loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class)
                .versionTestRed(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean examTestBeanBaseBean)
                    {
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                    }
                }));
    }

    /**
     * 获取免费试题
     */
    private void freeExam()
    {
        // Loads the free question set. This call takes positional arguments instead of a map.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ExaReq.getInstance().getService(ExaApi.class)
                .freeExam(loginBean.getAppID(), 1, 1, 0, loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "Get free exam is error:\n" + e.toString());
                    }
                }));
    }

    // 知识点试题
    private void getKnowTest()
    {
        // Loads questions for cptID under the module name "KshorthandTest".
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("ID", cptID);
        map.put("module", "KshorthandTest");
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ExaReq.getInstance().getService(ExaApi.class)
                .getKnowTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "Get free exam is error:\n" + e.toString());
                    }
                }));
    }

    // 真题试题
    private void getRealTest()
    {
        // Loads real-test questions by cptID with history and test info requested and Type 1.
        // lnztpx uses it for the first load, after a clear and when moving to the next chapter.
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("ID", cptID);
        map.put("queryHistory",1);
        map.put("queryTestInfo",1);
        map.put("Type",1);
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ExaReq.getInstance().getService(ExaApi.class)
                .getRealTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "Get free exam is error:\n" + e.toString());
                    }
                }));
    }

    // 清除真题答题记录后重新获取

    private void clearRealTest()
    {
        // Clears the user's answers for cptID and, on 200, reloads through getRealTest. A network
        // failure shows a retry toast.
        Map<String, Object> map = new HashMap<>();
        map.put("appID",loginBean.getAppID());
        map.put("guid",loginBean.getGuid());
        map.put("cptID",cptID);
        ExaReq.getInstance().getService(ExaApi.class)
                .clearRealTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {
                        if (o.getStatus() == 200)
                        {
                            getRealTest();
                        }
                        else if (o.getStatus() == 401)
                        {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "clear real test is error:\n" + e.toString());
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                    }
                }));

    }

    /**
     * 清除免费试题
     */
    private void clearFreeExam()
    {
        // Clears the free-exam answers and, on 200, reloads with freeExam.
        ExaReq.getInstance().getService(ExaApi.class)
                .clearFreeExam(loginBean.getAppID(), loginBean.getGuid())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {
                        if (o.getStatus() == 200)
                        {
                            freeExam();
                        }
                        else if (o.getStatus() == 401)
                        {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "clear free exam is error:\n" + e.toString());
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                    }
                }));
    }

    /**
     * 根据章节ID清除章节练习、真题解析、试题模块用户答题
     */
    private void clearChapterReply()
    {
        // Clears the chapter's answers for cptID, then either closes the page or reloads with
        // chapterTest. chapterType 1 always closes, so a restart on that path also leaves the
        // page, while ymljp closes only when the back-button dialog has set isExit to 1.
        ExaReq.getInstance().getService(ExaApi.class)
                .clearChapterReply(loginBean.getAppID(), cptID, loginBean.getGuid(), 1)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {
                        if (o.getStatus() == 200)
                        {
                            // 退出一摩或模拟测试时直接关闭页面
                            if ((TextUtils.equals(examType, "ymljp") && isExit == 1) || chapterType == 1)
                            {
                                mContext.finish();
                            }
                            else
                            {
                                chapterTest();
                            }
                        }
                        else if (o.getStatus() == 401)
                        {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "clear chapter reply is error:\n" + e.toString());
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                    }
                }));
    }

    /**
     * Comes from the Intent on the sjmk path when chapterType is not 1, and is passed to getTests
     * as is.
     */
    private String simulationExamJson;

    /**
     * 获取模拟测试题目
     */
    protected void tests()
    {
        // Loads the simulation questions by sending simulationExamJson together with the user ids.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        ExaReq.getInstance().getService(ExaApi.class)
                .getTests(loginBean.getAppID(), simulationExamJson, loginBean.getGuid(), loginBean.getUserID())
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "获取随机模拟考数据失败：" + e.toString());
                    }
                }));
    }

    /**
     * Loads the evaluation questions of cptID, used for sjmk with chapterType 1. isEvaluation is
     * always sent, and the module and agent code only for zdbst.
     */
    protected void getChapterTest()
    {
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("cptID", cptID);
        map.put("guid", loginBean.getGuid());
        map.put("queryHistory", 1);
        map.put("queryTestInfo", 1);
        map.put("queryKnowledge", 0);
        map.put("isMobile", 1);

        map.put("isEvaluation", 1);

        if ( TextUtils.equals(examType, "zdbst"))
        {
            map.put("module", "FocalPointTest");
            map.put("agentCode", "101417-1");
        }

        ExaReq.getInstance().getService(ExaApi.class)
                .getChapterTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> data)
                    {
                        if (data.getStatus() == 200)
                        {
                            mModel.setData(data.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (data.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Uploads the evaluation result of a chapterType 1 submit: the score as a string, the right
     * and wrong counts, the duration in seconds and anwerCount fixed at 20. The reply is only
     * logged.
     */
    protected void setChapterTest(int score, int rightReplyCount, int errorReplyCount,String duration)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("cptID", cptID);
        map.put("guid", loginBean.getGuid());
        map.put("type", 1);// 类型 : 1.用户评测 2.一摩测试
        map.put("score", String.valueOf(score));
        map.put("rightReplyCount", rightReplyCount);
        map.put("errorReplyCount", errorReplyCount);
        map.put("anwerCount", 20);
        map.put("duration",duration);
        ExaReq.getInstance().getService(ExaApi.class)
                .setChapterTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean data)
                    {
                        Gson gs = new Gson();
                        Log.e("添加章节测评成绩", gs.toJson(data));
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Last step of the ymljp submit chain. It sends the model's yimoInfoBeans with elapsedSeconds
     * as a string under type 2, and the reply is only logged.
     */
    protected void saveAnswer()
    {
        YimoBean yimoBean = new YimoBean();
        yimoBean.setUserTime("" + elapsedSeconds);
        yimoBean.setArrInfo(mModel.yimoInfoBeans);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("type", 2);// 类型 : 1.用户评测 2.一摩测试
        map.put("answer", yimoBean);
        ExaReq.getInstance().getService(ExaApi.class)
                .saveAnswer(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean data)
                    {
                        Gson gs = new Gson();
                        Log.e("批量提交答案", gs.toJson(data));
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * First step of the ymljp submit chain. Every info with a non-empty user answer becomes one
     * record with its ids, the exam history id, both answers and a score of 1 when they match
     * ignoring case ("b" against "B" counts), otherwise 0. Unanswered infos are skipped. Any reply
     * moves on to updateChapterHistory, and a failure ends the chain.
     */
    protected void updateUserReplys()
    {
        List<YimoReplsysBean> yimoReplsysBeans = new ArrayList<>();
        for (ExamTestBean.InfoBean info : mModel.yimoInfoBeans)
        {
            if (!TextUtils.isEmpty(info.getUserAnswer()))
            {
                // 每道已答试题各自一条记录
                YimoReplsysBean yimoReplsysBean = new YimoReplsysBean();
                yimoReplsysBean.setAllTestID(info.getAllTestID());
                yimoReplsysBean.setAppID(info.getAppID());
                yimoReplsysBean.setChildTableID(info.getChildTableID());
                yimoReplsysBean.setCptID(info.getCptID());
                yimoReplsysBean.setSbjID(info.getSbjID());
                yimoReplsysBean.setSrcID(info.getSrcID());
                yimoReplsysBean.setExamHistoryID(mModel.getExamHistoryID());
                yimoReplsysBean.setLastUserReply(info.getUserAnswer());
                yimoReplsysBean.setTestReply(info.getAnswer());
                yimoReplsysBean.setLastUserScore(info.getAnswer().equalsIgnoreCase(info.getUserAnswer()) ? 1 : 0);
                yimoReplsysBean.setChildTableName(info.getChildTableName());
                yimoReplsysBean.setUserName(loginBean.getUserName());
                yimoReplsysBeans.add(yimoReplsysBean);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("cptID", cptID);
        map.put("replsysJson", yimoReplsysBeans);
        AnsReq.getInstance().getService(ExaApi.class)
                .updateUserReplys(map)
                .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean data)
                    {
                        Gson gs = new Gson();
                        Log.e("批零提交答案", gs.toJson(data));
                        updateChapterHistory();
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Reports the attempt summary for cptID. The full mark is the sum of the questions' scores (2
     * + 2 + 1 = 5 for three questions) and is sent beside the user's score, the counts, the start
     * time and the elapsed seconds. Subject and source come from the first question, so the list
     * must not be empty. Any reply continues to saveAnswer.
     */
    protected void updateChapterHistory()
    {
        int score = 0;
        for (CardDataBean data : mModel.getData())
        {
            score += data.getScore();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("cptID", cptID);
        map.put("userID", loginBean.getUserID());
        map.put("examHistoryID", mModel.getExamHistoryID());
        map.put("sbjID", mModel.getData().get(0).getSbjID());
        map.put("srcID", mModel.getData().get(0).getSrcID());
        map.put("totalNum", mModel.getData().size());
        // examType is sent as the fixed value 7 and viewCount as 0, whatever the examType field
        // holds.
        map.put("examType", 7);
        map.put("userScore", mModel.score());
        map.put("score", score);
        map.put("testNum", mModel.getAnswerDoNum());
        map.put("rightTestNum", mModel.getAnswerRightNum());
        map.put("viewCount", 0);
        map.put("replyStartTime", currentTime);
        map.put("replySpendTime", elapsedSeconds);
        map.put("caption", "");
        ExaReq.getInstance().getService(ExaApi.class)
                .updateChapterHistory(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean data)
                    {
                        saveAnswer();
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Starts a ymljp retest. isYimoReplay flips on each call, so it is true after an odd number of
     * restarts. After the answers are deleted, the state rolls back and clearChapterReply reloads
     * through chapterTest: on a ymljp page, state 3 returns to 2 and gets the test layout, and
     * state 1 returns to 0 and gets the starting layout.
     */
    protected void deleteAnswer()
    {
        isYimoReplay = !isYimoReplay;
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("cptID", cptID);
        ExaReq.getInstance().getService(ExaApi.class)
                .deleteAnswer(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean data)
                    {
                        // 已测评/已评分 回退为对应的未提交/已测试状态
                        if (yimoState == 1)
                        {
                            yimoState = 0;
                        }
                        else if (yimoState == 3)
                        {
                            yimoState = 2;
                        }
                        clearChapterReply();
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * 评分界面
     */
    private void intiYimoScoreUi()
    {
        // 已经评分过 不在显示测评   测评之后 显示查看试卷  显示视频解析 不显示提交按钮
        if ((yimoState == 3) || (yimoState == 2))
        {
            mContext.llVideo.setVisibility(View.GONE);
        }
        else
        {
            mContext.llVideo.setVisibility(View.VISIBLE);
        }
        // Shows the ymljp score layout. Restart becomes available while marking, submitting,
        // playback and the timer are hidden, and then the same counts, score and percentage as in
        // submitTest are filled in.
        mContext.clScore.setVisibility(View.VISIBLE);
        mContext.llScore.setVisibility(View.VISIBLE);
        mContext.btnRestart.setVisibility(View.VISIBLE);
        mContext.llMark.setVisibility(View.GONE);
        mContext.llSubmit.setVisibility(View.GONE);
        mContext.llPlay.setVisibility(View.GONE);
        mContext.llTime.setVisibility(View.GONE);
        mModel.getAnswerDoNum();
        mContext.right.setMaxProgress(mModel.getData().size());
        mContext.right.setCurrProgress(mModel.getAnswerRightNum());
        // The elapsed time is read from the on-screen timer text, not from elapsedSeconds.
        mContext.timeTotal.setText("用时：" + mContext.usingTime.getText().toString());
        mContext.score.setText(String.format("共得%d分", mModel.score()));
        mContext.rightNum.setText(String.format("答对：%d/%d", mModel.getAnswerRightNum(), mModel.getData().size()));
        mContext.rightRate.setText((mModel.getAnswerRightNum() * 100) / (mModel.getData().size()) + "%");
    }

    /**
     * Clears the special set with type 2 for zdaljjk and 1 for zxzl and SpeakError, then reloads
     * with getSpecialTest on 200.
     */
    private void clearSpecialTest(){
        Map<String, Object> map = new HashMap<>();
        map.put("appEName",loginBean.getAppEName());
        map.put("type",examType.equalsIgnoreCase("zdaljjk") ? 2 : 1);
        map.put("guid",loginBean.getGuid());
        ExaReq.getInstance().getService(ExaApi.class)
                .clearSpecialTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean>()
                {
                    @Override
                    public void onSuccess(BaseBean o)
                    {
                        if (o.getStatus() == 200)
                        {
                            getSpecialTest();
                        }
                        else if (o.getStatus() == 401)
                        {
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            ToastUtil.centerToast(mContext, o.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        Log.e(TAG, "clear special test is error:\n" + e.toString());
                        ToastUtil.centerToast(mContext, "网络异常，请稍后重试");
                    }
                }));

    }

    /**
     * Loads the special set for the current type; type follows the same rule as in
     * clearSpecialTest.
     */
    protected void getSpecialTest(){
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appEName",loginBean.getAppEName());
        // 1、消灭小错题，2、考前速攻646
        map.put("type",examType.equalsIgnoreCase("zdaljjk") ? 2 : 1);
        map.put("guid",loginBean.getGuid());
        if (examType.equalsIgnoreCase("zxzl")){
            // 我的专项专练
            map.put("specialBookID",specialBookID);
        }

        ExaReq.getInstance().getService(ExaApi.class)
                .getSpecialTest(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));
    }

    /**
     * Loads the questions of KnowledgeID through the VideoReq client with the ExaApi service.
     */
    protected void getKnowledgeTest(){
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("KnowledgeID",KnowledgeID);
        map.put("appEName",loginBean.getAppEName());
        map.put("guid",loginBean.getGuid());
        VideoReq.getInstance().getService(ExaApi.class)
                .getKnowledgeTest(map)
                .compose(VideoReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "Get feedbackList is error:\n" + e.toString());
                    }
                }));

    }

    /**
     * 获取模拟测试题目
     */
    protected void testData(int pid,int subjectId)
    {
        // The ccbk loader. It requests questions by pid and subjectID and keeps the exam history
        // id, as chapterTest does.
        AlertDialog dialog = SlipDialog.getInstance().loadingDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("appID", loginBean.getAppID());
        map.put("guid", loginBean.getGuid());
        map.put("pid", pid);
        map.put("subjectID", subjectId);
        ExaReq.getInstance().getService(ExaApi.class)
                .testData(map)
                .compose(ExaReq.getInstance().applySchedulers(new BaseObserver<BaseBean<ExamTestBean>>()
                {
                    @Override
                    public void onSuccess(BaseBean<ExamTestBean> examTestBeanBaseBean)
                    {
                        if (examTestBeanBaseBean.getStatus() == 200)
                        {
                            mModel.setData(examTestBeanBaseBean.getData(), examType);
                            mModel.saveExamHistoryID(examTestBeanBaseBean.getData().getExamHistoryID());
                            setAdapter();
                            dialog.dismiss();
                        }
                        else if (examTestBeanBaseBean.getStatus() == 401)
                        {
                            dialog.dismiss();
                            LogoutUtil.getInstant().logout(mContext);
                        }
                        else
                        {
                            dialog.dismiss();
                            ToastUtil.centerToast(mContext, examTestBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e)
                    {
                        dialog.dismiss();
                        Log.e(TAG, "获取试题错误：" + e.toString());
                    }
                }));
    }

    //章节ID
    private ArrayList<Integer> mChapterIdList = new ArrayList<>();
    //当前的章节位置
    private int mPositionChapterId = 0;
    //当前章节名
    private ArrayList<String> mChapterTitleList = new ArrayList<>();

    /**
     * 跳转到下一题
     */
    protected void nextExamNum()
    {
        // Advances to the next question half a second later, through handler.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * presenter. Every message, whatever its what value, adds one to index and moves the pager
     * there (from 3 to 4, for example); onPageSelected then applies the mode and the icons.
     */
    public Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            index++;
            mContext.mPager.setCurrentItem(index);
        }
    };

}
