/*
 * Holds one entry per app module, each entry carrying an appID and an isVip flag; BaseFragment and
 * BasePresenter read an instance back from SPUtils under the key "moduleInfoX". Of the 31 fields,
 * 24 use the shared DoubleTeacherBean type and 7 use their own nested classes. Those classes have
 * the same two fields but are separate types, so a value of one cannot be assigned to a field of
 * another. Getters and setters only store and return references, and any module that was never set
 * stays null.
 */
package com.fenvatec.interdefend.bean;

public class ModuleInfoXBean {

    /**
     * Each of these fields has the same name as its type. Java keeps type names and variable names
     * apart, so the declaration compiles, and inside methods the bare name refers to the field.
     */
    private EmockExamVideo EmockExamVideo;
    private BexamCenterVideo BexamCenterVideo;
    private CompskillVideo CompskillVideo;
    private HexamAnalyseTest HexamAnalyseTest;
    private KshorthandTest KshorthandTest;
    /**
     * From here to DoubleTeacher every field uses DoubleTeacherBean, so the same reading code can
     * handle any of them; only the field name tells the modules apart.
     */
    private DoubleTeacherBean BetExamVideo;
    private DoubleTeacherBean BetExam;
    private DoubleTeacherBean Defend;
    private DoubleTeacherBean SpeakPoint;
    private DoubleTeacherBean SpeakError;
    /**
     * Starts lower-case, unlike most of its neighbours; its accessors are getInterDefend and
     * setInterDefend.
     */
    private DoubleTeacherBean interDefend;
    private DoubleTeacherBean yhyczxlx;
    private DoubleTeacherBean PaperVideo;
    private DoubleTeacherBean SprintOldExam;
    private DoubleTeacherBean SprintPackage;
    private DoubleTeacherBean Special;
    private DoubleTeacherBean PrivateEdu;
    private DoubleTeacherBean zdaljjk;
    private DoubleTeacherBean alzxlx;
    private DoubleTeacherBean msqtfdk;
    private DoubleTeacherBean gpkdcck;
    private DoubleTeacherBean YMLJPTest;
    private DoubleTeacherBean YMLJPVideo;
    private DoubleTeacherBean Grabpoints;
    private DoubleTeacherBean Pocketbook;
    private DoubleTeacherBean DoubleTeacher;
    /**
     * FocalPointTest and ReviewReply use their own nested types, as the first five fields do.
     */
    private FocalPointTest FocalPointTest;
    private ReviewReply ReviewReply;
    /**
     * The last three fields use DoubleTeacherBean again.
     */
    private DoubleTeacherBean ExamPointRemembe;
    private DoubleTeacherBean VideoCourse;
    private DoubleTeacherBean BaseTest;


    /**
     * Returns null when this module entry was never set, so callers must check before calling
     * getAppID or getIsVip on it.
     */
    public DoubleTeacherBean getInterDefend() {
        return interDefend;
    }

    public void setInterDefend(DoubleTeacherBean interDefend) {
        this.interDefend = interDefend;
    }

    public DoubleTeacherBean getBetExamVideo() {
        return BetExamVideo;
    }

    public void setBetExamVideo(DoubleTeacherBean betExamVideo) {
        // The field is assigned without this. because the lower-case parameter does not shadow it;
        // renaming the parameter to match the field would turn this line into a self-assignment.
        BetExamVideo = betExamVideo;
    }

    /**
     * Getters return the nested object itself, not a copy, so setting appID or isVip on the result
     * changes this bean.
     */
    public KshorthandTest getKshorthandTest() {
        return KshorthandTest;
    }

    public void setKshorthandTest(KshorthandTest kshorthandTest) {
        KshorthandTest = kshorthandTest;
    }

    public HexamAnalyseTest getHexamAnalyseTest() {
        return HexamAnalyseTest;
    }

    public void setHexamAnalyseTest(HexamAnalyseTest hexamAnalyseTest) {
        HexamAnalyseTest = hexamAnalyseTest;
    }

    public CompskillVideo getCompskillVideo() {
        return CompskillVideo;
    }

    public void setCompskillVideo(CompskillVideo compskillVideo) {
        CompskillVideo = compskillVideo;
    }

    public BexamCenterVideo getBexamCenterVideo() {
        return BexamCenterVideo;
    }

    public void setBexamCenterVideo(BexamCenterVideo bexamCenterVideo) {
        BexamCenterVideo = bexamCenterVideo;
    }

    public void setEmockExamVideo(EmockExamVideo emockExamVideo) {
        EmockExamVideo = emockExamVideo;
    }

    public EmockExamVideo getEmockExamVideo() {
        return EmockExamVideo;
    }

    public FocalPointTest getFocalPointTest() {
        return FocalPointTest;
    }

    public void setFocalPointTest(FocalPointTest focalPointTest) {
        FocalPointTest = focalPointTest;
    }

    public ReviewReply getReviewReply() {
        return ReviewReply;
    }

    public void setReviewReply(ReviewReply reviewReply) {
        ReviewReply = reviewReply;
    }

    public DoubleTeacherBean getExamPointRemembe() {
        return ExamPointRemembe;
    }

    public void setExamPointRemembe(DoubleTeacherBean examPointRemembe) {
        ExamPointRemembe = examPointRemembe;
    }

    public DoubleTeacherBean getVideoCourse() {
        return VideoCourse;
    }

    public void setVideoCourse(DoubleTeacherBean videoCourse) {
        VideoCourse = videoCourse;
    }

    public DoubleTeacherBean getBaseTest() {
        return BaseTest;
    }

    public void setBaseTest(DoubleTeacherBean baseTest) {
        BaseTest = baseTest;
    }


    public DoubleTeacherBean getDefend() {
        return Defend;
    }

