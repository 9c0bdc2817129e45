/*
 * Turns an exam payload (an ExamTestBean) into the flat list of answer-card entries used by the
 * answer-card screen, along with the submission records and per-type buckets derived from that
 * list. setData must run first: it rebuilds every list from the payload. While doing so it
 * restores favourites, saved answers, selected options and notes from the info records, and splits
 * each A3TEST and BTEST group into one card per sub-question. The counters, the unanswered list,
 * the remaining time and the unCount values set in setDataResult are all computed from what
 * setData filled in. Every getter returns the model's own list object, so a caller that edits a
 * returned list edits the model's state.
 */
package com.elranix.yikaobaodian.answercardcomputer;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ComputerBean;
import com.elranix.yikaobaodian.entity.ComputerResultBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.entity.SelectedItems;
import com.elranix.yikaobaodian.utils.CryptoUtils;
import com.elranix.yikaobaodian.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the state of one exam session. setData clears and refills its lists instead of replacing
 * them, so list references handed out earlier stay valid and show the new contents. The exception
 * is dataResult, which setDataResult swaps for the caller's list.
 */
public class AnswerComputerModel extends BaseModel {

    /**
     * The same Activity passed to BaseModel, kept here under the AnswerCardComputerActivity type
     * produced by the constructor's cast.
     */
    private AnswerCardComputerActivity mContext;
    /**
     * 解析之后的全部试题数据
     */
    private List<CardDataBean> datas = new ArrayList<>();
    /**
     * 自定义加密
     */
    private CryptoUtils cryptoUtils = new CryptoUtils();


    /**
     * 收藏数据
     */
    public List<ExamTestBean.InfoBean> infoBeans = new ArrayList<>();

    /**
     * 试题全部数据
     */
    private List<ExamTestBean.TestBean.StyleItemsBean> styleItemsBeans = new ArrayList<>();

    /**
     * 试题笔记数据
     */
    private List<ExamTestBean.TestInfo> testInfos = new ArrayList<>();

    /**
     * 试题提交数据
     */
    private List<ComputerBean> computerApplyBeans = new ArrayList<>();

    /**
     * 提交阅卷卷子得比分数据集合
     */
    private List<ComputerResultBean> dataResult = new ArrayList<>();
    /**
     * 考试ID
     */
    private String examHistoryID = "";
    //未做的题目
    private List<CardDataBean> dataNoAnswer = new ArrayList<>();

    //答对题目的个数
    private int answerRightNum = 0;
    //已做题目的个数
    private int answerDoNum = 0;

    /**
     * Per-type buckets of the cards in datas, refilled at the end of setData according to each
     * card's type string. They hold the same card objects as datas, so a change made through a
     * bucket is also visible in datas and in anything derived from it later.
     */
    private List<CardDataBean> listATEST = new ArrayList<>();
    private List<CardDataBean> listXTEST = new ArrayList<>();
    private List<CardDataBean> listA3TEST = new ArrayList<>();
    /**
     * A3TEST cards whose styleID is 5 go into this bucket instead of listA3TEST; every other
     * A3TEST card goes into listA3TEST.
     */
    private List<CardDataBean> listA3TEST_SINGEL = new ArrayList<>();
    private List<CardDataBean> listBTEST = new ArrayList<>();
    private List<CardDataBean> listJDTEST = new ArrayList<>();
    private List<CardDataBean> listPDTEST = new ArrayList<>();
    /**
     * setData builds no TKTEST cards, so this bucket is always empty right after setData.
     */
    private List<CardDataBean> listTKTEST = new ArrayList<>();
    /**
     * Only stored and returned here; setData receives its payload as a parameter and does not read
     * this field.
     */
    private ExamTestBean dataNet;
    /**
     * Copied from the payload's test in setData, in whatever unit the payload uses; until setData
     * runs it is 0.
     */
    private int examTime;
    /**
     * examTimeSurplus is derived from examTime minus examTimeUse in setExamTimeUse;
     * setExamTimeSurplus can also overwrite it directly with any value.
     */
    private int examTimeUse;
    private int examTimeSurplus;

    public AnswerComputerModel(Activity context) {
        super(context);
        // The cast means the model can only be built with an AnswerCardComputerActivity; passing
        // any other Activity throws ClassCastException at construction.
        this.mContext = (AnswerCardComputerActivity) context;
    }


