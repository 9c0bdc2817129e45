/*
 * Builds one question page of an answer card. A RecyclerView's vlayout DelegateAdapter stacks a
 * title section, then an option or text-input section, then answer, analysis and note sections
 * once a reply exists or answers are revealed. initData must run after initView, because
 * setAdapter writes to the button and list that initView looks up, and setOnListener needs the
 * adapters that setAdapter creates. Option taps, the button and setModel all change the shared
 * cardDataBean and the adapters list, then rebuild the delegate from that list. Each recorded
 * reply goes through updateUserReply, which updates the matching entry in the activity's model and
 * posts the reply to the server.
 */
package com.elranix.yikaobaodian.answercard;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.answercard.adapters.ExamOptionAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionAnalysisAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionAnswerAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionInputAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionOptionAdapter;
import com.elranix.yikaobaodian.answercard.adapters.QuestionTitleAdapter;
import com.elranix.yikaobaodian.base.BaseActivity;
import com.elranix.yikaobaodian.base.BaseBean;
import com.elranix.yikaobaodian.base.BasePager;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.network.api.AnsApi;
import com.elranix.yikaobaodian.network.net.AnsReq;
import com.elranix.yikaobaodian.utils.LogoutUtil;
import com.elranix.yikaobaodian.utils.ToastUtil;
import com.qyq1103.network_library.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One instance per question; cursor and total are handed unchanged to the title section together
 * with the card.
 */
public class AnswerPager extends BasePager {

    /**
     * Starts true. When false, taps in the option section only show a toast, and setModel forces
     * the answer sections into view.
     */
    private boolean isExercise = true;
    /**
     * Set only by the seven-argument constructor. For examType sjmk or ymljp it decides whether
     * answer, analysis and note appear beside the options, and it is passed to ExamOptionAdapter.
     */
    private boolean isShow = false;
    private RecyclerView recyclerView;
    private Button viewAnswer;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Sections currently shown, in on-screen order; answer, analysis and note are only ever
     * appended after the title and the option or input section.
     */
    private LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    private QuestionTitleAdapter titleAdapter;
    private QuestionOptionAdapter optionAdapter;
    private ExamOptionAdapter examOptionAdapter;
    private QuestionInputAdapter inputAdapter;
    private QuestionAnswerAdapter answerAdapter;
    private QuestionAnalysisAdapter analysisAdapter;
    private QuestionAnalysisAdapter noteAdapter;
    private int cursor, total;
    /**
     * Sent as cptID only on the lnztpx upload path; the other path sends the card's own cptID
     * instead.
     */
    private int cptID;
    private CardDataBean cardDataBean;
    /**
     * Stays null with the five-argument constructor, which then takes every default branch: no
     * sjmk/ymljp handling and the updateUserReply endpoint.
     */
    private String examType;

    public AnswerPager(BaseActivity mContext, int cursor, int total, int cptID, CardDataBean cardDataBean, boolean isShow, String examType) {
        super(mContext);
        this.cursor = cursor;
        this.total = total;
        this.cptID = cptID;
        this.cardDataBean = cardDataBean;
        this.isShow = isShow;
        this.examType = examType;
    }

    /**
     * Leaves isShow false and examType null, so this page uses the general layout rules in
     * setAdapter.
     */
    public AnswerPager(BaseActivity mContext, int cursor, int total, CardDataBean cardDataBean, int cptID) {
        super(mContext);
        this.cursor = cursor;
        this.total = total;
        this.cptID = cptID;
        this.cardDataBean = cardDataBean;
    }

    @Override
    protected View initView() {
        // Inflated without a parent; the pager attaches the returned view itself.
        View view = View.inflate(mContext, R.layout.pager_answer_card, null);
        recyclerView = view.findViewById(R.id.rv_answer_card);
        viewAnswer = view.findViewById(R.id.btn_view_answer);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The DelegateAdapter is bound to this layout manager, so the manager must exist first;
        // setAdapter later attaches both to the RecyclerView.
        layoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(layoutManager);
        setAdapter();
        setOnListener();
    }