    public void setDefend(DoubleTeacherBean defend) {
        Defend = defend;
    }

    public DoubleTeacherBean getBetExam() {
        return BetExam;
    }

    public void setBetExam(DoubleTeacherBean betExam) {
        BetExam = betExam;
    }

    public DoubleTeacherBean getSprintPackage() {
        return SprintPackage;
    }

    public void setSprintPackage(DoubleTeacherBean sprintPackage) {
        SprintPackage = sprintPackage;
    }

    public DoubleTeacherBean getSpeakPoint() {
        return SpeakPoint;
    }

    public void setSpeakPoint(DoubleTeacherBean speakPoint) {
        SpeakPoint = speakPoint;
    }

    public DoubleTeacherBean getSpeakError() {
        return SpeakError;
    }

    public void setSpeakError(DoubleTeacherBean speakError) {
        SpeakError = speakError;
    }

    public DoubleTeacherBean getYhyczxlx() {
        return yhyczxlx;
    }

    public void setYhyczxlx(DoubleTeacherBean yhyczxlx) {
        // Here the parameter has the field's exact name, so this. is needed to reach the field;
        // without it the parameter would be assigned to itself and the field left unchanged.
        this.yhyczxlx = yhyczxlx;
    }

    public DoubleTeacherBean getPaperVideo() {
        return PaperVideo;
    }

    public void setPaperVideo(DoubleTeacherBean paperVideo) {
        PaperVideo = paperVideo;
    }

    public DoubleTeacherBean getSprintOldExam() {
        return SprintOldExam;
    }

    public void setSprintOldExam(DoubleTeacherBean sprintOldExam) {
        SprintOldExam = sprintOldExam;
    }

    public DoubleTeacherBean getSpecial() {
        return Special;
    }

    public void setSpecial(DoubleTeacherBean special) {
        Special = special;
    }

    public DoubleTeacherBean getPrivateEdu() {
        return PrivateEdu;
    }

    public void setPrivateEdu(DoubleTeacherBean privateEdu) {
        PrivateEdu = privateEdu;
    }

    public DoubleTeacherBean getZdaljjk() {
        return zdaljjk;
    }

    public void setZdaljjk(DoubleTeacherBean zdaljjk) {
        this.zdaljjk = zdaljjk;
    }

    public DoubleTeacherBean getAlzxlx() {
        return alzxlx;
    }

    public void setAlzxlx(DoubleTeacherBean alzxlx) {
        this.alzxlx = alzxlx;
    }

    public DoubleTeacherBean getMsqtfdk() {
        return msqtfdk;
    }

    public void setMsqtfdk(DoubleTeacherBean msqtfdk) {
        this.msqtfdk = msqtfdk;
    }

    public DoubleTeacherBean getGpkdcck() {
        return gpkdcck;
    }

    public void setGpkdcck(DoubleTeacherBean gpkdcck) {
        this.gpkdcck = gpkdcck;
    }

    public DoubleTeacherBean getYMLJPTest() {
        return YMLJPTest;
    }

    public void setYMLJPTest(DoubleTeacherBean YMLJPTest) {
        // The parameter has the field's name, so this. is what makes the assignment reach the
        // field.
        this.YMLJPTest = YMLJPTest;
    }

    public DoubleTeacherBean getYMLJPVideo() {
        return YMLJPVideo;
    }

    public void setYMLJPVideo(DoubleTeacherBean YMLJPVideo) {
        this.YMLJPVideo = YMLJPVideo;
    }

    public DoubleTeacherBean getGrabpoints() {
        return Grabpoints;
    }

    public void setGrabpoints(DoubleTeacherBean grabpoints) {
        Grabpoints = grabpoints;
    }

    public DoubleTeacherBean getPocketbook() {
        return Pocketbook;
    }

    public void setPocketbook(DoubleTeacherBean pocketbook) {
        Pocketbook = pocketbook;
    }

    public DoubleTeacherBean getDoubleTeacher() {
        return DoubleTeacher;
    }

    public void setDoubleTeacher(DoubleTeacherBean doubleTeacher) {
        DoubleTeacher = doubleTeacher;
    }

    /**
     * The seven module-specific classes, this one and the six below, share this shape: a boxed
     * appID and a boxed isVip, both null until set.
     */
    public static class KshorthandTest {
        private Integer appID;
        private Boolean isVip;

        /**
         * appID stays null until set, and unboxing it into an int while it is null throws
         * NullPointerException.
         */
        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        /**
         * Returns a Boolean, so if (getIsVip()) throws NullPointerException when the flag was
         * never set; Boolean.TRUE.equals(getIsVip()) treats null as false.
         */
        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }

    /**
     * Same shape as KshorthandTest, but the compiler treats it as a distinct type.
     */
    public static class HexamAnalyseTest {
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }

    public static class CompskillVideo {
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }

    public static class BexamCenterVideo {
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }

    public static class EmockExamVideo {
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }

    /**
     * Used by the FocalPointTest field; it has the same two nullable fields as the other module
     * classes.
     */
    public static class FocalPointTest {
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }

    /**
     * Used only by the ReviewReply field.
     */
    public static class ReviewReply {
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }


    /**
     * Type of 24 of the 31 module fields. Each module holds its own instance, so two modules share
     * an entry only when the same object is passed to both setters.
     */
    public static class DoubleTeacherBean {
        /**
         * appID is an Integer, so check it for null and compare it with equals rather than ==.
         */
        private Integer appID;
        private Boolean isVip;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        /**
         * Follows the same null rule as the other isVip getters: a missing flag is null, not
         * false.
         */
        public Boolean getIsVip() {
            return isVip;
        }

        /**
         * Stores the flag as given, including null; nothing here supplies a default.
         */
        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }
    }
}
