/*
 * Builds one question page of an answer card as a RecyclerView stacked from vlayout sub-adapters:
 * a title, then either choice options or a text input, and, once answers are revealed, the user's
 * answer with video, the explanation and the note. initData creates the layout manager and
 * delegate adapter, setAdapter picks the sections from isShow and the question type, and
 * setOnListener wires the taps. Picking an option or pressing the button writes the answer into
 * the shared CardDataBean and marks it right (0) or wrong (1). updateUserReply then copies the
 * answer into the host activity's presenter model lists and refreshes its progress bar and
 * counter. The adapters list mirrors what is attached to the delegate adapter, so sections are
 * revealed by detaching everything and re-attaching the grown list.
 */
package com.elranix.yikaobaodian.answercardcomputer;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.adapters.ExamOptionAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionAnalysisAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionInputAdapter;
import com.elranix.yikaobaodian.answercardcomputer.adapter.QuestionAnswerVideoAdapter;
import com.elranix.yikaobaodian.answercardcomputer.adapter.QuestionTitleAdapter;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ComputerBean;
import com.elranix.yikaobaodian.interfaces.ItemClickListener;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.LinkedList;

/**
 * One pager per question; the three public listener setters can be called before or after
 * initData, because each tap handler reads the listener field only at the moment of the tap.
 */
public class AnswerPager extends BasePager {
    /**
     * Question shown on this page; the option and button handlers write the user's answer, the
     * selection flags and the right/wrong flag back into this object.
     */
    private CardDataBean cardDataBean;

    private VirtualLayoutManager layoutManager;
    /**
     * Chains the sub-adapters into one list whose rows follow the order of the adapters field.
     */
    private DelegateAdapter delegateAdapter;
    private QuestionTitleAdapter titleAdapter;
    private ExamOptionAdapter examOptionAdapter;
    private QuestionAnalysisAdapter noteAdapter;
    private QuestionInputAdapter inputAdapter;
    private QuestionAnswerVideoAdapter answerAdapter;
    private QuestionAnalysisAdapter analysisAdapter;

    private RecyclerView recyclerView;
    private Button viewAnswer;

    /**
     * Passed only to the title adapter.
     */
    private int cursor;/*标示当前题目*/
    private boolean isExercise = true;//是否是刷题
    /**
     * When true, setAdapter shows every section at once and the options adapter is built in its
     * reveal state.
     */
    private boolean isShow=false;//是否处于查看答案状态
    /**
     * Given to the title adapter; the note adapter receives its negation.
     */
    private boolean isShowVideo;//题目解析是否包含视频

