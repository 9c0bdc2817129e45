/*
 * Turns an ExamTestBean into the flat list of answer-card entries and then computes answer
 * statistics over that list. setData resets every list, takes earlier per-question records from
 * yimoinfo or, failing that, from info re-parsed through Gson, and walks each style group and each
 * test item, making one CardDataBean per question, or one per sub-question for BTEST and A3TEST.
 * Each entry gets a plain or decrypted title, the matched user answer, favourite flag, note and
 * option marks, and a childTableID from testInfos. Entries are then numbered from 1 and mirrored
 * into yimoInfoBeans. setData must run before the statistics methods, and getRightRate reads
 * counters that getAnswerDoNum (and partly score) leave behind.
 */
package com.elranix.yikaobaodian.answercard;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.CardDataBean;
import com.elranix.yikaobaodian.entity.ExamTestBean;
import com.elranix.yikaobaodian.entity.SelectedItems;
import com.elranix.yikaobaodian.utils.CryptoUtils;
import com.elranix.yikaobaodian.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnswerModel extends BaseModel implements AnswerContract.Model {
    /**
     * Titles with no CJK ideograph are passed through this decrypt; titles with one are used as
     * they are.
     */
    private CryptoUtils cryptoUtils = new CryptoUtils();   //解密工具类
    /**
     * Earlier per-question records. Cards are matched to them by allTestID, and for BTEST and
     * A3TEST also by childTableID; the first match wins. For examType "wgzx" or "sjmk", setData
     * blanks their userAnswer in place.
     */
    private List<ExamTestBean.InfoBean> infoBeans = new ArrayList<>();     //接收从测试页传过来的InfoBean [更新]
    /**
     * When not empty this works as a filter: ATEST, XTEST, JDTEST and PDTEST cards are kept only
     * if an entry shares their allTestID, and A3TEST cards only if one shares their sub-item ID as
     * childTableID.
     */
    private List<ExamTestBean.TestInfo> testInfos = new ArrayList<>();     //接收从测试页传过来的TestInfo [更新] 用来筛选模拟题，如果需要，设置到CardDataBean
    /**
     * Public and rebuilt at the end of each setData call, one InfoBean per card in datas, in the
     * same order.
     */
    public  List<ExamTestBean.InfoBean> yimoInfoBeans = new ArrayList<>();     //用于已模
    private List<ExamTestBean.TestBean.StyleItemsBean> styleItemsBeans = new ArrayList<>();   //接收从测试页传过来的StyleBean [更新]
    /**
     * The output list, in style-group order and then item order, with 1-based positions. getData
     * hands out this same instance.
     */
    private List<CardDataBean> datas = new ArrayList<>();     //整合数据，两部分
    /**
     * Set only through saveExamHistoryID; setData does not touch it and copies
     * result.getExamHistoryID() into each card instead.
     */
    private String examHistoryID = ""; //试卷测试历史id
    private List<CardDataBean> dataNoAnswer = new ArrayList<>();
    /**
     * Overwritten by both score() and getAnswerDoNum(), so its value depends on which of the two
     * ran last.
     */
    private int answerRightNum = 0; //回答正确题数
    /**
     * Written only by getAnswerDoNum(), and used as the divisor in getRightRate().
     */
    private int answerDoNum = 0; //已经回答题数

    private AnswerCardActivity mContext;

    public AnswerModel(Activity context) {
        super(context);
        // The cast throws ClassCastException if the given Activity is not an AnswerCardActivity.
        mContext = (AnswerCardActivity) context;
    }

    @Override
    public void setData(ExamTestBean result,String examType) {
        // Used only to serialize result.getInfo() and read it back as InfoBean objects.
        Gson gson=new GsonBuilder().create();
        // Every list is cleared first so a second call rebuilds the cards instead of appending to
        // the first result.
        infoBeans.clear();
        yimoInfoBeans.clear();
        styleItemsBeans.clear();
        datas.clear();
        testInfos.clear();
        // Records in yimoinfo are preferred whenever that list is non-null and non-empty.
        if(result.getYimoinfo()!=null&&result.getYimoinfo().size()!=0){
            infoBeans.addAll(result.getYimoinfo());
        }else{
            try {
                // info is turned into JSON and parsed back element by element into InfoBean. If
                // that JSON is not an array, getAsJsonArray throws, the catch swallows it, and
                // infoBeans ends up empty, so no answers are merged.
                JsonArray arry = new JsonParser().parse(gson.toJson(result.getInfo())).getAsJsonArray();
                for (JsonElement jsonElement : arry) {
                    infoBeans.add(gson.fromJson(jsonElement, ExamTestBean.InfoBean.class));
                }
            }catch (Exception e){

            }
        }
        // result.getTest() and its style-item list must be non-null, or addAll throws here before
        // any card is built.
        styleItemsBeans.addAll(result.getTest().getStyleItems());
        if(result.getTestInfo()!=null&&result.getTestInfo().size()!=0)
            testInfos.addAll(result.getTestInfo());
        // Types not named in the switch below produce no card at all, so their questions are
        // missing from the card and from the numbering.
        for(int i = 0;i<styleItemsBeans.size();i++){   //按题型 i
            //获取每个题型的testItems
            List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean> testItemsBeans = styleItemsBeans.get(i).getTestItems();
            for(int j = 0;j<testItemsBeans.size();j++) {    //每个题型中的testItems j
                //判断题型
                switch (styleItemsBeans.get(i).getType()) {
                    // Single-question type: one card per test item, with testID taken from
                    // getATestID().
                    case "ATEST"://一般题型
                        CardDataBean cardDataBean = new CardDataBean();
                        cardDataBean.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean.setExamHistoryID(result.getExamHistoryID());
                        cardDataBean.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean.setType(styleItemsBeans.get(i).getType());
                        cardDataBean.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean.setSrcID(testItemsBeans.get(j).getSrcID());
                        cardDataBean.setTestID(testItemsBeans.get(j).getATestID());
                        cardDataBean.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean.setExplain(testItemsBeans.get(j).getExplain());
                        // The title must be non-null, because isContainChinese calls matcher on
                        // it. If decryption throws, the stack trace is printed and the card keeps
                        // no title.
                        if(isContainChinese(testItemsBeans.get(j).getTitle())) //判断是否为汉字，是的话
                            cardDataBean.setTitle(testItemsBeans.get(j).getTitle());
                        else
                            try {
                                cardDataBean.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        cardDataBean.setSelectedItems(testItemsBeans.get(j).getSelectedItems());
                        // Runs the whole infoBeans list for every item. For "wgzx" and "sjmk" each
                        // record visited is blanked before the ID test, so the matched record
                        // brings over favourite and note but no answer, no isRight and no selected
                        // options.
                        if (!infoBeans.isEmpty()) {
                            //userAnswer匹配  以infoBeans为主
                            for (int k = 0; k < infoBeans.size(); k++) {
                                if(TextUtils.equals(examType, "wgzx") || TextUtils.equals(examType, "sjmk"))
                                    infoBeans.get(k).setUserAnswer("");
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(k).getAllTestID()) {
                                    cardDataBean.setIsFav(infoBeans.get(k).getIsFav());
                                    //如果答案为空，isRight没意义
                                    if(infoBeans.get(k).getUserAnswer()!=null&&infoBeans.get(k).getUserAnswer().length()>0) {

                                            cardDataBean.setIsRight(infoBeans.get(k).getIsRight());

                                    }
                                    cardDataBean.setUserAnswer(infoBeans.get(k).getUserAnswer());
                                    // An option is marked when its itemName appears anywhere in
                                    // userAnswer. For example, "AC" marks options A and C and
                                    // leaves B unmarked.
                                    for (int n = 0; n < cardDataBean.getSelectedItems().size(); n++) {
                                        if (cardDataBean.getUserAnswer()!=null&&cardDataBean.getUserAnswer().length()>0&&cardDataBean.getUserAnswer().contains(cardDataBean.getSelectedItems().get(n).getItemName())) {  //答案判断
                                            cardDataBean.getSelectedItems().get(n).setSelect(true);
                                        }
                                    }
                                    cardDataBean.setUserNote(infoBeans.get(k).getUserNote());
                                    break;
                                }
                            }
                        }
                        //childtableid添加
                        if (!testInfos.isEmpty()){  //如果testInfos不为空
                            //childtableid匹配
                            for (ExamTestBean.TestInfo info:testInfos){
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
                    // Same steps as ATEST, except that testID comes from getXTestID().
                    case "XTEST":
                        CardDataBean cardDataBean2 = new CardDataBean();
                        cardDataBean2.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean2.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean2.setExamHistoryID(result.getExamHistoryID());
                        cardDataBean2.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean2.setType(styleItemsBeans.get(i).getType());
                        cardDataBean2.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean2.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean2.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean2.setSrcID(testItemsBeans.get(j).getSrcID());
                        cardDataBean2.setTestID(testItemsBeans.get(j).getXTestID());
                        cardDataBean2.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean2.setExplain(testItemsBeans.get(j).getExplain());
                        if(isContainChinese(testItemsBeans.get(j).getTitle())) //判断是否为汉字，是的话
                            cardDataBean2.setTitle(testItemsBeans.get(j).getTitle());
                        else
                            try {
                                cardDataBean2.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        cardDataBean2.setSelectedItems(testItemsBeans.get(j).getSelectedItems());
                        if (!infoBeans.isEmpty()) {
                            //userAnswer匹配  以infoBeans为主
                            for (int k = 0; k < infoBeans.size(); k++) {
                                if(TextUtils.equals(examType, "wgzx") || TextUtils.equals(examType, "sjmk"))
                                    infoBeans.get(k).setUserAnswer("");
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(k).getAllTestID()) {
                                    cardDataBean2.setIsFav(infoBeans.get(k).getIsFav());
                                    //如果答案为空，isRight没意义
                                    if(infoBeans.get(k).getUserAnswer()!=null&&infoBeans.get(k).getUserAnswer().length()>0) {

                                            cardDataBean2.setIsRight(infoBeans.get(k).getIsRight());

                                    }
                                    cardDataBean2.setUserAnswer(infoBeans.get(k).getUserAnswer());
                                    for (int n = 0; n < cardDataBean2.getSelectedItems().size(); n++) {
                                        if (cardDataBean2.getUserAnswer()!=null&&cardDataBean2.getUserAnswer().length()>0&&cardDataBean2.getUserAnswer().contains(cardDataBean2.getSelectedItems().get(n).getItemName())) {  //答案判断
                                            cardDataBean2.getSelectedItems().get(n).setSelect(true);
                                        }
                                    }
                                    cardDataBean2.setUserNote(infoBeans.get(k).getUserNote());
                                    break;
                                }
                            }
                        }
                        //childtableid添加
                        if (!testInfos.isEmpty()){
                            //childtableid匹配
                            for (ExamTestBean.TestInfo info:testInfos){
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean2.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean2);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean2);
                        }
                        break;
                    // Shared-option type: one card per BTest sub-item. IDs, chapter, subject and
                    // source come from the parent item; testID, answer, explanation and title come
                    // from the sub-item.
                    case "BTEST":
                        //获取每个题目下的BTestItems
                        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.BTestItemsBean> bTestItemsBeans = testItemsBeans.get(j).getBTestItems();
                        for(int n = 0;n<bTestItemsBeans.size();n++) {
                            //新建CardDataBean 设置题型属性
                            CardDataBean cardDataBean3 = new CardDataBean();
                            cardDataBean3.setStyleID(styleItemsBeans.get(i).getStyleID());
                            cardDataBean3.setScore(styleItemsBeans.get(i).getScore());
                            cardDataBean3.setExamHistoryID(result.getExamHistoryID());
                            cardDataBean3.setStyle(styleItemsBeans.get(i).getStyle());
                            cardDataBean3.setType(styleItemsBeans.get(i).getType());
                            cardDataBean3.setAllTestID(testItemsBeans.get(j).getAllTestID());
                            cardDataBean3.setCptID(testItemsBeans.get(j).getCptID());
                            cardDataBean3.setSbjID(testItemsBeans.get(j).getSbjID());
                            cardDataBean3.setSrcID(testItemsBeans.get(j).getSrcID());
                            cardDataBean3.setTestID(bTestItemsBeans.get(n).getBTestItemID());
                            cardDataBean3.setAnswer(bTestItemsBeans.get(n).getAnswer());
                            cardDataBean3.setExplain(bTestItemsBeans.get(n).getExplain());
                             if(isContainChinese(bTestItemsBeans.get(n).getTitle())) //判断是否为汉字，是的话
                            cardDataBean3.setTitle(bTestItemsBeans.get(n).getTitle());
                        else
                            try {
                                cardDataBean3.setTitle(cryptoUtils.decrypt(bTestItemsBeans.get(n).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // 深克隆
                            //用来保存初始化的未被修改的选项列表 用于答案回显
                            List<SelectedItems> selectedItems = new ArrayList<>(ListUtils.getInstance().deepCopy(testItemsBeans.get(j).getSelectedItems()));
                            cardDataBean3.setSelectedItems(selectedItems);
                            if(!infoBeans.isEmpty()) {
                                for (int k = 0; k < infoBeans.size(); k++) {
                                    if(TextUtils.equals(examType, "wgzx") || TextUtils.equals(examType, "sjmk"))
                                        infoBeans.get(k).setUserAnswer("");
                                    // A record matches only if it has the parent's allTestID and
                                    // its childTableID equals this sub-item's ID. This tells apart
                                    // answers to sub-questions that share one allTestID.
                                    if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(k).getAllTestID() && bTestItemsBeans.get(n).getBTestItemID() == infoBeans.get(k).getChildTableID()) {
                                        cardDataBean3.setIsFav(infoBeans.get(k).getIsFav());
                                        //如果答案为空，isRight没意义
                                        if(infoBeans.get(k).getUserAnswer()!=null&&infoBeans.get(k).getUserAnswer().length()>0) {

                                                cardDataBean3.setIsRight(infoBeans.get(k).getIsRight());

                                        }
                                        // A null or empty stored answer becomes "", so later
                                        // checks can test emptiness without a null case.
                                        if (!TextUtils.isEmpty(infoBeans.get(k).getUserAnswer()))
                                            cardDataBean3.setUserAnswer(infoBeans.get(k).getUserAnswer());
                                        else
                                            cardDataBean3.setUserAnswer("");
                                        for (int m = 0; m < cardDataBean3.getSelectedItems().size(); m++) {

                                            if (!TextUtils.isEmpty(cardDataBean3.getUserAnswer()) && cardDataBean3.getUserAnswer().contains(cardDataBean3.getSelectedItems().get(m).getItemName())) {  //答案判断
                                                cardDataBean3.getSelectedItems().get(m).setSelect(true);

                                            }
                                        }
                                        // The childTableID comes from the matched record, not from
                                        // testInfos. BTEST cards skip the testInfos filter and are
                                        // all added below.
                                        cardDataBean3.setChildTableID(infoBeans.get(k).getChildTableID());
                                        cardDataBean3.setUserNote(infoBeans.get(k).getUserNote());
                                        break;
                                    }
                                }
                            }

                            datas.add(cardDataBean3);
                        }
                        break;
                    // Case-group type: one card per sub-item. All sub-items share the parent's
                    // frontTitle (the common stem), which is decrypted by the same CJK rule as the
                    // title.
                    case "A3TEST":     //适用于A3、A4型题
                        List<ExamTestBean.TestBean.StyleItemsBean.TestItemsBean.A3TestItemsBean> a3TestItemsBeans = testItemsBeans.get(j).getA3TestItems();
                        for(int n = 0;n<a3TestItemsBeans.size();n++) {
                            CardDataBean cardDataBean4 = new CardDataBean();
                            cardDataBean4.setStyleID(styleItemsBeans.get(i).getStyleID());
                            cardDataBean4.setScore(styleItemsBeans.get(i).getScore());
                            cardDataBean4.setExamHistoryID(result.getExamHistoryID());
                            cardDataBean4.setStyle(styleItemsBeans.get(i).getStyle());
                            cardDataBean4.setType(styleItemsBeans.get(i).getType());
                            cardDataBean4.setAllTestID(testItemsBeans.get(j).getAllTestID());
                            cardDataBean4.setCptID(testItemsBeans.get(j).getCptID());
                            cardDataBean4.setSbjID(testItemsBeans.get(j).getSbjID());
                            cardDataBean4.setSrcID(testItemsBeans.get(j).getSrcID());
                            cardDataBean4.setTestID(a3TestItemsBeans.get(n).getA3TestItemID());
                            cardDataBean4.setAnswer(a3TestItemsBeans.get(n).getAnswer());
                            cardDataBean4.setExplain(a3TestItemsBeans.get(n).getExplain());
                            if(isContainChinese(a3TestItemsBeans.get(n).getTitle())) //判断是否为汉字，是的话
                            cardDataBean4.setTitle(a3TestItemsBeans.get(n).getTitle());
                        else
                            try {
                                cardDataBean4.setTitle(cryptoUtils.decrypt(a3TestItemsBeans.get(n).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        if(isContainChinese(testItemsBeans.get(j).getFrontTitle())) //判断是否为汉字，是的话
                            cardDataBean4.setFrontTitle(testItemsBeans.get(j).getFrontTitle());
                        else
                            try {
                                cardDataBean4.setFrontTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getFrontTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Here the options come from the sub-item itself, so no copy is needed
                            // to keep sibling marks apart.
                            cardDataBean4.setSelectedItems(a3TestItemsBeans.get(n).getSelectedItems());
                            if(!infoBeans.isEmpty()) {
                                for (int k = 0; k < infoBeans.size(); k++) {
                                    if(TextUtils.equals(examType, "wgzx") || TextUtils.equals(examType, "sjmk"))
                                        infoBeans.get(k).setUserAnswer("");
                                    // Matched as in BTEST: parent allTestID plus childTableID
                                    // equal to this sub-item's ID.
                                    if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(k).getAllTestID() &&  a3TestItemsBeans.get(n).getA3TestItemID() == infoBeans.get(k).getChildTableID()) {
                                        cardDataBean4.setIsFav(infoBeans.get(k).getIsFav());
                                        //如果答案为空，isRight没意义
                                        if(infoBeans.get(k).getUserAnswer()!=null&&infoBeans.get(k).getUserAnswer().length()>0) {

                                                cardDataBean4.setIsRight(infoBeans.get(k).getIsRight());

                                        }
                                        if (!TextUtils.isEmpty(infoBeans.get(k).getUserAnswer()))
                                            cardDataBean4.setUserAnswer(infoBeans.get(k).getUserAnswer());
                                        else
                                            cardDataBean4.setUserAnswer("");
                                        for (int m = 0; m < cardDataBean4.getSelectedItems().size(); m++) {
                                            if (!TextUtils.isEmpty(cardDataBean4.getUserAnswer()) && cardDataBean4.getUserAnswer().contains(cardDataBean4.getSelectedItems().get(m).getItemName())) {  //答案判断
                                                cardDataBean4.getSelectedItems().get(m).setSelect(true);
                                            }
                                        }
                                        cardDataBean4.setChildTableID(infoBeans.get(k).getChildTableID());
                                        cardDataBean4.setUserNote(infoBeans.get(k).getUserNote());
                                        break;
                                    }
                                }
                            }

                            // The filter compares childTableID with the sub-item ID rather than
                            // allTestID, so only sub-questions listed in testInfos are kept.
                            if (!testInfos.isEmpty()){
                            //childtableid匹配
                            for (ExamTestBean.TestInfo info:testInfos){
                                if (info.getChildTableID() == a3TestItemsBeans.get(n).getA3TestItemID()) {
                                    cardDataBean4.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean4);
                                }
                            }
                        } else {
                            datas.add(cardDataBean4);
                        }
                        }
                        break;

                    // Free-text type: the answer, favourite and note are merged, but no options
                    // are marked, since the answer is text rather than letters.
                    case "JDTEST":     //简答、简述、论述等
                        CardDataBean cardDataBean5 = new CardDataBean();
                        cardDataBean5.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean5.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean5.setExamHistoryID(result.getExamHistoryID());
                        cardDataBean5.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean5.setType(styleItemsBeans.get(i).getType());
                        cardDataBean5.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean5.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean5.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean5.setSrcID(testItemsBeans.get(j).getSrcID());
                        cardDataBean5.setTestID(testItemsBeans.get(j).getJDTestID());
                        cardDataBean5.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean5.setExplain(testItemsBeans.get(j).getExplain());
                        if(isContainChinese(testItemsBeans.get(j).getTitle())) //判断是否为汉字，是的话
                            cardDataBean5.setTitle(testItemsBeans.get(j).getTitle());
                        else
                            try {
                                cardDataBean5.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        cardDataBean5.setSelectedItems(testItemsBeans.get(j).getSelectedItems());
                        if (!infoBeans.isEmpty()) {
                            //userAnswer匹配  以infoBeans为主
                            for (int k = 0; k < infoBeans.size(); k++) {
                                if(TextUtils.equals(examType, "wgzx") || TextUtils.equals(examType, "sjmk"))
                                    infoBeans.get(k).setUserAnswer("");
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(k).getAllTestID()) {
                                    cardDataBean5.setIsFav(infoBeans.get(k).getIsFav());
                                    //如果答案为空，isRight没意义
                                    if(infoBeans.get(k).getUserAnswer()!=null&&infoBeans.get(k).getUserAnswer().length()>0) {

                                            cardDataBean5.setIsRight(infoBeans.get(k).getIsRight());

                                    }
                                    cardDataBean5.setUserAnswer(infoBeans.get(k).getUserAnswer());
                                    cardDataBean5.setUserNote(infoBeans.get(k).getUserNote());
                                    break;
                                    }
                            }
                        }
                        //childtableid添加
                        if (!testInfos.isEmpty()){  //如果testInfos不为空
                            //childtableid匹配
                            for (ExamTestBean.TestInfo info:testInfos){
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean5.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean5);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean5);
                        }
                        break;
                    // True/false type: options are built here instead of read from the item. A
                    // means 对 and B means 错, so a stored answer of "B" marks the second option.
                    case "PDTEST":
                        CardDataBean cardDataBean6 = new CardDataBean();
                        cardDataBean6.setStyleID(styleItemsBeans.get(i).getStyleID());
                        cardDataBean6.setScore(styleItemsBeans.get(i).getScore());
                        cardDataBean6.setExamHistoryID(result.getExamHistoryID());
                        cardDataBean6.setStyle(styleItemsBeans.get(i).getStyle());
                        cardDataBean6.setType(styleItemsBeans.get(i).getType());
                        cardDataBean6.setAllTestID(testItemsBeans.get(j).getAllTestID());
                        cardDataBean6.setCptID(testItemsBeans.get(j).getCptID());
                        cardDataBean6.setSbjID(testItemsBeans.get(j).getSbjID());
                        cardDataBean6.setSrcID(testItemsBeans.get(j).getSrcID());
                        SelectedItems selectedItemsA = new SelectedItems();
                        SelectedItems selectedItemsB = new SelectedItems();
                        selectedItemsA.setItemName("A");
                        selectedItemsA.setContent("对");
                        selectedItemsB.setItemName("B");
                        selectedItemsB.setContent("错");
                        List<SelectedItems> selectedItems1 = new ArrayList<>();
                        selectedItems1.add(selectedItemsA);
                        selectedItems1.add(selectedItemsB);
                        cardDataBean6.setSelectedItems(selectedItems1);
                        cardDataBean6.setTestID(testItemsBeans.get(j).getPDTestID());
                        cardDataBean6.setAnswer(testItemsBeans.get(j).getAnswer());
                        cardDataBean6.setExplain(testItemsBeans.get(j).getExplain());
                        if(isContainChinese(testItemsBeans.get(j).getTitle())) //判断是否为汉字，是的话
                            cardDataBean6.setTitle(testItemsBeans.get(j).getTitle());
                        else
                            try {
                                cardDataBean6.setTitle(cryptoUtils.decrypt(testItemsBeans.get(j).getTitle()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        if (!infoBeans.isEmpty()) {
                            //userAnswer匹配  以infoBeans为主
                            for (int k = 0; k < infoBeans.size(); k++) {
                                if(TextUtils.equals(examType, "wgzx") || TextUtils.equals(examType, "sjmk"))
                                    infoBeans.get(k).setUserAnswer("");
                                if (testItemsBeans.get(j).getAllTestID() == infoBeans.get(k).getAllTestID()) {
                                    cardDataBean6.setIsFav(infoBeans.get(k).getIsFav());
                                    //如果答案为空，isRight没意义
                                    if(infoBeans.get(k).getUserAnswer()!=null&&infoBeans.get(k).getUserAnswer().length()>0) {

                                            cardDataBean6.setIsRight(infoBeans.get(k).getIsRight());


                                    }
                                    cardDataBean6.setUserAnswer(infoBeans.get(k).getUserAnswer());
                                    for(int n = 0;n<cardDataBean6.getSelectedItems().size();n++) {
                                        if(!TextUtils.isEmpty(cardDataBean6.getUserAnswer()) && cardDataBean6.getUserAnswer().contains(cardDataBean6.getSelectedItems().get(n).getItemName())) {  //答案判断
                                            cardDataBean6.getSelectedItems().get(n).setSelect(true);
                                        }
                                    }
                                    cardDataBean6.setUserNote(infoBeans.get(k).getUserNote());
                                    break;
                                }
                            }
                        }
                        //childtableid添加
                        if (!testInfos.isEmpty()){  //如果testInfos不为空
                            //childtableid匹配
                            for (ExamTestBean.TestInfo info:testInfos){
                                if (info.getAllTestID() == testItemsBeans.get(j).getAllTestID()) {
                                    cardDataBean6.setChildTableID(info.getChildTableID());
                                    datas.add(cardDataBean6);
                                    break;
                                }
                            }
                        } else {
                            datas.add(cardDataBean6);
                        }
                        break;
                }
            }
        }
         // Numbering runs after all filtering, so positions are contiguous. Three surviving cards
         // get 1, 2 and 3, whatever was dropped in between.
         for(int ii=0;ii<datas.size();ii++){
                  datas.get(ii).setPosition(ii+1);
            }
        // Each card is mirrored into an InfoBean holding its answer and IDs, marked "commited",
        // for other code to read through the public yimoInfoBeans.
        for(CardDataBean infob:datas){
            ExamTestBean.InfoBean infoBean=new ExamTestBean.InfoBean();
            infoBean.setUserAnswer(infob.getUserAnswer());
            infoBean.setAllTestID(infob.getAllTestID());
            infoBean.setChildTableID(infob.getChildTableID());
            infoBean.setCptID(infob.getCptID());
            infoBean.setSbjID(infob.getSbjID());
            infoBean.setSrcID(infob.getSrcID());
            infoBean.setAnswer(infob.getAnswer());
            infoBean.setState("commited");
            infoBean.setStyleID(infob.getStyleID());
            yimoInfoBeans.add(infoBean);
        }
    }

    /**
     * Returns the live list, so changes made by the caller show up in the statistics methods.
     */
    @Override
    public List<CardDataBean> getData() {
        return datas;

    }

    @Override
    public void saveExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    @Override
    public String getExamHistoryID() {
        return examHistoryID;
    }

    /**
     * Returns true as soon as one character in U+4E00–U+9FA5 appears anywhere: "abc中" gives true,
     * "abc" gives false. A null str makes matcher throw.
     */
    protected boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 得分统计
     * @return
     */
    protected int score() {
        // Only cards with a non-empty answer and isRight == 0 count as right. For example, three
        // cards worth 2 each, two right and one with isRight 1, give 4, and answerRightNum becomes
        // 2.
        answerRightNum = 0;
        int score = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getUserAnswer() != null&&datas.get(i).getUserAnswer().length()>0) {   //只有选了才计算
                //回答正确就累计分数
                if (datas.get(i).getIsRight() == 0) {
                    score += datas.get(i).getScore();
                    answerRightNum++;
                }
            }
        }
        return score;
    }

    /**
     * 已答题数目统计
     * @return
     */
    protected int getAnswerDoNum() {

        // Both counters are reset and recounted. Unlike score and isDone, only null is excluded
        // here, so a card with answer "" still counts as done unless its isRight is -1.
        answerRightNum = 0;
        answerDoNum = 0;

        for (CardDataBean bean : datas) {
            if (bean.getUserAnswer() != null&&bean.getIsRight() != -1) {
                answerDoNum++;
                if (bean.getIsRight() == 0)
                    answerRightNum++;
            }
        }
        return answerDoNum;
    }

    /**
     * 获取答对的概率
     * @return
     */
    protected int getRightRate() {
        // Integer percentage, truncated: 2 right out of 3 done gives 200 / 3 = 66. Call
        // getAnswerDoNum first, because answerDoNum is set nowhere else; with nothing done it
        // returns 0 instead of dividing by zero.
        if (answerDoNum != 0)
            return answerRightNum * 100 / answerDoNum;
        else
            return 0;
    }

    /**
     * The value left by whichever of score() or getAnswerDoNum() ran last.
     */
    protected int getAnswerRightNum(){
        return answerRightNum;
    }

    /**
     * 试卷回答与否判断
     */
    protected boolean isDone() {
        // True if at least one card has a non-empty answer; false for an empty card list.
        boolean isDone = false;
        for (int i = 0 ; i < datas.size(); i++)
            isDone = isDone ||(datas.get(i).getUserAnswer() != null&&datas.get(i).getUserAnswer().length()>0);
        return isDone;
    }

    /**
     * Stays empty until saveDataNoAnswer has been called.
     */
    protected List<CardDataBean> getDataNoAnswer(){
        return dataNoAnswer;
    }

    /**
     * 保存未回答的题目
     */
    protected void saveDataNoAnswer(){
        // Starts from a full copy of the cards and removes those whose isRight is 1 or 0. Any
        // other value, such as -1 or an unset default, leaves the card in the unanswered list.
        dataNoAnswer.clear();
        dataNoAnswer.addAll(getData());
        // The loop walks getData() while removing from the separate copy, so the list being
        // iterated is never changed mid-loop.
        for (CardDataBean cardDataBean : getData()){
            //已作答（isRight为1或0）的题目移除
            if(cardDataBean.getIsRight()==1 ||cardDataBean.getIsRight()==0){
                dataNoAnswer.remove(cardDataBean);
            }
        }
        // Logs only the count of unanswered cards, serialized by the mGson inherited from
        // BaseModel.
        Log.e("未答试题",mGson.toJson(dataNoAnswer.size()));

    }
}
