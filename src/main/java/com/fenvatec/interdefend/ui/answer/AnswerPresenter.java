/*
 * Runs a question-answering screen in two modes, chapter practice (type 0) and mock exam (type 1).
 * getPracticeAnswer or getSimulate loads the items into AnswerModel, and their success callbacks
 * call setAdapter, which builds one AnswerCardPager per item in the activity's ViewPager plus a
 * six-column answer-card grid for jumping between items. The presenter holds the shared state: the
 * current page index and the practice/recite, answer and explanation flags. Listeners push that
 * state into whichever page becomes current. In exam mode, the button on the last item submits
 * every answer and then opens the hand-in screen. Non-VIP users can only open the first five
 * items.
 */
package com.fenvatec.interdefend.ui.answer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatec.interdefend.R;
import com.fenvatec.interdefend.adapter.AnswerCardAdapter;
import com.fenvatec.interdefend.adapter.AnswerCardPager;
import com.fenvatec.interdefend.base.BaseBean;
import com.fenvatec.interdefend.base.BasePager;
import com.fenvatec.interdefend.base.BasePresenter;
import com.fenvatec.interdefend.base.VpAdapter;
import com.fenvatec.interdefend.bean.AnswerBean;
import com.fenvatec.interdefend.bean.SimulateAnswerBean;
import com.fenvatec.interdefend.net.InterViewApi;
import com.fenvatec.interdefend.net.InterViewReq;
import com.fenvatec.interdefend.ui.simulation.HandPaperActivity;
import com.fenvatec.interdefend.utils.HintDialog;
import com.fenvatec.interdefend.utils.PopupSwitchClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerPresenter extends BasePresenter {

    /**
     * Static so that the static showDialog can reach it; each constructor call overwrites it, so
     * it refers to the activity of the most recently created presenter.
     */
    public static AnswerActivity mContext;
    /**
     * 题卡每行列数
     */
    private static final int SPAN_COUNT = 6;


    /**
     * One page per test item, in server order, so page position i shows item i+1; listeners cast
     * every entry back to AnswerCardPager.
     */
    public List<BasePager> basePagers;

    private AnswerCardAdapter cardAdapter;
    private PopupSwitchClass popupSwitch;
    private VpAdapter adapter;
    private AnswerModel mModel;
    private int chapterId;
    /**
     * Zero-based position of the current page. Only onPageSelected changes it, and the mode
     * buttons, the card grid and the next/hand-in button use it to find the current item.
     */
    public int index = 0;
    /**
     * True means practice mode and false means recite mode; isSolve and isAnswer apply to pages
     * only while this is true.
     */
    private boolean isExercise = true;
    private boolean isSolve = false;
    private boolean isAnswer = false;
    private boolean isReplay = false;
    private boolean isLeft = true;

    AlertDialog dialog;

    /**
     * The cast requires an AnswerActivity. chapterId falls back to -1 when the intent has no
     * extra, and the loading dialog created here is dismissed by the fetch callbacks.
     */
    public AnswerPresenter(Activity mContext) {
        super(mContext);
        this.mContext = ((AnswerActivity) mContext);
        this.mModel = new AnswerModel(mContext);
        this.chapterId = mContext.getIntent().getIntExtra("chapterId", -1);
        ((AnswerActivity) mContext).tvTitle.setText(mContext.getIntent().getStringExtra("title"));
        this.dialog = HintDialog.getInstance().loadingDialog(mContext);
    }

    @Override
    public void setAdapter() {
        // Expects the model to already hold at least one AnswerBean, because every read goes
        // through getData().get(0).
        basePagers = new ArrayList<>();
        basePagers.clear();
        if (mContext.type == 0) {
            for (int i = 0; i < mModel.getData().get(0).getTestItems().size(); i++) {
                AnswerBean.TestItemsBean cardDataBean = mModel.getData().get(0).getTestItems().get(i);
                // Each practice page gets its 1-based item number and the bean's test count, while
                // exam pages get -1 in place of the count; the two branches also call setScroll
                // with opposite values.
                AnswerCardPager pager = new AnswerCardPager(mContext, i + 1, mModel.getData().get(0).getTestCount(), cardDataBean, chapterId);
                basePagers.add(pager);
            }
            mContext.mPager.setScroll(true);
        } else {
            for (int i = 0; i < mModel.getData().get(0).getTestItems().size(); i++) {
                AnswerBean.TestItemsBean cardDataBean = mModel.getData().get(0).getTestItems().get(i);
                AnswerCardPager pager = new AnswerCardPager(mContext, i + 1, -1, cardDataBean, chapterId);
                basePagers.add(pager);
            }
            mContext.mPager.setScroll(false);
        }
        adapter = new VpAdapter(basePagers);
        mContext.mPager.setAdapter(adapter);

        // Collects the 1-based position of each item flagged hasEnd, and the first one picks the
        // start page. For example, a first flagged position of 7 opens zero-based page 6 for a VIP
        // but is capped at page 4 (the fifth item) otherwise; position 3 opens page 2 for anyone;
        // no flagged items opens page 0.
        List<Integer> mListPosition = new ArrayList<>();
        for (int i = 0; i < mModel.getData().get(0).getTestItems().size(); i++) {
            if (mModel.getData().get(0).getTestItems().get(i).isHasEnd()) {
                mListPosition.add(mModel.getData().get(0).getTestItems().get(i).getPosition());
            }
        }
        if (mListPosition.size() == 0) {
            mContext.mPager.setCurrentItem(0);
        } else if (loginBean.isVip()) {
            mContext.mPager.setCurrentItem(mListPosition.get(0) - 1);
        } else if (mListPosition.get(0) > 4) {
            mContext.mPager.setCurrentItem(4);
        } else {
            mContext.mPager.setCurrentItem(mListPosition.get(0) - 1);
        }

        // The grid receives the current index and the VIP flag. In the click listener, a non-VIP
        // can open only cells 0 to 4, and any other cell shows the purchase dialog built from the
        // login bean's hint, package and class.
        cardAdapter = new AnswerCardAdapter(index, mModel.getData().get(0).getTestItems(), loginBean.isVip());
        mContext.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mContext.mRecyclerView.setAdapter(cardAdapter);
        cardAdapter.setListener(position -> {
            if (loginBean.isVip() || position <= 4) {
                mContext.llPagerDetail.setVisibility(View.VISIBLE);
                mContext.llExamNum.setVisibility(View.GONE);
                mContext.mPager.setCurrentItem(position);
            } else {
                HintDialog.getInstance().doNotVip(mContext, loginBean.getBuyHint(), loginBean.getmPackage(), loginBean.getmClass());
            }
        });
    }

    @Override
    public void setOnListener() {
        // Goes through exitActivity so an exam asks for confirmation before closing.
        mContext.ivBack.setOnClickListener(view -> {
            exitActivity();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The stop calls run while index still points at the page being left, so they must
            // stay before index is updated.
            @Override
            public void onPageSelected(int position) {
                //停止可能正在进行的播放或录音
                if (((AnswerCardPager) basePagers.get(index)).isPlaying) {
                    ((AnswerCardPager) basePagers.get(index)).stopPlay();
                }
                if (((AnswerCardPager) basePagers.get(index)).isRecording) {
                    ((AnswerCardPager) basePagers.get(index)).stopRecorder(1);
                }
                // When moving right in practice mode, a non-VIP who reaches index 4 gets
                // setRight(true) and returns early, which skips the mode refresh below. For
                // example, moving 2→3 keeps setRight(false), but 3→4 sets it true. Moving left
                // always sets it false.
                if (position == index) {
                    Log.e(TAG, "onPageSelected: 没有移动");
                } else if (position > index) {
                    Log.e(TAG, "onPageSelected: 从左向右滑");
                    index = position;
                    isLeft = false;
                    // 非会员练习时，到第5题后禁止继续向右滑
                    if (mContext.type != 0 || loginBean.isVip() || index < 4) {
                        mContext.mPager.setRight(false);
                    } else {
                        mContext.mPager.setRight(true);
                        return;
                    }
                } else {
                    mContext.mPager.setRight(false);
                    Log.e(TAG, "onPageSelected: 从右向左滑");
                    index = position;
                    isLeft = true;
                }
                ((AnswerCardPager) basePagers.get(position)).setModel(isExercise);
                if (isExercise) {
                    ((AnswerCardPager) basePagers.get(position)).setModelAnswer(isAnswer);
                    ((AnswerCardPager) basePagers.get(position)).setModelSolve(isSolve);
                }
                // The click handler on tvSimulationState compares against these labels, so the
                // label text and that handler must stay in sync.
                if (mContext.type == 1) {
                    if (index == mModel.getData().get(0).getTestItems().size() - 1) {
                        mContext.tvSimulationState.setText("交卷");
                        mContext.tvSimulationState.setTextColor(mContext.getResources().getColor(R.color.color_2BA));
                    } else {
                        mContext.tvSimulationState.setText("下一题");
                        mContext.tvSimulationState.setTextColor(mContext.getResources().getColor(R.color.color_999));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Works as a toggle: it closes the mode popup if it is showing and otherwise builds a new
        // one.
        mContext.llModel.setOnClickListener(view -> {
            if (popupSwitch != null && popupSwitch.isShowing()) {
                hintPopupSwitch();
            } else {
                selectModel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Has an effect only in practice mode. It flips the explanation flag and reapplies both
        // flags to the current page, and the flag then carries over to later pages through
        // onPageSelected.
        mContext.llSolve.setOnClickListener(view -> {
            if (isExercise) {
                isSolve = !isSolve;
                ((AnswerCardPager) basePagers.get(index)).setModelAnswer(isAnswer);
                ((AnswerCardPager) basePagers.get(index)).setModelSolve(isSolve);
                if (isSolve) {
                    mContext.ivSolve.setImageResource(R.mipmap.icon_answer_solve_select);
                } else {
                    mContext.ivSolve.setImageResource(R.mipmap.icon_answer_solve);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Mirrors the explanation button but flips the answer flag; both flags are reapplied
        // together so the page gets a consistent pair.
        mContext.llAnswer.setOnClickListener(view -> {
            if (isExercise) {
                isAnswer = !isAnswer;
                ((AnswerCardPager) basePagers.get(index)).setModelAnswer(isAnswer);
                ((AnswerCardPager) basePagers.get(index)).setModelSolve(isSolve);
                if (isAnswer) {
                    mContext.ivAnswer.setImageResource(R.mipmap.icon_answer_select);
                } else {
                    mContext.ivAnswer.setImageResource(R.mipmap.icon_answer);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Closes any open mode popup first, then swaps the question view for the answer-card grid.
        mContext.llMark.setOnClickListener(view -> {
            hintPopupSwitch();
            markTest();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Returns from the answer-card grid to the question view without changing the page.
        mContext.ivBackCard.setOnClickListener(view -> {
            mContext.llPagerDetail.setVisibility(View.VISIBLE);
            mContext.llExamNum.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mContext.tvSimulationState.setOnClickListener(view -> {
            // The current label decides the action. "Next" advances only when the current item has
            // a non-empty answer URL, and otherwise shows a prompt. Any other label submits
            // through updateUserAnswer under the same answer-URL check.
            if (mContext.tvSimulationState.getText().toString().equalsIgnoreCase("下一题")) {
                if (!TextUtils.isEmpty(mModel.getData().get(0).getTestItems().get(index).getAnswerUrl())) {
                    mContext.mPager.setCurrentItem(index + 1);
                } else {
                    HintDialog.getInstance().btn1Hint(mContext, "温馨提示", "请回答当前题目后，再进行下一题", "确定", view1 -> {
                    });
                }
            } else {
                if (!TextUtils.isEmpty(mModel.getData().get(0).getTestItems().get(index).getAnswerUrl())) {
                    updateUserAnswer();
                } else {
                    HintDialog.getInstance().btn1Hint(mContext, "温馨提示", "请回答当前题目后，再交卷", "确定", view1 -> {
                    });
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Static and depends on the static mContext, so a presenter must have been constructed before
     * it is called.
     */
    public static void showDialog() {
        HintDialog.getInstance().doNotVip(mContext, loginBean.getBuyHint(), loginBean.getmPackage(), loginBean.getmClass());
    }

    /**
     * Builds a fresh popup on each call, anchored at the bottom and offset by llBottom's height so
     * it sits above that bar. Outside touches are disabled, so it closes only through llModel or
     * one of its options.
     */
    protected void selectModel() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_model, null, false);
        popupSwitch = new PopupSwitchClass(mContext);
        popupSwitch.setContentView(view);
        popupSwitch.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupSwitch.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupSwitch.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        popupSwitch.setOutsideTouchable(false);
        popupSwitch.showAtLocation(mContext.llBottom, Gravity.BOTTOM, 0, mContext.llBottom.getHeight());
        TextView practice = view.findViewById(R.id.tv_practice);
        TextView recite = view.findViewById(R.id.tv_recite);
        practice.setSelected(isExercise);
        recite.setSelected(!isExercise);
        practice.setOnClickListener(view1 -> {
            // Switching to practice also hides both the answer and the explanation, resetting the
            // flags, the page and the icons together.
            isExercise = true;
            isAnswer = false;
            isSolve = false;
            practice.setSelected(true);
            recite.setSelected(!isExercise);
            ((AnswerCardPager) basePagers.get(index)).setModel(isExercise);
            ((AnswerCardPager) basePagers.get(index)).setModelAnswer(isAnswer);
            ((AnswerCardPager) basePagers.get(index)).setModelSolve(isSolve);
            hintPopupSwitch();
            mContext.ivAnswer.setImageResource(R.mipmap.icon_answer);
            mContext.ivSolve.setImageResource(R.mipmap.icon_answer_solve);
            mContext.ivModel.setImageResource(R.mipmap.icon_answer_model);
            mContext.tvModel.setText("练习模式");
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        recite.setOnClickListener(view1 -> {
            // Recite mode shows the selected icons but leaves isAnswer and isSolve unchanged, so
            // returning to practice through the other option resets them.
            isExercise = false;
            practice.setSelected(false);
            recite.setSelected(!isExercise);
            ((AnswerCardPager) basePagers.get(index)).setModel(isExercise);
            hintPopupSwitch();
            mContext.ivAnswer.setImageResource(R.mipmap.icon_answer_select);
            mContext.ivSolve.setImageResource(R.mipmap.icon_answer_solve_select);
            mContext.ivModel.setImageResource(R.mipmap.icon_answer_model2);
            mContext.tvModel.setText("背题模式");
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

    }

    /**
     * Refreshes the grid with the current index and the items, so it highlights the page being
     * viewed, then shows it in place of the question view.
     */
    private void markTest() {
        mContext.tvTitleCard.setText("题卡");
        cardAdapter.setNewData(index, mModel.getData().get(0).getTestItems());
        mContext.llPagerDetail.setVisibility(View.GONE);
        mContext.llExamNum.setVisibility(View.VISIBLE);
    }


    /**
     * Clearing the field after dismissing lets the llModel check treat the popup as closed, so
     * selectModel builds a new one next time.
     */
    private void hintPopupSwitch() {
        if (popupSwitch != null && popupSwitch.isShowing()) {
            popupSwitch.dismiss();
            popupSwitch = null;
        }
    }

    /**
     * 获取练习题库答案
     */
    public void getPracticeAnswer() {
        // Requests the chapter's items for this user. On success it stores the list and builds the
        // pages; on failure it only dismisses the loading dialog, so the pager stays without an
        // adapter.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loginBean.getUserID());
        map.put("cptId", chapterId);
        map.put("isVip", 1);
        InterViewReq.getInstance().getService(InterViewApi.class).getPracticeAnswer(map).
                compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<List<AnswerBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<AnswerBean>> data) {
                        mModel.setData(data.getData());
                        setAdapter();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * 获取模拟考试题库答案
     */
    public void getSimulate() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", loginBean.getUserID());
        // Sends the VIP status as 1 or 0, taken from the login bean.
        map.put("isVip", loginBean.isVip() ? 1 : 0);
        InterViewReq.getInstance().getService(InterViewApi.class).getSimulate(map).
                compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean<AnswerBean>>() {
                    @Override
                    public void onSuccess(BaseBean<AnswerBean> data) {
                        dialog.dismiss();
                        // The exam response is a single AnswerBean, which setDataSimulation stores
                        // so that setAdapter can read it through getData().get(0), the same path
                        // the practice data uses.
                        mModel.setDataSimulation(data.getData());
                        setAdapter();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * 提交模拟考试答案，修改答案
     */
    public void updateUserAnswer() {
        // Builds one submission record per item in item order, with sort set to the 1-based
        // position, and sends every record in one request.
        List<SimulateAnswerBean> mListBean = new ArrayList<>();
        for (int i = 0; i < mModel.getData().get(0).getTestItems().size(); i++) {
            AnswerBean.TestItemsBean data = mModel.getData().get(0).getTestItems().get(i);
            SimulateAnswerBean bean = new SimulateAnswerBean();
            bean.setTestId(data.getAllTestID());
            bean.setUserId(loginBean.getUserID());
            bean.setAnswerUrl(data.getAnswerUrl());
            bean.setAudioTime(data.getAudioTime());
            bean.setCptId(data.getCptID());
            bean.setSort(i + 1);
            bean.setTitle(data.getTitle());
            bean.setAnswer(data.getAnswer());
            bean.setExplain(data.getExplain());
            mListBean.add(bean);
        }

        InterViewReq.getInstance().getService(InterViewApi.class).updateSimulateAnswer(mListBean).
                compose(InterViewReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Collects each item's audio time, truncated to int, in item order, and
                        // passes the list to the hand-in screen under the "bean" extra.
                        ArrayList<Integer> mList = new ArrayList<>();
                        for (AnswerBean.TestItemsBean bean : mModel.getData().get(0).getTestItems()) {
                            mList.add((int) bean.getAudioTime());
                        }
                        Intent intent = new Intent(mContext, HandPaperActivity.class);
                        intent.putIntegerArrayListExtra("bean", mList);
                        mContext.nextActivity(intent, true);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the user stays on this screen with the answers in memory, so
                        // pressing the hand-in button again resends them.
                        HintDialog.getInstance().btn1Hint(mContext, "温馨提示", "交卷失败，请重试", "确定", view -> {
                        });
                    }
                }));
    }

    /**
     * In an exam, the two-button dialog finishes the activity only when its exit button is
     * pressed; practice finishes immediately.
     */
    public void exitActivity() {
        if (mContext.type == 1) {
            HintDialog.getInstance().btn2Hint(mContext, "是否确定退出考试？", "退出考试不会为您保留答题记录", "退出", view -> mContext.finish());
        } else {
            mContext.finish();
        }
    }
}