    /**
     * Order of this list is the display order, and whether it contains answerAdapter is how the
     * handlers tell that the answer sections are already showing.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();//隐藏和展示页面的缓存
    private ItemClickListener listener;
    private ItemClickListener listenerNote;
    private ItemClickListener listenerVideo;


    /**
     * Only stores the arguments; setAdapter reads them, so they must be set before initData runs.
     */
    public AnswerPager(BaseActivity mContext, int cursor, CardDataBean cardDataBean, boolean isShow, boolean isShowVideo) {
        super(mContext);
        this.cursor = cursor;
        this.cardDataBean = cardDataBean;
        this.isShow=isShow;
        this.isShowVideo=isShowVideo;
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.pager_answer_card, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_answer_card);
        viewAnswer = (Button) view.findViewById(R.id.btn_view_answer);
        return view;
    }

    @Override
    public void initData() {
        // The layout manager and delegate adapter have to exist before setAdapter, which attaches
        // both to the RecyclerView.
        super.initData();
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);

        setAdapter();
        // Must follow setAdapter, since it dereferences the sub-adapters created there; in the
        // other order every setListener call would hit null.
        setOnListener();
    }


    private void setAdapter() {
        // Starts from an empty list so the sections picked below are the only ones handed to the
        // delegate adapter.
        adapters.clear();
        // Free-text questions relabel the button as a submit button and hide it once an answer is
        // already stored; other types keep it as a reveal button whose visibility is left as
        // inflated.
        if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
            viewAnswer.setText("提交答案");
            if (cardDataBean.getUserAnswer()!=null){
                viewAnswer.setVisibility(View.GONE);
            }else {
                viewAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            viewAnswer.setText("查看答案");
        }

        // All six sub-adapters are built whatever the layout, so setOnListener and the later
        // reveal steps can use any of them.
        titleAdapter = new QuestionTitleAdapter(new LinearLayoutHelper(), 1, cardDataBean, cursor, loginBean.getAppEName(),isShowVideo);
        examOptionAdapter = new ExamOptionAdapter(new LinearLayoutHelper(), loginBean.getAppEName(), cardDataBean,isShow);
        inputAdapter = new QuestionInputAdapter(1, new LinearLayoutHelper(), cardDataBean);
        answerAdapter = new QuestionAnswerVideoAdapter(new LinearLayoutHelper(), 1, cardDataBean.getType(), cardDataBean.getAnswer(), cardDataBean.getUserAnswer());
        analysisAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, loginBean.getAppCName(), cardDataBean.getExplain());
        analysisAdapter.setTitle("解析");
        // The note adapter gets the user note both as body and as an extra argument, and
        // !isShowVideo instead of the flag itself.
        noteAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, loginBean.getAppCName(), cardDataBean.getUserNote(),!isShowVideo,cardDataBean.getUserNote());
        noteAdapter.setTitle("笔记");


        // Three layouts result: with isShow, five sections (title, options, answer, explanation,
        // note); otherwise a JDTEST question gets title and input, and any other type gets title
        // and options; isShow wins over the JDTEST check.
        adapters.add(titleAdapter);
        if (isShow) {
            adapters.add(examOptionAdapter);
            adapters.add(answerAdapter);
            adapters.add(analysisAdapter);
            adapters.add(noteAdapter);
        } else if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
            adapters.add(inputAdapter);
        } else {
            adapters.add(examOptionAdapter);
        }


        delegateAdapter.addAdapters(adapters);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Left empty; this page refreshes through the setNewData calls made in the handlers.
     */
    @Override
    public void notifyDataChange() {

    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setNoteListener(ItemClickListener listener) {
        listenerNote = listener;
    }

    public void setVideoListener(ItemClickListener listener) {
        listenerVideo = listener;
    }

    private void setOnListener() {
        // Forwards the title tap only when a listener has been set; with none, the tap is dropped.
        titleAdapter.setListener((position) -> {
            if (listener != null)
                listener.clickListener(position);
        });

        answerAdapter.setListener((position) -> {
            if (listenerVideo != null)
                listenerVideo.clickListener(position);
        });

        noteAdapter.setListener((position) -> {
            if (listenerNote != null)
                listenerNote.clickListener(position);
        });

        // The correct answer's length, not the question type, decides the mode: more than one
        // character means multiple choice, so each tap toggles one option.
        examOptionAdapter.setListener((oldPosition, position) -> {
            String userAnswer = cardDataBean.getNewSelAnswer();

            // Example: correct answer "AC", pending selection "C", tap on A selects it, the string
            // becomes "CA", sorting gives "AC", which equals the answer, so isRight is 0.
            if (cardDataBean.getAnswer().length() > 1) {//多选
                cardDataBean.getSelectedItems().get(position).setSelect(!cardDataBean.getSelectedItems().get(position).isSelect());
                if (cardDataBean.getSelectedItems().get(position).isSelect()) {
                    if (userAnswer == null) {
                        userAnswer = cardDataBean.getSelectedItems().get(position).getItemName();
                    } else {
                        userAnswer += cardDataBean.getSelectedItems().get(position).getItemName();
                    }
                } else {
                    if (userAnswer != null) {
                        // Unticking removes that option's name from the string, so "AC" with C
                        // unticked becomes "A"; with no pending string the answer becomes empty.
                        userAnswer = userAnswer.replace(cardDataBean.getSelectedItems().get(position).getItemName(), "");
                    } else {
                        userAnswer = "";
                    }

                }
                // Sorting the letters makes the comparison below independent of tap order.
                char[] tempChar = userAnswer.toCharArray();
                Arrays.sort(tempChar);
                userAnswer = String.copyValueOf(tempChar);

                cardDataBean.setUserAnswer(userAnswer);//记录答案
                cardDataBean.setNewSelAnswer(userAnswer);
                // The multiple-choice path passes the tapped position to the options adapter; the
                // single-choice path below refreshes without it.
                examOptionAdapter.setNewData(cardDataBean, position);
                answerAdapter.setNewData(cardDataBean.getUserAnswer());
                if (TextUtils.equals(cardDataBean.getAnswer(), userAnswer)) {
                    cardDataBean.setIsRight(0);
                } else {
                    cardDataBean.setIsRight(1);//做错标识
                }
                updateUserReply();
            } else {//单选
                // Clears every flag first so exactly one option stays selected.
                for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                    cardDataBean.getSelectedItems().get(i).setSelect(false);
                }
                cardDataBean.getSelectedItems().get(position).setSelect(true);
                // For PDTEST the answer is the option's content text rather than its item name,
                // and that is what gets compared with the correct answer.
                if (TextUtils.equals(cardDataBean.getType(), "PDTEST")) {
                    userAnswer = cardDataBean.getSelectedItems().get(position).getContent();
                } else {
                    userAnswer = cardDataBean.getSelectedItems().get(position).getItemName();
                }
                if (TextUtils.equals(cardDataBean.getAnswer(), userAnswer)) {
                    cardDataBean.setIsRight(0);

                } else {
                    cardDataBean.setIsRight(1);
                }

                // Single choice records both userAnswer and newSelAnswer.
                cardDataBean.setUserAnswer(userAnswer);//记录答案
                cardDataBean.setNewSelAnswer(userAnswer);
                examOptionAdapter.setNewData(cardDataBean);
                answerAdapter.setNewData(cardDataBean.getUserAnswer());
                updateUserReply();
            }
        });


        // The input adapter reports a boolean: true shows the button again, false hides it only
        // once the answer sections are showing and a non-empty answer is stored.
        inputAdapter.setListener(userInputAnswer -> {
            if (userInputAnswer) {
                viewAnswer.setVisibility(View.VISIBLE);
            } else {
                if (adapters.contains(answerAdapter) && cardDataBean.getUserAnswer().length() > 0) {
                    viewAnswer.setVisibility(View.GONE);
                }
            }
        });

        // Reveal/submit button; the free-text branch grades the typed answer, and the other branch
        // turns the pending selection into a final answer.
        viewAnswer.setOnClickListener(v -> {
                    if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
                        // An empty or missing typed answer only shows a toast and changes nothing.
                        if (cardDataBean.getUserAnswer() == null || cardDataBean.getUserAnswer().length() == 0) {
                            ToastUtil.centerToast(mContext, "请输入答案");
                        } else {
                            viewAnswer.setVisibility(View.GONE);
                            // The list is not cleared, so title and options stay and the three
                            // answer sections are appended after them, once.
                            if (!adapters.contains(answerAdapter)) {
                                // Everything is detached and the grown list re-attached so the
                                // delegate adapter sees the new order; the contains check stops a
                                // second press from adding the sections again.
                                delegateAdapter.removeAdapters(adapters);
                                adapters.add(answerAdapter);
                                adapters.add(analysisAdapter);
                                adapters.add(noteAdapter);
                                delegateAdapter.addAdapters(adapters);
                            }
                            // Unlike updateUserReply, this comparison is exact, so case
                            // differences count as wrong here.
                            cardDataBean.setIsRight(TextUtils.equals(cardDataBean.getUserAnswer(), cardDataBean.getAnswer()) ? 0 : 1);
                            updateUserReply();

                        }
                    } else {
                        // Other types need a pending selection in newSelAnswer before anything is
                        // revealed.
                        if (cardDataBean.getNewSelAnswer().length() > 0) {
                            String userSel = cardDataBean.getNewSelAnswer();
                            // Clearing the pending selection means the next option tap starts a
                            // fresh string.
                            cardDataBean.setNewSelAnswer(null);
                            // Merges any selected option whose name is not yet in the string, e.g.
                            // pending "A" with A and C selected gives "AC".
                            for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                                if (cardDataBean.getSelectedItems().get(i).isSelect() &&
                                        !userSel.contains(cardDataBean.getSelectedItems().get(i).getItemName())) {
                                    userSel += cardDataBean.getSelectedItems().get(i).getItemName();
                                }
                            }
                            // Sorted so a multi-letter answer matches the stored answer regardless
                            // of tap order.
                            char[] tempChar = userSel.toCharArray();
                            Arrays.sort(tempChar);
                            userSel = String.copyValueOf(tempChar);

                            cardDataBean.setUserAnswer(userSel);
                            if (TextUtils.equals(cardDataBean.getUserAnswer(), cardDataBean.getAnswer())) {
                                cardDataBean.setIsRight(0);
                            } else {
                                cardDataBean.setIsRight(1);
                            }
                            answerAdapter.setNewData(cardDataBean.getUserAnswer());
                            if (!adapters.contains(answerAdapter)) {
                                delegateAdapter.removeAdapters(adapters);
                                adapters.add(answerAdapter);
                                adapters.add(analysisAdapter);
                                adapters.add(noteAdapter);
                                delegateAdapter.addAdapters(adapters);
                            }
                            viewAnswer.setVisibility(View.GONE);
                            //更新用户的答案
                            updateUserReply();
                        } else {
                            ToastUtil.centerToast(mContext, "请选择你的选项");
                        }
                    }
                    // Reports the click to the analytics SDK on every path, including the
                    // toast-only ones.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

    }


    /**
     * 将当前题目的用户答案同步到各题型的数据中
     */
    protected void updateUserReply() {
        // Casts the host context to AnswerCardComputerActivity, so this page must live in that
        // activity or the cast throws; the null and size checks skip an empty list.
        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getApplyData() != null) && ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getApplyData().size() != 0))) {
            for (ComputerBean applyBean : ((AnswerCardComputerActivity) mContext).getPresenter().mModel.getApplyData()) {
                // Only the entry with the same test ID is updated; the others are left as they
                // are.
                if (applyBean.getTestID() == cardDataBean.getTestID()) {
                    applyBean.setLastUserReply(cardDataBean.getUserAnswer());
                    // Progress 1 marks the question answered; summing these values gives the
                    // answered count.
                    applyBean.setProgress(1);
                    // Matching here ignores case. Only a correct answer sets isRight 0 and records
                    // the score. A wrong one sets isRight 1 and a score of 0.
                    if (cardDataBean.getUserAnswer().equalsIgnoreCase(cardDataBean.getAnswer())) {
                        applyBean.setIsRight(0);

                        // The score is stored as text, the question's full score on a match.
                        applyBean.setLastUserScore(cardDataBean.getScore() + "");
                    } else {
                        applyBean.setIsRight(1);
                        applyBean.setLastUserScore("0");
                    }
                }

                // Sums progress over all entries, e.g. values 1, 0, 1 give 2, shown on the
                // progress bar and counter; the size check above guarantees reduce has a value for
                // get().
                int suma = ((AnswerCardComputerActivity) mContext).getPresenter().mModel.getApplyData().stream().map(e -> e.getProgress()).reduce((a, b) -> a + b).get();
                ((AnswerCardComputerActivity) mContext).pbCurrent.setProgress(suma);
                ((AnswerCardComputerActivity) mContext).tvCountAnswer.setText(suma + "");

            }

        }
        // The eight per-type lists that follow are each searched for the entry whose current value
        // matches this question, ignoring case, and only its user answer is copied over;
        // right/wrong and score are not copied.
        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataATEST() != null) && ((((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataATEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataATEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataXTEST() != null) && ((((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataXTEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataXTEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataA3TEST() != null) && ((((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataA3TEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataA3TEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataA3TEST_SINGEL() != null) && ((((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataA3TEST_SINGEL().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataA3TEST_SINGEL()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataBTEST() != null) && ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataBTEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataBTEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataJDTEST() != null) && ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataJDTEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataJDTEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).mPresenter.mModel.getDataPDTEST() != null) && ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataPDTEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataPDTEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }

        if ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataTKTEST() != null) && ((((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataTKTEST().size() != 0))) {
            for (CardDataBean dataBean : ((AnswerCardComputerActivity) mContext).getPresenter().mModel.getDataTKTEST()) {
                if (dataBean.getCurrent().equalsIgnoreCase(cardDataBean.getCurrent())) {
                    dataBean.setUserAnswer(cardDataBean.getUserAnswer());
                }
            }

        }
    }

    /**
     * 切换模式
     */
    protected void setModel(boolean isExercise) {
        // Acts only once setAdapter has filled the list; it detaches the current sections and
        // re-attaches them with options, answer, explanation and note appended after whatever is
        // already there. isExercise is updated only when this branch runs.
        if (adapters.size() > 0) {
            this.isExercise = isExercise;
            delegateAdapter.removeAdapters(adapters);
            adapters.add(examOptionAdapter);
            adapters.add(answerAdapter);
            adapters.add(analysisAdapter);
            adapters.add(noteAdapter);
            delegateAdapter.addAdapters(adapters);
        }
    }

}
