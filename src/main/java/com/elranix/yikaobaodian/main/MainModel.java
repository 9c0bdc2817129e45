/*
 * Holds the main screen's fetched data in memory and reshapes it for display. Most setters clear a
 * long-lived list and refill it, so getters hand back the same live list objects, which reflect
 * every later set. setCoursePointData builds entry labels from the point data and the free-course
 * list that setCountFree fills, so setCountFree must run first for the free-course label to
 * appear. setCount and setCountFree both walk the course groups stored by setGndData, so that must
 * be called earlier. setRecommendData and setDataPay drop a fixed set of product names and parse
 * label lists from embedded JSON.
 */
package com.elranix.yikaobaodian.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elranix.yikaobaodian.R;
import com.elranix.yikaobaodian.base.BaseModel;
import com.elranix.yikaobaodian.entity.BannerBean;
import com.elranix.yikaobaodian.entity.CourseBean;
import com.elranix.yikaobaodian.entity.CourseCountBean;
import com.elranix.yikaobaodian.entity.CourseListBean;
import com.elranix.yikaobaodian.entity.FreeBean;
import com.elranix.yikaobaodian.entity.InfoBean;
import com.elranix.yikaobaodian.entity.ModuleInfoXBean;
import com.elranix.yikaobaodian.entity.PayListBean;
import com.elranix.yikaobaodian.entity.PointBean;
import com.elranix.yikaobaodian.entity.RecommendBean;
import com.elranix.yikaobaodian.entity.SystemInfoBean;
import com.elranix.yikaobaodian.entity.UserVipBean;
import com.elranix.yikaobaodian.entity.YunClassBean;
import com.elranix.yikaobaodian.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Only banners whose type is bn1, as filtered by setBanner.
     */
    private List<BannerBean> bannerData = new ArrayList<>();
    private List<InfoBean> infoData = new ArrayList<>();
    /**
     * Labels of the entry points shown, rebuilt by setCoursePointData.
     */
    private List<String> mListPoint = new ArrayList<>();
    private List<CourseListBean> gndData = new ArrayList<>();
    private List<CourseBean> gndDataCourse = new ArrayList<>();
    private List<UserVipBean.VipAppBean> vipData = new ArrayList<>();
    private List<SystemInfoBean> systemData = new ArrayList<>();
    private List<YunClassBean> searchData = new ArrayList<>();
    private List<RecommendBean> mListRecommend = new ArrayList<>();
    /**
     * Package-private, unlike the other lists; replaced only by setFreeList.
     */
    List<FreeBean> freeList = new ArrayList<>();
    private String countFree = "";
    /**
     * The free-course group, holding at most one synthetic mfkc course after setCountFree.
     */
    private List<CourseBean> mListCourse = new ArrayList<>();
    private String hasPoint;
    private PointBean coursePointData;
    private ModuleInfoXBean moduleInfoX;
    /**
     * Only ever raised to true by setCoursePointDataBetExamVideo; clearing it has to go through
     * setHasBetExamVideo.
     */
    private boolean hasBetExamVideo = false;
    private Context mContext;

    public void setModuleInfoX(ModuleInfoXBean moduleInfoX) {
        this.moduleInfoX = moduleInfoX;
    }


    public boolean getHasBetExamVideo() {
        return hasBetExamVideo;
    }


    public void setHasBetExamVideo(boolean hasBetExamVideo) {
        this.hasBetExamVideo = hasBetExamVideo;
    }

    public PointBean getCoursePointData() {
        return coursePointData;
    }

    /**
     * Stores the point data and rebuilds the label list. With hasFree equal to 1 and one free
     * course stored, the labels are 免费试题, 免费课程, 每日一练, 充值购买; with neither, only the last two
     * remain.
     */
    public void setCoursePointData(PointBean coursePointData) {
        this.coursePointData = coursePointData;
        List<String> mList = new ArrayList<>();
        if (coursePointData.getHasFree() == 1) {
            mList.add("免费试题");
        }
        // Reads the list filled by setCountFree, so calling that afterwards does not add the
        // free-course label.
        if (getFreeCourse() != null && getFreeCourse().size() != 0) {
            mList.add("免费课程");
        }
        mList.add("每日一练");
        mList.add("充值购买");
        setPoint(mList);
    }

    /**
     * Keeps the point data and raises the flag when any child with point 1 has a name containing
     * 临考点题. Null or empty children return early and leave the flag as it was.
     */
    public void setCoursePointDataBetExamVideo(PointBean coursePointData) {
        this.coursePointData = coursePointData;
        if (coursePointData.getChilds() == null || coursePointData.getChilds().size() == 0) {
            return;
        }
        for (PointBean.ChildsBean bean : coursePointData.getChilds()) {
            if (bean.getPoint() == 1 && bean.getName().contains("临考点题")) {
                setHasBetExamVideo(true);
            }
        }
    }

    /**
     * The context is kept for the SPUtils save in setDataPay.
     */
    public MainModel(Activity mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public void setSystemMsg(List<SystemInfoBean> systemMsg) {
        // A null list leaves the previous messages in place instead of clearing them.
        if (systemMsg != null) {
            systemData.clear();
            systemData.addAll(systemMsg);
        }
    }

    public List<SystemInfoBean> getSystemMsg() {
        return systemData;
    }

    @Override
    public void setBanner(List<BannerBean> result) {
        bannerData.clear();
        // Every entry of another type is dropped. The result must not be null, since the for-each
        // loop dereferences it.
        for (BannerBean bannerBean : result) {
            if (TextUtils.equals(bannerBean.getType(), "bn1")) {
                bannerData.add(bannerBean);
            }
        }
    }

    @Override
    public List<BannerBean> getBanner() {
        return bannerData;
    }

    @Override
    public void setInfo(List<InfoBean> result) {
        infoData.clear();
        // As with the other list setters, a null result makes addAll throw NullPointerException
        // after the clear, leaving the list empty.
        infoData.addAll(result);
    }

    @Override
    public List<InfoBean> getInfo() {
        return infoData;
    }

    @Override
    public void setPoint(List<String> result) {
        mListPoint.clear();
        mListPoint.addAll(result);
    }

    @Override
    public List<String> getPoint() {
        // Returns the live list, so a caller holding it sees the next setCoursePointData rebuild.
        return mListPoint;
    }

    @Override
    public void setGndData(List<CourseListBean> result) {
        gndData.clear();
        gndData.addAll(result);
    }

    @Override
    public List<CourseListBean> getGndData() {
        return gndData;
    }

    @Override
    public void setFreeCourse(List<CourseBean> courseBeans) {
        mListCourse.clear();
        mListCourse.addAll(courseBeans);
    }

    @Override
    public List<CourseBean> getFreeCourse() {
        return mListCourse;
    }

    @Override
    public void setHasPoint(String point) {
        this.hasPoint = point;
    }

    @Override
    public String getHasPoint() {
        return hasPoint;
    }

    @Override
    public void setVipData(List<UserVipBean.VipAppBean> result) {
        vipData.clear();
        vipData.addAll(result);
    }

    @Override
    public List<UserVipBean.VipAppBean> getVipData() {
        return vipData;
    }

    /**
     * Decorates each course in every stored group in place. Each course gets an icon resource
     * chosen by its ename and, for most enames, a click count from the matching section of data.
     */
    public void setCount(CourseCountBean data) {
        for (int i = 0; i < gndData.size(); i++) {
            // Each group's data list must be non-null. Because courses are changed in place, the
            // stored groups and any list already handed out by getGndData show the new counts and
            // icons.
            List<CourseBean> list = gndData.get(i).getData();
            gndDataCourse = list;
            // The switch on getEname needs a non-null ename, as switching on a null String throws
            // NullPointerException.
            for (CourseBean courseBean :
                    list) {
                switch (courseBean.getEname()) {
                    case "msqtfdk":
                        courseBean.setCount(data.getTeacherGuideClass().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.mingshiquantifudaoke);
                        break;
                    case "BetExamVideo":
                        courseBean.setCount(data.getSprintBefExam().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.icon_lkdtk);
                        break;
                    case "gpkdcck":
                        courseBean.setCount(data.getSprintCourse().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.gaopinkaodian);
                        break;
                    // Two enames can share one branch: yhycpxk and SpeakError both take the
                    // SpeakError count and the yihunyicuo icon.
                    case "yhycpxk":
                    case "SpeakError":
                        courseBean.setCount(data.getSpeakError().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.yihunyicuo);
                        break;
                    case "YMLJPVideo":
                    case "YMLJPTest":
                        courseBean.setCount(data.getExerciseSpeakEvaluate().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.yimolianjiangping);
                        break;
                    case "SprintPackage":
                        courseBean.setCount(data.getSprintPackage().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.chongcijiaxuebao);
                        break;
                    case "md60mmj":
                        courseBean.setCount(data.getDespoil60Sencond().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "zdaljjk":
                        courseBean.setCount(data.getKeyPointTopic().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.zhongdiananli2);
                        break;
                    case "BetExam":
                        courseBean.setCount(data.getTeacherGuideTest().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.mingshidiantijuan);
                        break;
                    case "dfmtjjk":
                        courseBean.setCount(data.getSpeakError().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "SpeakPoint":
                        courseBean.setCount(data.getSpeakPoint().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    // The mfkc entry created by setCountFree lives in the free-course list, not in
                    // the groups, so this branch only affects mfkc courses that arrive inside the
                    // stored groups.
                    case "mfkc":
                        courseBean.setCount(data.getSpeakDitions().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.mianfeikecheng_course);
                        break;
                    case "zxzl":
                        courseBean.setCount(data.getSpeakError().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.zhuanxiangzhuanlian);
                        break;
                    case "SprintOldExam":
                        courseBean.setCount(data.getSprintOldExam().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.zhentijingjiang);
                        break;
                    case "DoubleTeacher":
                        courseBean.setCount(data.getDoubleTeacher().getClickcount());
                        courseBean.setTeacherImg(R.mipmap.shuangshizhuli);
                        break;
                    // From here on only the icon is set; the course keeps whatever count it
                    // already had.
                    case "ReviewReply":
                        courseBean.setTeacherImg(R.mipmap.pingshendabian_course);
                        break;
                    case "sjjn":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "ztjj":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "thxl":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "Elmskc":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "EmockExamVideo":
                        courseBean.setTeacherImg(R.mipmap.icon_emzjqtk);
                        break;
                    case "EmockExam":
                        courseBean.setTeacherImg(R.mipmap.icon_emzjqtj);
                        break;
                    case "BexamCenterVideo":
                        courseBean.setTeacherImg(R.mipmap.icon_kqdxk);
                        break;
                    case "CompskillVideo":
                        courseBean.setTeacherImg(R.mipmap.icon_jkjqk);
                        break;
                    case "psdb":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "sskqzlk":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    case "emzjqtj":
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                    // Any ename not listed falls back to the generic kaodian icon with no count.
                    default:
                        courseBean.setTeacherImg(R.mipmap.icon_kaodian);
                        break;
                }
            }
        }


    }

    /**
     * Stores the free count. For each course whose gnd_name contains 考点精讲, it replaces the
     * free-course list with a single synthetic course named 免费课程 that carries that count. Several
     * matches still leave exactly one entry, and no match leaves the list untouched.
     */
    public void setCountFree(String data) {
        this.countFree = data;
        // Reads the field through getGndData, so setGndData must have run for any free course to
        // be created.
        List<CourseListBean> gndData = getGndData();
        for (CourseListBean courseListBean :
                gndData) {
            List<CourseBean> list = courseListBean.getData();

            for (CourseBean courseBean :
                    list) {
                // getGnd_name must be non-null for contains to work.
                if (courseBean.getGnd_name().contains("考点精讲")) {
                    // A fresh list per match, shadowing the field of the same name; setFreeCourse
                    // copies it into the field.
                    List<CourseBean> mListCourse = new ArrayList<>();
                    CourseBean courseBean1 = new CourseBean();
                    courseBean1.setCount(countFree);
                    courseBean1.setTeacherImg(R.mipmap.mianfeikecheng_course);
                    courseBean1.setGnd_name("免费课程");
                    courseBean1.setEname("mfkc");
                    mListCourse.add(courseBean1);
                    setFreeCourse(mListCourse);
                }
            }
        }
    }

    public String getCountFree() {
        return countFree;
    }

    @Override
    public void setRecommendData(List<RecommendBean> result) {
        mListRecommend.clear();
        for (RecommendBean payListBean :
                result) {
            // Entries without vnjson, or without a vnLabel key, keep whatever label list they
            // already had.
            String verJson = payListBean.getVnjson();
            if (verJson != null && verJson.length() > 0) {
                // Gson reads the JSON object into a plain Map, so a nested array such as vnLabel
                // arrives as a generic List. Re-serialising it and parsing with a TypeToken gives
                // a typed string list: {"vnLabel":["a","b"]} becomes [a, b].
                Map<String, Object> map = mGson.fromJson(verJson, Map.class);
                if (map.containsKey("vnLabel")) {
                    String vnLabel = mGson.toJson(map.get("vnLabel"));
                    List<String> labelList = mGson.fromJson(vnLabel, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    payListBean.setLabelList(labelList);
                }
            }
            // Recommendations with any of these eighteen product names are skipped; the same names
            // are filtered out of the pay list in setDataPay.
            if (TextUtils.equals(payListBean.getVname(), "影像高手")
                    || TextUtils.equals(payListBean.getVname(), "影像高手高高手")
                    || TextUtils.equals(payListBean.getVname(), "临床病例")
                    || TextUtils.equals(payListBean.getVname(), "病例精讲班")
                    || TextUtils.equals(payListBean.getVname(), "用药指南")
                    || TextUtils.equals(payListBean.getVname(), "医学检验")
                    || TextUtils.equals(payListBean.getVname(), "影像图鉴")
                    || TextUtils.equals(payListBean.getVname(), "临床路径")
                    || TextUtils.equals(payListBean.getVname(), "疾病知识")
                    || TextUtils.equals(payListBean.getVname(), "医学名词")
                    || TextUtils.equals(payListBean.getVname(), "诊断助手")
                    || TextUtils.equals(payListBean.getVname(), "中医助手")
                    || TextUtils.equals(payListBean.getVname(), "手术操作")
                    || TextUtils.equals(payListBean.getVname(), "护理助手")
                    || TextUtils.equals(payListBean.getVname(), "经典病例")
                    || TextUtils.equals(payListBean.getVname(), "用药助手")
                    || TextUtils.equals(payListBean.getVname(), "医学公式")
                    || TextUtils.equals(payListBean.getVname(), "心电助手"))
                continue;
            mListRecommend.add(payListBean);
        }
    }

    @Override
    public List<RecommendBean> getRecommendData() {
        return mListRecommend;
    }

    public List<FreeBean> getFreeList() {
        return freeList;
    }

    public void setFreeList(List<FreeBean> data) {

        // A null list keeps the previous free entries.
        if (data != null) {
            freeList.clear();
            freeList.addAll(data);

        }
    }

    /**
     * Purchasable items kept by setDataPay and also persisted under the key PayList.
     */
    private List<PayListBean> dataPay = new ArrayList<>();

    /**
     * Keeps only entries with buyListHide 0 and enable 1 whose verName is not one of the eighteen
     * excluded names. It parses their labels from verJson the same way setRecommendData does, then
     * saves the filtered list through SPUtils.
     */
    protected void setDataPay(List<PayListBean> result) {
        dataPay.clear();
        for (PayListBean payListBean :
                result) {
            // Both flag checks run first, so hidden or disabled entries are dropped whatever their
            // name.
            if (payListBean.getBuyListHide() == 0 && payListBean.getEnable() == 1 &&
                    !TextUtils.equals(payListBean.getVerName(), "影像高手") && !TextUtils.equals(payListBean.getVerName(), "影像高手高高手")
                    && !TextUtils.equals(payListBean.getVerName(), "临床病例") && !TextUtils.equals(payListBean.getVerName(), "病例精讲班")
                    && !TextUtils.equals(payListBean.getVerName(), "用药指南") && !TextUtils.equals(payListBean.getVerName(), "医学检验")
                    && !TextUtils.equals(payListBean.getVerName(), "影像图鉴") && !TextUtils.equals(payListBean.getVerName(), "临床路径")
                    && !TextUtils.equals(payListBean.getVerName(), "疾病知识") && !TextUtils.equals(payListBean.getVerName(), "医学名词")
                    && !TextUtils.equals(payListBean.getVerName(), "诊断助手") && !TextUtils.equals(payListBean.getVerName(), "中医助手")
                    && !TextUtils.equals(payListBean.getVerName(), "手术操作") && !TextUtils.equals(payListBean.getVerName(), "护理助手")
                    && !TextUtils.equals(payListBean.getVerName(), "经典病例") && !TextUtils.equals(payListBean.getVerName(), "用药助手")
                    && !TextUtils.equals(payListBean.getVerName(), "医学公式")
                    && !TextUtils.equals(payListBean.getVerName(), "心电助手")) {
                String verJson = payListBean.getVerJson();
                if (verJson != null && verJson.length() > 0) {
                    Map<String, Object> map = mGson.fromJson(verJson, Map.class);
                    if (map.containsKey("vnLabel")) {
                        String vnLabel = mGson.toJson(map.get("vnLabel"));
                        List<String> labelList = mGson.fromJson(vnLabel, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        payListBean.setLabelList(labelList);
                    }
                }
                dataPay.add(payListBean);
            }
        }
        // Saved after the loop, so only the filtered entries are persisted; an input where nothing
        // passes stores an empty list.
        SPUtils.getInstance().saveDataList(mContext, "PayList", dataPay);
    }

}