    /**
     * Creates every section adapter up front, even ones not shown yet, because the listeners and
     * setModel later add or remove these exact instances by identity.
     */
    private void setAdapter() {
        // Cleared so that a repeated call does not stack a second copy of each section.
        adapters.clear();
        // For JDTEST the button carries the submit label and is hidden once any reply is stored,
        // even an empty one. For other types only the label changes, and visibility keeps its
        // layout default.
        if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
            viewAnswer.setText("提交答案");
            if(cardDataBean.getUserAnswer() != null){
                viewAnswer.setVisibility(View.GONE);
            }else{
                viewAnswer.setVisibility(View.VISIBLE);
            }
        } else {
            viewAnswer.setText("查看答案");
        }
        titleAdapter = new QuestionTitleAdapter(new LinearLayoutHelper(), 1, cardDataBean, cursor, total, loginBean.getAppEName());
        optionAdapter = new QuestionOptionAdapter(new LinearLayoutHelper(), loginBean.getAppEName(), cardDataBean, isExercise);
        examOptionAdapter = new ExamOptionAdapter(new LinearLayoutHelper(), loginBean.getAppEName(), cardDataBean, isShow);
        inputAdapter = new QuestionInputAdapter(1, new LinearLayoutHelper(), cardDataBean);
        answerAdapter = new QuestionAnswerAdapter(new LinearLayoutHelper(), 1, cardDataBean.getType(), cardDataBean.getAnswer(), cardDataBean.getUserAnswer(), isExercise);
        analysisAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, loginBean.getAppCName(), cardDataBean.getExplain());
        analysisAdapter.setTitle("解析");
        // A second instance of the analysis adapter class; it shows the user's note where the
        // first shows the explanation, and the two differ only in title and content.
        noteAdapter = new QuestionAnalysisAdapter(new LinearLayoutHelper(), 1, loginBean.getAppCName(), cardDataBean.getUserNote());
        noteAdapter.setTitle("笔记");
        adapters.add(titleAdapter);

        // For sjmk or ymljp, isShow alone decides what appears: options only, or options plus
        // answer, analysis and note. The stored reply is not consulted.
        if(TextUtils.equals(examType, "sjmk")||TextUtils.equals(examType,"ymljp")){
            //练习模考显示
            if(isShow){
                adapters.add(examOptionAdapter);
                adapters.add(answerAdapter);
                adapters.add(analysisAdapter);
                adapters.add(noteAdapter);
            }else{
                //未提交显示选项，已提交显示选项、答案、解析、笔记
                adapters.add(examOptionAdapter);
            }

        }else{
            // For other exam types, JDTEST gets the text input section and any other type gets the
            // tappable options.
            if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
                adapters.add(inputAdapter);
            }else{
                adapters.add(optionAdapter);
            }

            // Answer sections start visible only when a non-empty reply is already stored. A card
            // reopened with reply "AC" shows five sections, while a null or "" reply shows two.
            if (cardDataBean.getUserAnswer()!=null && cardDataBean.getUserAnswer().length() > 0) {
                adapters.add(answerAdapter);
                adapters.add(analysisAdapter);
                adapters.add(noteAdapter);
            }

        }


        // The whole list is registered in one call, and its order becomes the on-screen order.
        delegateAdapter.addAdapters(adapters);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(delegateAdapter);

    }

    private void setOnListener() {
        // Handles taps in the exercise option section; position indexes cardDataBean's selected
        // items, and oldPosition is the earlier choice or -1.
        optionAdapter.setListener((oldPosition, position) -> {
            if (isExercise) {
                // Starts from the stored reply, falling back to the pending selection, so toggles
                // extend whichever string is current.
                String userAnswer = null ;
                if(!TextUtils.isEmpty(cardDataBean.getUserAnswer())){
                    userAnswer = cardDataBean.getUserAnswer();
                }else{
                    userAnswer = cardDataBean.getNewSelAnswer();
                }
                // A key longer than one character is treated as multiple choice: each tap toggles
                // one item and edits the reply string. The button is shown so the user can
                // confirm, and nothing is posted here.
                if (cardDataBean.getAnswer().length() > 1) {
                    viewAnswer.setVisibility(View.VISIBLE);
                    //是否选中当前条目
                    cardDataBean.getSelectedItems().get(position)
                            .setSelect(!cardDataBean.getSelectedItems().get(position).isSelect());
                    // Worked case: the reply is "A"; tapping B selects it and the reply becomes
                    // "AB"; tapping A again deselects it and replace yields "B". The string is not
                    // sorted here; the button sorts it.
                    if (cardDataBean.getSelectedItems().get(position).isSelect()) {
                        if (userAnswer == null) {
                            userAnswer = cardDataBean.getSelectedItems().get(position).getItemName();
                        } else {
                            userAnswer += cardDataBean.getSelectedItems().get(position).getItemName();
                        }
                    } else {
                        if (userAnswer != null) {
                            userAnswer = userAnswer.replace(cardDataBean.getSelectedItems().get(position).getItemName(), "");
                        } else {
                            userAnswer = "";
                        }
                    }
                    cardDataBean.setFirst(false);
                    cardDataBean.setNewSelAnswer(userAnswer);
                    // Both fields get the same string, so the button's read of the pending
                    // selection sees the toggled value.
                    cardDataBean.setUserAnswer(userAnswer);
                    // With no earlier choice the single-position refresh is used; otherwise both
                    // the old and new rows are refreshed.
                    if (oldPosition == -1) {
                        optionAdapter.setNewData(cardDataBean, position);
                    } else {
                        optionAdapter.setNewData(cardDataBean, oldPosition, position);
                    }
                } else {
                    // Single answer: every item is cleared and only the tapped one is selected, so
                    // exactly one stays selected.
                    for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                        cardDataBean.getSelectedItems().get(i).setSelect(false);
                    }
                    cardDataBean.getSelectedItems().get(position).setSelect(true);
                    // PDTEST replies are compared by the option's content rather than its item
                    // name, so the key for that type is expected in that form.
                    if (TextUtils.equals(cardDataBean.getType(), "PDTEST")) {
                        userAnswer = cardDataBean.getSelectedItems().get(position).getContent();
                    }else{
                        userAnswer = cardDataBean.getSelectedItems().get(position).getItemName();
                    }
                    // Exact, case-sensitive match: with key "B", tapping B sets isRight to 0 and
                    // tapping C sets it to 1.
                    if (TextUtils.equals(cardDataBean.getAnswer(), userAnswer)) {
                        cardDataBean.setIsRight(0);
                    } else {
                        cardDataBean.setIsRight(1);
                    }
                    cardDataBean.setUserAnswer(userAnswer);
                    cardDataBean.setFirst(false);
                    optionAdapter.setNewData(cardDataBean);
                    answerAdapter.setNewData(cardDataBean.getUserAnswer());

                    // Reveals the answer sections on the first answer; zsmlsj omits the note
                    // section. The contains check stops later taps from appending duplicates.
                    if (!TextUtils.isEmpty(examType)) {
                        if (examType.equalsIgnoreCase("zsmlsj")) {
                            if (!adapters.contains(answerAdapter)) {
                                // addAdapters takes the whole list, so the existing registrations
                                // are removed first; otherwise title and options would appear
                                // twice.
                                delegateAdapter.removeAdapters(adapters);
                                adapters.add(answerAdapter);
                                adapters.add(analysisAdapter);
                                delegateAdapter.addAdapters(adapters);
                            }
                        } else {
                            if (!adapters.contains(answerAdapter)) {
                                delegateAdapter.removeAdapters(adapters);
                                adapters.add(answerAdapter);
                                adapters.add(analysisAdapter);
                                adapters.add(noteAdapter);
                                delegateAdapter.addAdapters(adapters);
                            }
                        }
                    } else {
                        if (!adapters.contains(answerAdapter)) {
                            delegateAdapter.removeAdapters(adapters);
                            adapters.add(answerAdapter);
                            adapters.add(analysisAdapter);
                            adapters.add(noteAdapter);
                            delegateAdapter.addAdapters(adapters);
                        }
                    }

                    // Every single-answer tap is posted at once, so changing the choice posts
                    // again.
                    updateUserReply();
                }
            } else {
                // In the non-exercise mode the tap changes no state.
                ToastUtil.centerToast(mContext, "背题模式不能答题");
            }
        });

        // Handles the sjmk/ymljp option section. It ignores isExercise and starts only from the
        // pending selection.
        examOptionAdapter.setListener((oldPosition, position) -> {
            String userAnswer = cardDataBean.getNewSelAnswer();
            if (cardDataBean.getAnswer().length() > 1) {
                //是否选中当前条目
                cardDataBean.getSelectedItems().get(position)
                        .setSelect(!cardDataBean.getSelectedItems().get(position).isSelect());
                //更新选中、未选中标记
                if (cardDataBean.getSelectedItems().get(position).isSelect()) {
                    if (userAnswer == null) {
                        userAnswer = cardDataBean.getSelectedItems().get(position).getItemName();
                    } else {
                        userAnswer += cardDataBean.getSelectedItems().get(position).getItemName();
                    }
                } else {
                    if (userAnswer != null) {
                        userAnswer = userAnswer.replace(cardDataBean.getSelectedItems().get(position).getItemName(), "");
                    } else {
                        userAnswer = "";
                    }
                }
                // Sorted so that selection order does not matter: picking C and then A gives "AC",
                // which can then match a key of "AC" exactly.
                char[] userAnswerArray = userAnswer.toCharArray();
                Arrays.sort(userAnswerArray);
                userAnswer = String.copyValueOf(userAnswerArray);
                cardDataBean.setUserAnswer(userAnswer);
                cardDataBean.setNewSelAnswer(userAnswer);
                examOptionAdapter.setNewData(cardDataBean, position);
                answerAdapter.setNewData(cardDataBean.getUserAnswer());

                if (TextUtils.equals(cardDataBean.getAnswer(), userAnswer)) {
                    cardDataBean.setIsRight(0);
                } else {
                    cardDataBean.setIsRight(1);
                }
                // Each toggle posts the partial reply; there is no separate confirm step on this
                // path.
                updateUserReply();
            } else {
                for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                    cardDataBean.getSelectedItems().get(i).setSelect(false);
                }
                cardDataBean.getSelectedItems().get(position).setSelect(true);
                if (TextUtils.equals(cardDataBean.getType(), "PDTEST")) {
                    userAnswer = cardDataBean.getSelectedItems().get(position).getContent();
                }else{
                    userAnswer = cardDataBean.getSelectedItems().get(position).getItemName();
                }
                if (TextUtils.equals(cardDataBean.getAnswer(), userAnswer)) {
                    cardDataBean.setIsRight(0);
                } else {
                    cardDataBean.setIsRight(1);
                }
                cardDataBean.setUserAnswer(userAnswer);
                // The pending selection is not updated on the single-answer path; only the stored
                // reply changes.
                examOptionAdapter.setNewData(cardDataBean);
                answerAdapter.setNewData(cardDataBean.getUserAnswer());
                updateUserReply();
            }
            // After a single-answer pick the presenter moves on to the next question; multi-answer
            // questions stay open so that more items can be toggled.
            if(cardDataBean.getAnswer().length() == 1){
                ((AnswerCardActivity) mContext).getPresenter().nextExamNum();
            }

        });

        // The boolean comes from the input section. True shows the button; false hides it only
        // when the answer sections are already shown and a non-empty reply is stored.
        inputAdapter.setListener(userInputAnswer -> {
            if (userInputAnswer) {
                viewAnswer.setVisibility(View.VISIBLE);
            } else {
                if (adapters.contains(answerAdapter) && cardDataBean.getUserAnswer().length() > 0){
                    viewAnswer.setVisibility(View.GONE);
                }
            }
        });

        viewAnswer.setOnClickListener(view -> {
            // JDTEST needs a non-empty stored reply. The answer sections are shown without
            // posting, since this branch never calls updateUserReply.
            if (TextUtils.equals(cardDataBean.getType(), "JDTEST")) {
                if (cardDataBean.getUserAnswer() != null && cardDataBean.getUserAnswer().length() != 0) {
                    viewAnswer.setVisibility(View.GONE);
                    if (!adapters.contains(answerAdapter)) {
                        delegateAdapter.removeAdapters(adapters);
                        adapters.add(answerAdapter);
                        adapters.add(analysisAdapter);
                        adapters.add(noteAdapter);
                        delegateAdapter.addAdapters(adapters);
                    }

                } else {
                    ToastUtil.centerToast(mContext, "请输入答案");
                }
            } else {
                // Other types confirm the pending multi-choice selection built by the option
                // listener.
                if (cardDataBean.getNewSelAnswer().length() > 0) {
                    String userSel = cardDataBean.getNewSelAnswer();
                    // Cleared so that later taps start from the stored reply, which the option
                    // listener reads first.
                    cardDataBean.setNewSelAnswer(null);
                    // Adds any selected item whose name is missing from the string, so the reply
                    // covers all selected rows.
                    for (int i = 0; i < cardDataBean.getSelectedItems().size(); i++) {
                        if (cardDataBean.getSelectedItems().get(i).isSelect() &&
                                !userSel.contains(cardDataBean.getSelectedItems().get(i).getItemName())) {
                            userSel += cardDataBean.getSelectedItems().get(i).getItemName();
                        }
                    }
                    // Sorting makes the exact key comparison order-independent: "CA" becomes "AC".
                    char[] userAnswerArray = userSel.toCharArray();
                    Arrays.sort(userAnswerArray);
                    userSel = String.copyValueOf(userAnswerArray);
                    cardDataBean.setUserAnswer(userSel);
                    if (TextUtils.equals(cardDataBean.getUserAnswer(), cardDataBean.getAnswer())) {
                        cardDataBean.setIsRight(0);
                    } else {
                        cardDataBean.setIsRight(1);
                    }
                    optionAdapter.setNewData(cardDataBean);
                    answerAdapter.setNewData(cardDataBean.getUserAnswer());
                    if (!adapters.contains(answerAdapter)) {
                        delegateAdapter.removeAdapters(adapters);
                        adapters.add(answerAdapter);
                        adapters.add(analysisAdapter);
                        adapters.add(noteAdapter);
                        delegateAdapter.addAdapters(adapters);
                    }
                    // Hidden after confirming; the option listener shows it again on the next
                    // multi-choice tap.
                    viewAnswer.setVisibility(View.GONE);
                    updateUserReply();

                } else {
                    ToastUtil.centerToast(mContext, "请选择你的选项");
                }
            }
            // Reports the click to the Sensors analytics helper after either branch has run.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * Updates the model entry whose sbjID, allTestID, cptID and srcID all match this card, then
     * posts the reply. Every other entry only gets its last-reply time refreshed. isRight is set
     * to 0 on a case-insensitive match and to 1 otherwise.
     */
    protected void updateUserReply() {
        // The list belongs to the presenter's model in the hosting activity, so the cast requires
        // mContext to be an AnswerCardActivity.
        List<ExamTestBean.InfoBean> yimoInfoBeans = ((AnswerCardActivity) mContext).mPresenter.mModel.yimoInfoBeans;
        if (yimoInfoBeans != null && ((AnswerCardActivity) mContext).mPresenter.mModel.yimoInfoBeans.size() != 0) {
            for (ExamTestBean.InfoBean yimoInfoBean : ((AnswerCardActivity) mContext).mPresenter.mModel.yimoInfoBeans) {
                // An entry matches only when all four IDs are equal; several entries could match
                // and each would be updated.
                if (yimoInfoBean.getSbjID() == cardDataBean.getSbjID() &&
                        yimoInfoBean.getAllTestID() == cardDataBean.getAllTestID() &&
                        yimoInfoBean.getCptID() == cardDataBean.getCptID() &&
                        yimoInfoBean.getSrcID() == cardDataBean.getSrcID()) {
                    yimoInfoBean.setUserAnswer(cardDataBean.getUserAnswer());
                    // The timestamp is stored as a decimal string of epoch milliseconds.
                    yimoInfoBean.setLastReplyTime("" + System.currentTimeMillis());
                    Log.e(TAG, "答案: "+cardDataBean.getUserAnswer());
                    if (cardDataBean.getUserAnswer().equalsIgnoreCase(cardDataBean.getAnswer())){
                        yimoInfoBean.setIsRight(0);
                    } else {
                        yimoInfoBean.setIsRight(1);
                    }
                } else {
                    yimoInfoBean.setLastReplyTime("" + System.currentTimeMillis());
                }
            }
        }
        
        // One parameter map serves both endpoints; each branch below adds its own extra keys.
        Map<String, Object> map = new HashMap<>();
        map.put("examHistoryID", cardDataBean.getExamHistoryID());
        map.put("appID", loginBean.getAppID());
        map.put("userID", loginBean.getUserID());
        map.put("allTestID", cardDataBean.getAllTestID());
        map.put("childTableID", cardDataBean.getChildTableID());
        map.put("childTableName", cardDataBean.getType());
        map.put("srcID", cardDataBean.getSrcID());
        map.put("sbjID", cardDataBean.getSbjID());
        map.put("styleID", cardDataBean.getStyleID());
        map.put("lastUserReply", cardDataBean.getUserAnswer());
        map.put("score",1);
        // Exact, case-sensitive match, unlike the model entry's check. Reply "ac" against key "AC"
        // marks the entry right, yet sends lastUserScore 0.0.
        map.put("lastUserScore",TextUtils.equals(cardDataBean.getUserAnswer(),cardDataBean.getAnswer())?cardDataBean.getScore():0.0f);
        map.put("userName", loginBean.getUserName());
        map.put("guid", loginBean.getGuid());
        // The spend time is a fixed 1 rather than a measured duration.
        map.put("spendTime",1);
        map.put("testReply",cardDataBean.getAnswer());
        // lnztpx posts to updateRealTest with examType 31, points 0 and the pager's cptID; every
        // other examType, including null, posts to updateUserReply.
        if(TextUtils.equals(examType,"lnztpx")){
            map.put("Type",1);
            map.put("examType",31);
            map.put("points",0);
            map.put("clientType","deep_android");
            map.put("cptID",cptID);
            AnsReq.getInstance().getService(AnsApi.class).updateRealTest(map)
                    .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // 200 only logs, 401 logs the user out, and any other status shows the
                            // server's message as a toast.
                            if (baseBean.getStatus() == 200)
                                Log.e(TAG, "提交答案成功");
                            else if (baseBean.getStatus() == 401)
                                LogoutUtil.getInstant().logout(mContext);
                            else
                                ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A network failure is only logged, so the local model keeps the new
                            // reply even if the post fails.
                            Log.e(TAG, "updateUserReply is error:\n" + e.toString());
                        }
                    }));
        }else{
            // Only zdbst adds points, set to 5; other types send no points key.
            if(TextUtils.equals(examType,"zdbst"))
                map.put("points",5);
            map.put("examType",0);
            // This path sends the card's own cptID, not the one given to the constructor.
            map.put("cptID",cardDataBean.getCptID());
            AnsReq.getInstance().getService(AnsApi.class).updateUserReply(map)
                    .compose(AnsReq.getInstance().applySchedulers(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            // Handles status codes exactly as the updateRealTest path above does.
                            if (baseBean.getStatus() == 200)
                                Log.e(TAG, "提交答案成功");
                            else if (baseBean.getStatus() == 401)
                                LogoutUtil.getInstant().logout(mContext);
                            else
                                ToastUtil.centerToast(mContext, baseBean.getMsg());
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.e(TAG, "updateUserReply is error:\n" + e.toString());
                        }
                    }));
        }

    }

    /**
     * Left empty; this page refreshes through its own listeners rather than this callback.
     */
    @Override
    public void notifyDataChange() {

    }

    /**
     * Switches between answering and review mode; sjmk and ymljp pages ignore the switch
     * completely.
     */
    protected void setModel(boolean isExercise) {
    	if(TextUtils.equals(examType, "sjmk") || TextUtils.equals(examType,"ymljp")){
    		return;
		}
        this.isExercise = isExercise;
        // Before initData the list is empty, so only the flag is stored. setAdapter then builds
        // the option and answer sections with it.
        if (adapters.size() > 0) {
            optionAdapter.setExercise(isExercise);
            answerAdapter.setExercise(isExercise);
            delegateAdapter.removeAdapters(adapters);
            if (isExercise) {
                // Returning to exercise mode hides the answer sections only when no reply is
                // stored. Review mode adds them if they are absent, so a card with reply "B" keeps
                // them in both modes.
                if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                    adapters.remove(answerAdapter);
                    adapters.remove(analysisAdapter);
                    adapters.remove(noteAdapter);
                }
            } else if (!adapters.contains(answerAdapter)) {
                adapters.add(answerAdapter);
                adapters.add(analysisAdapter);
                adapters.add(noteAdapter);
            }
            // The list is re-registered after the earlier removeAdapters, so the visible sections
            // follow the adjusted list.
            delegateAdapter.addAdapters(adapters);
        }
    }
    
}