    /**
     * Stores the marking result and writes, into each result, the number of cards in the matching
     * bucket whose user answer is null or empty. A result matches a bucket when its type equals
     * the style of that bucket's first card, ignoring case. The count is written as a running
     * total at each unanswered card, so the last write is the full count: answers "A", "", null
     * give writes of 1 and then 2, leaving 2. If every card is answered, unCount is never written
     * and keeps its old value.
     */
    public void setDataResult(List<ComputerResultBean> dataResult) {
        // The old list is cleared before the swap, which also empties it for anyone still holding
        // it. Passing in the list already held here, for example one taken from getDataResult,
        // therefore empties it, and the method then returns at the size check below.
        if (this.dataResult != null) this.dataResult.clear();
        this.dataResult = dataResult;
        // A null or empty result leaves every unCount untouched, and dataResult is then null or
        // empty for later getDataResult calls.
        if (dataResult == null || dataResult.size() == 0) {
            return;
        }
        // Only its size matters: one element is added per unanswered card, and the list is cleared
        // again at the start of each bucket that matches.
        List<Integer> mList = new ArrayList<>();
        for (int i = 0; i < dataResult.size(); i++) {

            // Each block below repeats the same count for one bucket. An empty bucket is skipped
            // because it has no first card whose style could be compared.
            if (getDataATEST() != null && getDataATEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataATEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataATEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataXTEST() != null && getDataXTEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataXTEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataXTEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataA3TEST() != null && getDataA3TEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataA3TEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataA3TEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataA3TEST_SINGEL() != null && getDataA3TEST_SINGEL().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataA3TEST_SINGEL().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataA3TEST_SINGEL();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataBTEST() != null && getDataBTEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataBTEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataBTEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataJDTEST() != null && getDataJDTEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataJDTEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataJDTEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataPDTEST() != null && getDataPDTEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataPDTEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataPDTEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
            if (getDataTKTEST() != null && getDataTKTEST().size() != 0) {
                if (dataResult.get(i).getType().equalsIgnoreCase(getDataTKTEST().get(0).getStyle())) {
                    mList.clear();
                    List<CardDataBean> mListData = getDataPDTEST();
                    for (CardDataBean cardDataBean : mListData) {
                        if (TextUtils.isEmpty(cardDataBean.getUserAnswer())) {
                            mList.add(1);
                            dataResult.get(i).setUnCount(mList.size());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the list last passed to setDataResult, which may be null or the caller's own
     * instance.
     */
    public List<ComputerResultBean> getDataResult() {
        return dataResult;
    }

    /**
     * Only keeps a reference to the payload; nothing is parsed or rebuilt until setData is called.
     */
    public void setDataNet(ExamTestBean testData) {
        this.dataNet = testData;
    }

    public ExamTestBean getDataNet() {
        return dataNet;
    }

    //本地数据中的题目已做数量
    protected int getAnswerDoNum() {
        // Both counters are reset and recomputed from datas on every call. A card counts as done
        // when its user answer is non-null and isRight is not -1, and counts as right when isRight
        // is 0. For example, three answered cards with isRight 0, 1 and -1 give 2 done and 1
        // right. An empty-string answer still counts as done if isRight is not -1.
        answerRightNum = 0;
        answerDoNum = 0;
        for (CardDataBean data : datas) {
            if (data.getUserAnswer() != null) {
                if (data.getIsRight() != -1) {
                    answerDoNum++;
                    if (data.getIsRight() == 0) {
                        answerRightNum++;
                    }
                }
            }
        }
        return answerDoNum;
    }

    public void saveExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    public String getExamHistoryID() {
        return examHistoryID;
    }

    /**
     * Holds a result only after saveDataNoAnswer has run. The list instance never changes; each
     * save replaces its contents.
     */
    protected List<CardDataBean> getDataNoAnswer() {
        return dataNoAnswer;
    }

    /**
     * Rebuilds dataNoAnswer as every card in datas whose isRight is neither 1 nor 0. A card with
     * -1 or any other value therefore counts as unanswered, whatever its userAnswer holds.
     */
    protected void saveDataNoAnswer() {
        dataNoAnswer.clear();
        dataNoAnswer.addAll(getData());
        for (CardDataBean cardDataBean : getData()) {
            if (cardDataBean.getIsRight() == 1 || cardDataBean.getIsRight() == 0) {
                // remove(Object) drops the first element equal to the card. The loop walks
                // getData, not dataNoAnswer, so removing here does not disturb the iteration.
                dataNoAnswer.remove(cardDataBean);
            }

        }
        // Logs only the number of unanswered cards, serialised as a JSON number, not the cards
        // themselves.
        Log.e("未答试题", mGson.toJson(dataNoAnswer.size()));
    }


    public int getExamTime() {
        return examTime;
    }

    /**
     * Also recomputes the remaining time from examTime, so setData must have run first. Before
     * that, examTime is 0 and the remaining time comes out as minus the used time, e.g. 0 − 1200 =
     * −1200.
     */
    public void setExamTimeUse(int examTimeUse) {
        this.examTimeUse = examTimeUse;
        setExamTimeSurplus(examTime - examTimeUse);
    }

    public int getExamTimeUse() {
        return examTimeUse;
    }

    /**
     * Stores the value as given, with no range check, and overwrites whatever setExamTimeUse last
     * derived.
     */
    public void setExamTimeSurplus(int examTimeSurplus) {
        this.examTimeSurplus = examTimeSurplus;
    }

    public int getExamTimeSurplus() {
        return examTimeSurplus;
    }

    /**
     * Rebuilds all model state from one payload in three passes. First it builds cards for each
     * style item and test item. Then it derives one submission record per card. Finally it assigns
     * question numbers and sorts the cards into type buckets. The payload's test, its style items
     * and each style item's test items must be non-null; the info and testInfo parts may be
     * absent.
     */
    public void setData(ExamTestBean testData) {
        infoBeans.clear();
        styleItemsBeans.clear();
        datas.clear();
        testInfos.clear();
        computerApplyBeans.clear();
        ExamTestBean bean = testData;
        // The ID stored here is the same one copied into every card and, through the cards, into
        // every submission record.
        saveExamHistoryID(bean.getExamHistoryID());
        //存一份服务器返回数据
        try {
            // The info records are serialised and parsed back, so infoBeans holds fresh InfoBean
            // objects rather than the payload's own. Any failure, including absent info that
            // parses to a non-array, is swallowed, leaving infoBeans with whatever was added
            // before the failure, possibly nothing.
            Gson gson = new GsonBuilder().create();
            JsonArray arry = new JsonParser().parse(gson.toJson(bean.getInfo())).getAsJsonArray();
            for (JsonElement jsonElement : arry) {
                infoBeans.add(gson.fromJson(jsonElement, ExamTestBean.InfoBean.class));
            }
        } catch (Exception e) {

        }

        // A payload without a test throws here, after the exam ID and the info records have
        // already been stored.
        examTime = bean.getTest().getExamTime();
        styleItemsBeans.addAll(bean.getTest().getStyleItems());
        // When the payload has no testInfo, testInfos stays empty, which turns off the testInfo
        // filter applied to every card type further down.
        if (bean.getTestInfo() != null) {
            if (bean.getTestInfo().size() != 0) {
                testInfos.addAll(bean.getTestInfo());
            }
        }

        // Cards are built in style-item order, then test-item order, then sub-item order for
        // grouped types. datas, computerApplyBeans and the numbering pass below all depend on this
        // order.
        for (int i = 0; i < styleItemsBeans.size(); i++) {
            List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> testItemsBeans = styleItemsBeans.get(i).getTestItems();
            for (int j = 0; j < testItemsBeans.size(); j++) {
                //获取当前是哪一个模块。根据模块特有的数据结构，来取值
                String types = styleItemsBeans.get(i).getType();
                switch (types) {
                    // ATEST builds one card per test item. The group fields come from the style
                    // item, and the testID comes from the item's ATest ID.
                    case "ATEST": {
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.setSubType(styleItemsBeans.get(i).getSubType());
                        cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean.setExamHistoryID(bean.getExamHistoryID());
                        cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean.setType(styleItemsBeans.get(i).getType());
                        cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());
                        cardDataBean.setTestID(testItemsBeans.get(j).getATestID());
                        cardDataBean.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean.setExplain(testItemsBeans.get(j).getExplain());
                        cardDataBean.setTestExplain(styleItemsBeans.get(i).getExplain());//设置整试题的解析
                        //这里要对 title 解密
                        //先判断 title 是不是有中文
                        if (isContainChinese(testItemsBeans.get(j).getTitle())) {
                            cardDataBean.setTitle(testItemsBeans.get(j).getTitle());
                        } else {
                            // A title that contains no CJK ideograph is treated as ciphertext. If
                            // decrypt throws, the exception is printed and the title keeps
                            // CardDataBean's default.
                            try {
                                cardDataBean.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The options must be in place before the info match below, because that
                        // match marks them as selected.
                        cardDataBean.setSelectedItems(testItemsBeans.get(j).getSelectedItems());
                        //先填充数据 再在相应的位置设置选中状态
                        //判断收藏，答案  赋值
                        if (!infoBeans.isEmpty()) {
                            // Takes the first info record with the same allTestID and stops there.
                            // isRight is copied only when a non-empty answer was saved, but the
                            // answer itself is copied even when it is null or empty, which can
                            // overwrite a default with null.
                            for (int l = 0; l < infoBeans.size(); l++) {
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(l).getAllTestID()) {
                                    cardDataBean.setIsFav(infoBeans.get(l).getIsFav());
                                    if (infoBeans.get(l).getUserAnswer() != null && infoBeans.get(l).getUserAnswer().length() > 0) {
                                        cardDataBean.setIsRight(infoBeans.get(l).getIsRight());
                                    }
                                    cardDataBean.setUserAnswer(infoBeans.get(l).getUserAnswer());
                                    for (int m = 0; m < cardDataBean.getSelectedItems().size(); m++) {
                                        // An option is marked selected when its itemName occurs
                                        // anywhere in the saved answer string. For example, answer
                                        // "AC" selects A and C and leaves B and D unselected.
                                        // Options are only ever set to selected here, never
                                        // cleared.
                                        if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().contains(cardDataBean.getSelectedItems().get(m).getItemName())) {
                                            cardDataBean.getSelectedItems().get(m).setSelect(true);
                                        }
                                    }
                                    cardDataBean.setUserNote(infoBeans.get(l).getUserNote());
                                    break;
                                }
                            }
                        }


                        // When testInfo records are present, the card is added only if one of them
                        // has its allTestID, and it takes that record's childTableID; otherwise
                        // the card is dropped. When there are none, the card is added with no
                        // childTableID set.
                        if (!testInfos.isEmpty()) {
                            for (ExamTestBean.TestInfo info : testInfos
                            ) {
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean);
                        }
                        break;
                    }
                    // A3TEST builds one card per sub-item of each test item. All of a group's
                    // cards share its allTestID, IDs and front title, while testID, answer,
                    // explanation, title and options come from the sub-item.
                    case "A3TEST": {
                        //这里注意，一道 A3 TEST 的数据其中包含了 一个文章对应多个题
                        //应该将 一题中的多个小题拆开成多题进行展示
                        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.A3TestItemsBean> a3TestItemsBeans = testItemsBeans.get(j).getA3TestItems();
                        // An A3TEST item with an empty sub-item list adds no card, but the
                        // numbering pass below still gives it a question number.
                        for (int k = 0; k < a3TestItemsBeans.size(); k++) {
                            CardDataBean cardDataBean = new CardDataBean();
                            cardDataBean.setSubType(styleItemsBeans.get(i).getSubType());
                            cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                            cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                            cardDataBean.setExamHistoryID(bean.getExamHistoryID());
                            cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                            cardDataBean.setType(styleItemsBeans.get(i).getType());
                            cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                            cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                            cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                            cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());
                            cardDataBean.setTestExplain(styleItemsBeans.get(i).getExplain()); //设置整试题的解析
                            cardDataBean.setTestID(a3TestItemsBeans.get(k).getA3TestItemID());
                            cardDataBean.setAnswer(a3TestItemsBeans.get(k).getAnswer());
                            cardDataBean.setExplain(a3TestItemsBeans.get(k).getExplain());
                            //这里要对 title 解密
                            //先判断 title 是不是有中文
                            if (isContainChinese(a3TestItemsBeans.get(k).getTitle())) {
                                cardDataBean.setTitle(a3TestItemsBeans.get(k).getTitle());
                            } else {
                                // Same rule as the other titles: text containing CJK ideographs is
                                // kept as is, and anything else goes through cryptoUtils.decrypt,
                                // with failures printed and the title left unset.
                                try {
                                    cardDataBean.setTitle(cryptoUtils.decrypt(a3TestItemsBeans.get(k).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            //整试题的描述文章
                            if (isContainChinese(testItemsBeans.get(j).getFrontTitle())) {
                                cardDataBean.setFrontTitle(testItemsBeans.get(j).getFrontTitle());
                            } else {
                                // The shared front title is checked and decrypted again for every
                                // sub-item, with the same fallback as the title when decryption
                                // fails.
                                try {
                                    cardDataBean.setFrontTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getFrontTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            cardDataBean.setSelectedItems(a3TestItemsBeans.get(k).getSelectedItems());
                            //先填充数据 再在相应的位置设置选中状态
                            //判断收藏，答案  赋值

                            if (!infoBeans.isEmpty()) {
                                for (int l = 0; l < infoBeans.size(); l++) {
                                    // For A3TEST, an info record must match both the group's
                                    // allTestID and the sub-item's ID through childTableID, so
                                    // each sub-question restores its own answer, favourite flag
                                    // and note.
                                    if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(l).getAllTestID()
                                            && a3TestItemsBeans.get(k).getA3TestItemID() == infoBeans.get(l).getChildTableID()
                                    ) {
                                        cardDataBean.setIsFav(infoBeans.get(l).getIsFav());
                                        if (infoBeans.get(l).getUserAnswer() != null && infoBeans.get(l).getUserAnswer().length() > 0) {
                                            cardDataBean.setIsRight(infoBeans.get(l).getIsRight());
                                        }
                                        // Unlike the other types, a null or empty saved answer is
                                        // stored here as the empty string, so A3TEST cards never
                                        // have a null userAnswer after a match.
                                        if (!TextUtils.isEmpty(infoBeans.get(l).getUserAnswer())) {
                                            cardDataBean.setUserAnswer(infoBeans.get(l).getUserAnswer());
                                        } else {
                                            cardDataBean.setUserAnswer("");
                                        }
                                        for (int m = 0; m < cardDataBean.getSelectedItems().size(); m++) {
                                            if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().contains(cardDataBean.getSelectedItems().get(m).getItemName())) {
                                                cardDataBean.getSelectedItems().get(m).setSelect(true);
                                            }
                                        }
                                        // childTableID is taken from the matched info record here;
                                        // the testInfo pass below may set it again to the same
                                        // sub-item ID.
                                        cardDataBean.setChildTableID(infoBeans.get(l).getChildTableID());
                                        cardDataBean.setUserNote(infoBeans.get(l).getUserNote());
                                        break;
                                    }
                                }
                            }


                            if (!testInfos.isEmpty()) {
                                for (ExamTestBean.TestInfo info : testInfos
                                ) {
                                    // There is no break here: the card is added once for each
                                    // testInfo record whose childTableID equals the sub-item ID,
                                    // and not at all if none does. This match does not compare
                                    // allTestID.
                                    if (info.getChildTableID() == a3TestItemsBeans.get(k).getA3TestItemID()) {
                                        cardDataBean.setChildTableID(info.getChildTableID());
                                        datas.add(cardDataBean);
                                    }
                                }
                            } else {
                                datas.add(cardDataBean);
                            }

                        }

                        break;
                    }
                    // BTEST builds one card per sub-item. The options belong to the group rather
                    // than to each sub-item, so every sub-question is offered the same choices.
                    case "BTEST": {

                        //这里注意，一道 B TEST 的数据其中包含了 一组选项对应多个题
                        //应该将 一题中的多个小题拆开成多题进行展示
                        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.BTestItemsBean> bTestItemsBeans = testItemsBeans.get(j).getBTestItems();
                        // As with A3TEST, a group with no sub-items adds no card but is still
                        // counted by the numbering pass below.
                        for (int k = 0; k < bTestItemsBeans.size(); k++) {
                            CardDataBean cardDataBean = new CardDataBean();
                            cardDataBean.setSubType(styleItemsBeans.get(i).getSubType());
                            cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                            cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                            cardDataBean.setExamHistoryID(bean.getExamHistoryID());
                            cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                            cardDataBean.setType(styleItemsBeans.get(i).getType());
                            cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                            cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                            cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                            cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());
                            cardDataBean.setTestExplain(styleItemsBeans.get(i).getExplain());//设置整试题的解析
                            cardDataBean.setTestID(bTestItemsBeans.get(k).getBTestItemID());
                            cardDataBean.setAnswer(bTestItemsBeans.get(k).getAnswer());
                            cardDataBean.setExplain(bTestItemsBeans.get(k).getExplain());
                            //这里要对 title 解密
                            //先判断 title 是不是有中文
                            if (isContainChinese(bTestItemsBeans.get(k).getTitle())) {
                                cardDataBean.setTitle(bTestItemsBeans.get(k).getTitle());
                            } else {
                                try {
                                    cardDataBean.setTitle(cryptoUtils.decrypt(bTestItemsBeans.get(k).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // Each sub-question gets its own list, filled from ListUtils.deepCopy
                            // of the group's options, before the selection marking below writes
                            // into those options.
                            List<SelectedItems> selectedItemsBs = new ArrayList<SelectedItems>(ListUtils.getInstance().deepCopy(
                                    testItemsBeans.get(j).getSelectedItems()));
                            cardDataBean.setSelectedItems(selectedItemsBs);
                            //先填充数据 再在相应的位置设置选中状态
                            //判断收藏，答案  赋值
                            if (!infoBeans.isEmpty()) {
                                for (int l = 0; l < infoBeans.size(); l++) {
                                    // Matching uses only the group's allTestID. Every sub-question
                                    // of a group therefore takes the first info record for that
                                    // group: the same answer, isRight, favourite flag and note.
                                    if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(l).getAllTestID()

                                    ) {
                                        cardDataBean.setIsFav(infoBeans.get(l).getIsFav());
                                        if (infoBeans.get(l).getUserAnswer() != null && infoBeans.get(l).getUserAnswer().length() > 0) {
                                            cardDataBean.setIsRight(infoBeans.get(l).getIsRight());
                                        }
                                        cardDataBean.setUserAnswer(infoBeans.get(l).getUserAnswer());
                                        for (int m = 0; m < cardDataBean.getSelectedItems().size(); m++) {
                                            if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().contains(cardDataBean.getSelectedItems().get(m).getItemName())) {
                                                cardDataBean.getSelectedItems().get(m).setSelect(true);
                                            }
                                        }
                                        cardDataBean.setUserNote(infoBeans.get(l).getUserNote());
                                        break;
                                    }
                                }
                            }


                            // The testInfo match also uses only the group's allTestID, so every
                            // sub-question gets the childTableID of the first matching record and
                            // is added once.
                            if (!testInfos.isEmpty()) {
                                for (ExamTestBean.TestInfo info : testInfos
                                ) {
                                    if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                        cardDataBean.setChildTableID(info.getChildTableID());
                                        datas.add(cardDataBean);
                                        break;
                                    }
                                }
                            } else {
                                datas.add(cardDataBean);
                            }
                        }

                        break;
                    }
                    // XTEST is built like ATEST: one card per test item, with the testID from the
                    // XTest ID, the first matching info record by allTestID, and the same
                    // substring rule for selecting options.
                    case "XTEST": {
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.setSubType(styleItemsBeans.get(i).getSubType());
                        cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean.setExamHistoryID(bean.getExamHistoryID());
                        cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean.setType(styleItemsBeans.get(i).getType());
                        cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());
                        cardDataBean.setTestID(testItemsBeans.get(j).getXTestID());
                        cardDataBean.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean.setExplain(testItemsBeans.get(j).getExplain());
                        cardDataBean.setTestExplain(styleItemsBeans.get(i).getExplain());//设置整试题的解析
                        //这里要对 title 解密
                        //先判断 title 是不是有中文
                        if (isContainChinese(testItemsBeans.get(j).getTitle())) {
                            cardDataBean.setTitle(testItemsBeans.get(j).getTitle());
                        } else {
                            try {
                                cardDataBean.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        cardDataBean.setSelectedItems(testItemsBeans.get(j).getSelectedItems());
                        //先填充数据 再在相应的位置设置选中状态
                        //判断收藏，答案  赋值
                        if (!infoBeans.isEmpty()) {
                            for (int l = 0; l < infoBeans.size(); l++) {
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(l).getAllTestID()

                                ) {
                                    cardDataBean.setIsFav(infoBeans.get(l).getIsFav());
                                    if (infoBeans.get(l).getUserAnswer() != null && infoBeans.get(l).getUserAnswer().length() > 0) {
                                        cardDataBean.setIsRight(infoBeans.get(l).getIsRight());
                                    }
                                    cardDataBean.setUserAnswer(infoBeans.get(l).getUserAnswer());
                                    for (int m = 0; m < cardDataBean.getSelectedItems().size(); m++) {
                                        if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().contains(cardDataBean.getSelectedItems().get(m).getItemName())) {
                                            cardDataBean.getSelectedItems().get(m).setSelect(true);
                                        }
                                    }
                                    cardDataBean.setUserNote(infoBeans.get(l).getUserNote());
                                    break;
                                }
                            }
                        }


                        if (!testInfos.isEmpty()) {
                            for (ExamTestBean.TestInfo info : testInfos
                            ) {
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean);
                        }


                        break;
                    }
                    // PDTEST items carry no options, so two fixed options are built for each card:
                    // A for 对 (true) and B for 错 (false). The saved answer is then matched against
                    // these two names by substring.
                    case "PDTEST": {
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.setSubType(styleItemsBeans.get(i).getSubType());
                        cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean.setExamHistoryID(bean.getExamHistoryID());
                        cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean.setType(styleItemsBeans.get(i).getType());
                        cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());

                        //设置选项  判断题  A 对  B 错
                        //在此处默认给出 这两个选项
                        SelectedItems r = new SelectedItems();
                        SelectedItems e = new SelectedItems();
                        r.setItemName("A");
                        r.setContent("对");
                        e.setItemName("B");
                        e.setContent("错");
                        List<SelectedItems> selectedItemsList = new ArrayList<>();
                        selectedItemsList.add(r);
                        selectedItemsList.add(e);
                        cardDataBean.setSelectedItems(selectedItemsList);

                        cardDataBean.setTestID(testItemsBeans.get(j).getPDTestID());
                        cardDataBean.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean.setExplain(testItemsBeans.get(j).getExplain());
                        cardDataBean.setTestExplain(styleItemsBeans.get(i).getExplain());//设置整试题的解析

                        //这里要对 title 解密
                        //先判断 title 是不是有中文
                        if (isContainChinese(testItemsBeans.get(j).getTitle())) {
                            cardDataBean.setTitle(testItemsBeans.get(j).getTitle());
                        } else {
                            // The catch variable is named e1 because e already names option B in
                            // this block.
                            try {
                                cardDataBean.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                        //先填充数据 再在相应的位置设置选中状态
                        //判断收藏，答案  赋值
                        if (!infoBeans.isEmpty()) {
                            for (int l = 0; l < infoBeans.size(); l++) {
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(l).getAllTestID()

                                ) {
                                    cardDataBean.setIsFav(infoBeans.get(l).getIsFav());
                                    if (infoBeans.get(l).getUserAnswer() != null && infoBeans.get(l).getUserAnswer().length() > 0) {
                                        cardDataBean.setIsRight(infoBeans.get(l).getIsRight());
                                    }
                                    cardDataBean.setUserAnswer(infoBeans.get(l).getUserAnswer());
                                    for (int m = 0; m < cardDataBean.getSelectedItems().size(); m++) {
                                        if (!TextUtils.isEmpty(cardDataBean.getUserAnswer()) && cardDataBean.getUserAnswer().contains(cardDataBean.getSelectedItems().get(m).getItemName())) {
                                            cardDataBean.getSelectedItems().get(m).setSelect(true);
                                        }
                                    }
                                    cardDataBean.setUserNote(infoBeans.get(l).getUserNote());
                                    break;
                                }
                            }
                        }


                        if (!testInfos.isEmpty()) {
                            for (ExamTestBean.TestInfo info : testInfos
                            ) {
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean);
                        }

                        break;
                    }
                    // TKTEST items build no card, although the numbering pass below still counts
                    // them and hands out numbers for them.
                    case "TKTEST": {
                        break;
                    }
                    // JDTEST builds one card per test item. The item's options are attached, but
                    // the saved answer does not mark any of them as selected.
                    case "JDTEST": {
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.setSubType(styleItemsBeans.get(i).getSubType());
                        cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean.setExamHistoryID(bean.getExamHistoryID());
                        cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean.setType(styleItemsBeans.get(i).getType());
                        cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());
                        cardDataBean.setTestID(testItemsBeans.get(j).getJDTestID());
                        cardDataBean.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean.setExplain(testItemsBeans.get(j).getExplain());
                        cardDataBean.setTestExplain(styleItemsBeans.get(i).getExplain());//设置整试题的解析
                        //这里要对 title 解密
                        //先判断 title 是不是有中文
                        if (isContainChinese(testItemsBeans.get(j).getTitle())) {
                            cardDataBean.setTitle(testItemsBeans.get(j).getTitle());
                        } else {
                            try {
                                cardDataBean.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The card keeps the item's option list unchanged, since this type skips
                        // the selection loop that the other types run after the info match.
                        cardDataBean.setSelectedItems(testItemsBeans.get(j).getSelectedItems());
                        //判断收藏，答案  赋值
                        if (!infoBeans.isEmpty()) {
                            for (int l = 0; l < infoBeans.size(); l++) {
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(l).getAllTestID()

                                ) {
                                    cardDataBean.setIsFav(infoBeans.get(l).getIsFav());
                                    if (infoBeans.get(l).getUserAnswer() != null && infoBeans.get(l).getUserAnswer().length() > 0) {
                                        cardDataBean.setIsRight(infoBeans.get(l).getIsRight());
                                    }
                                    cardDataBean.setUserAnswer(infoBeans.get(l).getUserAnswer());
                                    cardDataBean.setUserNote(infoBeans.get(l).getUserNote());
                                    break;
                                }
                            }
                        }


                        if (!testInfos.isEmpty()) {
                            for (ExamTestBean.TestInfo info : testInfos
                            ) {
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean);
                        }
                        break;
                    }
                    // Any type not listed above adds nothing to datas, so its items also get no
                    // submission record.
                    default: {
                    }
                }
            }
        }

        //遍历所有试题，生成提交读卷的数据
        for (CardDataBean cardDataBean : datas) {
            // One submission record per card, in datas order, so index i in computerApplyBeans
            // always describes datas[i]. scoreType comes from the payload's test; every other
            // field comes from the card.
            ComputerBean computerApplyBean = new ComputerBean();
            computerApplyBean.setAnswer(cardDataBean.getAnswer());
            computerApplyBean.setType(cardDataBean.getType());
            computerApplyBean.setSubType(cardDataBean.getSubType());
            computerApplyBean.setStyles(cardDataBean.getStyle());
            computerApplyBean.setScoreType(bean.getTest().getScoreType());
            computerApplyBean.setAllTestID(cardDataBean.getAllTestID());
            // childTableID is turned into a string, e.g. 0 becomes "0", even when no testInfo ever
            // set it.
            computerApplyBean.setChildTableID(cardDataBean.getChildTableID() + "");
            computerApplyBean.setCptID(cardDataBean.getCptID());
            computerApplyBean.setSbjID(cardDataBean.getSbjID());
            computerApplyBean.setSrcID(cardDataBean.getSrcID());
            computerApplyBean.setAnswer(cardDataBean.getAnswer());
            computerApplyBean.setStyleID(cardDataBean.getStyleID());
            computerApplyBean.setExamHistoryID(cardDataBean.getExamHistoryID());
            // The cast to int drops any fractional part of the score, e.g. 2.5 becomes 2.
            computerApplyBean.setScore((int) cardDataBean.getScore());
            computerApplyBean.setTestID(cardDataBean.getTestID());
            computerApplyBeans.add(computerApplyBean);
        }


        // Raw test items are grouped by type, this time ignoring case, unlike the case-sensitive
        // switch above. These lists exist only to count questions for numbering.
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test1List = new ArrayList<>();
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test2List = new ArrayList<>();
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test3List = new ArrayList<>();
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test4List = new ArrayList<>();
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test5List = new ArrayList<>();
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test6List = new ArrayList<>();
        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> test7List = new ArrayList<>();

        // Each style item's test items are appended in style-item order within their type group,
        // and an unknown type goes into no group.
        for (int i = 0; i < styleItemsBeans.size(); i++) {
            ExamTestBean.TestBean.StyleItemsBean styleItemsBean = styleItemsBeans.get(i);
            if (styleItemsBean.getType().equalsIgnoreCase("ATEST")) { //Type("ATEST")A型题
                test1List.addAll(styleItemsBean.getTestItems());
            } else if (styleItemsBean.getType().equalsIgnoreCase("XTEST")) { //Type("XTEST")多选题
                test2List.addAll(styleItemsBean.getTestItems());
            } else if (styleItemsBean.getType().equalsIgnoreCase("A3TEST")) { //Type("A3TEST")A3型题
                test3List.addAll(styleItemsBean.getTestItems());
            } else if (styleItemsBean.getType().equalsIgnoreCase("BTEST")) { //Type("BTEST")B型题
                test4List.addAll(styleItemsBean.getTestItems());
            } else if (styleItemsBean.getType().equalsIgnoreCase("JDTEST")) { //Type("JDTEST")解答题
                test5List.addAll(styleItemsBean.getTestItems());
            } else if (styleItemsBean.getType().equalsIgnoreCase("PDTEST")) { //Type("PDTEST")判断题
                test6List.addAll(styleItemsBean.getTestItems());
            } else if (styleItemsBean.getType().equalsIgnoreCase("TKTEST")) { //Type("TKTEST")填空题
                test7List.addAll(styleItemsBean.getTestItems());
            }
        }
        List<CardDataBean> test_positionList = new ArrayList<>(); //自己放在一个集合里。

        // Numbers run across the types in a fixed order: ATEST, XTEST, A3TEST, BTEST, JDTEST,
        // PDTEST, TKTEST. Each single question takes the next number. Each A3TEST or BTEST group
        // takes one number, and its sub-questions are labelled number.sub. For example, 2 ATEST, 1
        // XTEST and a 3-part A3 group give 1, 2, 3, 4.1, 4.2, 4.3, and the next question is 5.
        int indexPosition = 1;
        //先完成临时数据，填入题号
        if (test1List.size() != 0) {
            for (int i = 0; i < test1List.size(); i++) {
                // The label is the running number as a string, with no sub-part, for the
                // single-question types.
                String a = indexPosition + "";

                CardDataBean dataBean = new CardDataBean();
                dataBean.setCurrent(a);
                test_positionList.add(dataBean);
                indexPosition++;

            }
        }
        if (test2List.size() != 0) {
            for (int i = 0; i < test2List.size(); i++) {
                String a = indexPosition + "";

                CardDataBean dataBean = new CardDataBean();
                dataBean.setCurrent(a);
                test_positionList.add(dataBean);
                indexPosition++;
            }
        }
        if (test3List.size() != 0) {
            for (int i = 0; i < test3List.size(); i++) {
                // j restarts at 1 for each group, and indexPosition moves on once per group, not
                // once per sub-question.
                int j = 1;
                for (int k = 0; k < test3List.get(i).getA3TestItems().size(); k++) {
                    String a = indexPosition + "." + j;
                    CardDataBean dataBean = new CardDataBean();
                    dataBean.setCurrent(a);
                    test_positionList.add(dataBean);
                    j++;
                }
                // Moving on after the inner loop is what lets all sub-questions of one group share
                // a single question number.
                indexPosition++;
            }
        }
        if (test4List.size() != 0) {
            for (int i = 0; i < test4List.size(); i++) {
                int j = 1;
                for (int k = 0; k < test4List.get(i).getBTestItems().size(); k++) {
                    String a = indexPosition + "." + j;
                    CardDataBean dataBean = new CardDataBean();
                    dataBean.setCurrent(a);
                    test_positionList.add(dataBean);
                    j++;
                }
                indexPosition++;
            }
        }
        if (test5List.size() != 0) {
            for (int i = 0; i < test5List.size(); i++) {
                String a = indexPosition + "";
                CardDataBean dataBean = new CardDataBean();
                dataBean.setCurrent(a);
                test_positionList.add(dataBean);
                indexPosition++;
            }
        }
        if (test6List.size() != 0) {
            for (int i = 0; i < test6List.size(); i++) {
                String a = indexPosition + "";
                CardDataBean dataBean = new CardDataBean();
                dataBean.setCurrent(a);
                test_positionList.add(dataBean);
                indexPosition++;
            }
        }
        if (test7List.size() != 0) {
            for (int i = 0; i < test7List.size(); i++) {
                String a = indexPosition + "";
                CardDataBean dataBean = new CardDataBean();
                dataBean.setCurrent(a);
                test_positionList.add(dataBean);
                indexPosition++;
            }
        }

        //得到数据赋值
        for (int i = 0; i < datas.size(); i++) {
            // Labels are handed out by position. They fit the cards only when datas holds the
            // cards in the same type order as the labels and every counted item produced its
            // cards. If datas holds more cards than there are labels, this throws
            // IndexOutOfBoundsException.
            datas.get(i).setCurrent(test_positionList.get(i).getCurrent());
        }


        // Logs the full label list as JSON, one entry per counted question.
        Log.e(TAG, "setData: " + GsonUtils.toJson(test_positionList));
        // The buckets are cleared and refilled from datas, keeping card order within each type.
        listATEST.clear();
        listXTEST.clear();
        listA3TEST.clear();
        listA3TEST_SINGEL.clear();
        listBTEST.clear();
        listJDTEST.clear();
        listPDTEST.clear();
        listTKTEST.clear();
        for (int i = 0; i < datas.size(); i++) {
            CardDataBean cardDataBean = datas.get(i);
            // This is another exact, case-sensitive switch, so cards of any other type go into no
            // bucket.
            switch (cardDataBean.getType()) {
                case "ATEST":
                    listATEST.add(cardDataBean);
                    break;
                case "XTEST":
                    listXTEST.add(cardDataBean);
                    break;
                case "A3TEST":
                    // styleID 5 is the only value that splits A3TEST cards into their own bucket.
                    if (cardDataBean.getStyleID()==5) {
                        listA3TEST_SINGEL.add(cardDataBean);
                    }else {
                        listA3TEST.add(cardDataBean);
                    }
                    break;
                case "BTEST":
                    listBTEST.add(cardDataBean);
                    break;
                case "JDTEST":
                    listJDTEST.add(cardDataBean);
                    break;
                case "PDTEST":
                    listPDTEST.add(cardDataBean);
                    break;
                case "TKTEST":
                    listTKTEST.add(cardDataBean);
                    break;
            }
        }
    }

    /**
     * Each bucket getter returns the model's own list, which is empty until setData runs and is
     * refilled on each later call.
     */
    public List<CardDataBean> getDataATEST() {
        return listATEST;
    }

    public List<CardDataBean> getDataXTEST() {
        return listXTEST;
    }

    public List<CardDataBean> getDataA3TEST() {
        return listA3TEST;
    }

    public List<CardDataBean> getDataA3TEST_SINGEL() {
        return listA3TEST_SINGEL;
    }

    public List<CardDataBean> getDataBTEST() {
        return listBTEST;
    }

    public List<CardDataBean> getDataJDTEST() {
        return listJDTEST;
    }

    public List<CardDataBean> getDataPDTEST() {
        return listPDTEST;
    }

    public List<CardDataBean> getDataTKTEST() {
        return listTKTEST;
    }

    /**
     * Returns the model's own card list. Changes made through it are seen by getAnswerDoNum,
     * saveDataNoAnswer and isDone, but not by the buckets or submission records, which setData
     * built earlier.
     */
    public List<CardDataBean> getData() {
        return datas;
    }

    /**
     * Submission records in the same order as getData, index for index, rebuilt on each setData.
     */
    public List<ComputerBean> getApplyData() {
        return computerApplyBeans;
    }

    /**
     * 判断字符串是否包含中文
     */
    protected boolean isContainChinese(String strName) {
        // The range U+4E00 to U+9FA5 covers the common CJK ideographs. find() succeeds on a single
        // such character anywhere, e.g. "abc中" gives true and "abc" gives false. strName must not
        // be null, since Pattern.matcher throws on null input.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(strName);
        if (m.find()) {
            return true;
        } else
            return false;
    }

    /**
     * Returns true when at least one card has a non-null, non-empty user answer, and false for an
     * empty datas.
     */
    protected boolean isDone() {
        boolean b = false;
        for (int i = 0; i < datas.size(); i++) {
            // The loop still visits every card, but once b is true the || skips the rest of each
            // check.
            b = b || (datas.get(i).getUserAnswer() != null && datas.get(i).getUserAnswer().length() > 0);
        }
        return b;
    }

}
