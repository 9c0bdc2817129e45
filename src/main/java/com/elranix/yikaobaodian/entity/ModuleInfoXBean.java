/*
 * Holds one access record per module, each record being an Integer appID, a Boolean isVip flag and
 * an EndTime string. Twenty-four fields share the DoubleTeacherBean type, and seven more use their
 * own nested classes of the same shape. The outer class writes its accessors, toString, equals and
 * hashCode out by hand. The last three walk all 31 fields in one fixed order, with interDefend
 * last, so a new field only takes part in printing, comparison and hashing if it is added to each
 * of them. The nested classes get their accessors and value-based equality from Lombok's @Data.
 */
package com.elranix.yikaobaodian.entity;

import lombok.Data;

public class ModuleInfoXBean {

    /**
     * Each module field stays null until its setter is called. Setters store the reference they
     * are given and getters hand that same reference back, so a caller that changes a returned
     * record changes the one held here.
     */
    private DoubleTeacherBean ExamPointRemembe;
    private DoubleTeacherBean VideoCourse;
    private DoubleTeacherBean BaseTest;
    private DoubleTeacherBean Defend;
    private DoubleTeacherBean BetExam;
    private DoubleTeacherBean BetExamVideo;
    private DoubleTeacherBean SprintPackage;
    private DoubleTeacherBean SpeakPoint;
    private DoubleTeacherBean SpeakError;
    private DoubleTeacherBean yhyczxlx;
    private DoubleTeacherBean PaperVideo;
    private DoubleTeacherBean SprintOldExam;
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
    private ReviewReply ReviewReply;
    private FocalPointTest FocalPointTest;
    private EmockExamVideo EmockExamVideo;
    private BexamCenterVideo BexamCenterVideo;
    private CompskillVideo CompskillVideo;
    private HexamAnalyseTest HexamAnalyseTest;
    private KshorthandTest KshorthandTest;

    /**
     * Declared apart from the other fields, yet toString, equals and hashCode all read it, each as
     * their final entry.
     */
    private DoubleTeacherBean interDefend;
    public DoubleTeacherBean getInterDefend() {
        return interDefend;
    }
    public void setInterDefend(DoubleTeacherBean interDefend) {
        this.interDefend = interDefend;
    }
    public DoubleTeacherBean getBetExamVideo() {
        return BetExamVideo;
    }

    /**
     * The parameter differs from the field BetExamVideo only in letter case, so the bare
     * assignment on the next line writes the field without needing this.
     */
    public void setBetExamVideo(DoubleTeacherBean betExamVideo) {
        BetExamVideo = betExamVideo;
    }

    /**
     * The return type is qualified because a field named KshorthandTest also exists in this class.
     * In expression contexts Java resolves the bare name to that field, not to the nested type,
     * and the same pattern applies to the other six dedicated-type accessors.
     */
    public ModuleInfoXBean.KshorthandTest getKshorthandTest() {
        return KshorthandTest;
    }

    public void setKshorthandTest(ModuleInfoXBean.KshorthandTest kshorthandTest) {
        KshorthandTest = kshorthandTest;
    }

    public ModuleInfoXBean.HexamAnalyseTest getHexamAnalyseTest() {
        return HexamAnalyseTest;
    }

    public void setHexamAnalyseTest(ModuleInfoXBean.HexamAnalyseTest hexamAnalyseTest) {
        HexamAnalyseTest = hexamAnalyseTest;
    }

    public ModuleInfoXBean.CompskillVideo getCompskillVideo() {
        return CompskillVideo;
    }

    public void setCompskillVideo(ModuleInfoXBean.CompskillVideo compskillVideo) {
        CompskillVideo = compskillVideo;
    }

    public ModuleInfoXBean.BexamCenterVideo getBexamCenterVideo() {
        return BexamCenterVideo;
    }

    public void setBexamCenterVideo(ModuleInfoXBean.BexamCenterVideo bexamCenterVideo) {
        BexamCenterVideo = bexamCenterVideo;
    }

    /**
     * In this class the setter comes before the getter. Order does not matter here, because
     * equals, hashCode and toString all reach the field through getEmockExamVideo.
     */
    public void setEmockExamVideo(ModuleInfoXBean.EmockExamVideo emockExamVideo) {
        EmockExamVideo = emockExamVideo;
    }

    public ModuleInfoXBean.EmockExamVideo getEmockExamVideo() {
        return EmockExamVideo;
    }

    public ModuleInfoXBean.FocalPointTest getFocalPointTest() {
        return FocalPointTest;
    }

    public void setFocalPointTest(ModuleInfoXBean.FocalPointTest focalPointTest) {
        FocalPointTest = focalPointTest;
    }

    public ModuleInfoXBean.ReviewReply getReviewReply() {
        return ReviewReply;
    }

    public void setReviewReply(ModuleInfoXBean.ReviewReply reviewReply) {
        ReviewReply = reviewReply;
    }

    public DoubleTeacherBean getExamPointRemembe() {
        return ExamPointRemembe;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required. Without it, the
     * assignment would copy the parameter onto itself and leave the field unchanged. The setters
     * that follow rely on the same rule.
     */
    public void setExamPointRemembe(DoubleTeacherBean ExamPointRemembe) {
        this.ExamPointRemembe = ExamPointRemembe;
    }

    public DoubleTeacherBean getVideoCourse() {
        return VideoCourse;
    }

    public void setVideoCourse(DoubleTeacherBean VideoCourse) {
        this.VideoCourse = VideoCourse;
    }

    public DoubleTeacherBean getBaseTest() {
        return BaseTest;
    }

    public void setBaseTest(DoubleTeacherBean BaseTest) {
        this.BaseTest = BaseTest;
    }

    public DoubleTeacherBean getDefend() {
        return Defend;
    }

    public void setDefend(DoubleTeacherBean Defend) {
        this.Defend = Defend;
    }

    public DoubleTeacherBean getBetExam() {
        return BetExam;
    }

    public void setBetExam(DoubleTeacherBean BetExam) {
        this.BetExam = BetExam;
    }

    public DoubleTeacherBean getSprintPackage() {
        return SprintPackage;
    }

    public void setSprintPackage(DoubleTeacherBean SprintPackage) {
        this.SprintPackage = SprintPackage;
    }

    public DoubleTeacherBean getSpeakPoint() {
        return SpeakPoint;
    }

    public void setSpeakPoint(DoubleTeacherBean SpeakPoint) {
        this.SpeakPoint = SpeakPoint;
    }

    public DoubleTeacherBean getSpeakError() {
        return SpeakError;
    }

    public void setSpeakError(DoubleTeacherBean SpeakError) {
        this.SpeakError = SpeakError;
    }

    /**
     * The accessor name only capitalises the field's first letter. The field itself keeps its
     * lowercase spelling, and toString prints it that way.
     */
    public DoubleTeacherBean getYhyczxlx() {
        return yhyczxlx;
    }

    public void setYhyczxlx(DoubleTeacherBean yhyczxlx) {
        this.yhyczxlx = yhyczxlx;
    }

    public DoubleTeacherBean getPaperVideo() {
        return PaperVideo;
    }

    public void setPaperVideo(DoubleTeacherBean PaperVideo) {
        this.PaperVideo = PaperVideo;
    }

    public DoubleTeacherBean getSprintOldExam() {
        return SprintOldExam;
    }

    public void setSprintOldExam(DoubleTeacherBean SprintOldExam) {
        this.SprintOldExam = SprintOldExam;
    }

    public DoubleTeacherBean getSpecial() {
        return Special;
    }

    public void setSpecial(DoubleTeacherBean Special) {
        this.Special = Special;
    }

    public DoubleTeacherBean getPrivateEdu() {
        return PrivateEdu;
    }

    public void setPrivateEdu(DoubleTeacherBean PrivateEdu) {
        this.PrivateEdu = PrivateEdu;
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

    public void setGrabpoints(DoubleTeacherBean Grabpoints) {
        this.Grabpoints = Grabpoints;
    }

    public DoubleTeacherBean getPocketbook() {
        return Pocketbook;
    }

    public void setPocketbook(DoubleTeacherBean Pocketbook) {
        this.Pocketbook = Pocketbook;
    }

    public DoubleTeacherBean getDoubleTeacher() {
        return DoubleTeacher;
    }

    public void setDoubleTeacher(DoubleTeacherBean DoubleTeacher) {
        this.DoubleTeacher = DoubleTeacher;
    }

    @Override
    public String toString() {
        return "ModuleInfoXBean(ExamPointRemembe=" + this.getExamPointRemembe() + ", VideoCourse=" + this.getVideoCourse() + ", BaseTest=" + this.getBaseTest() + ", Defend=" + this.getDefend() + ", BetExam=" + this.getBetExam() + ", BetExamVideo=" + this.getBetExamVideo() + ", SprintPackage=" + this.getSprintPackage() + ", SpeakPoint=" + this.getSpeakPoint() + ", SpeakError=" + this.getSpeakError() + ", yhyczxlx=" + this.getYhyczxlx() + ", PaperVideo=" + this.getPaperVideo() + ", SprintOldExam=" + this.getSprintOldExam() + ", Special=" + this.getSpecial() + ", PrivateEdu=" + this.getPrivateEdu() + ", zdaljjk=" + this.getZdaljjk() + ", alzxlx=" + this.getAlzxlx() + ", msqtfdk=" + this.getMsqtfdk() + ", gpkdcck=" + this.getGpkdcck() + ", YMLJPTest=" + this.getYMLJPTest() + ", YMLJPVideo=" + this.getYMLJPVideo() + ", Grabpoints=" + this.getGrabpoints() + ", Pocketbook=" + this.getPocketbook() + ", DoubleTeacher=" + this.getDoubleTeacher() + ", ReviewReply=" + this.getReviewReply() + ", FocalPointTest=" + this.getFocalPointTest() + ", EmockExamVideo=" + this.getEmockExamVideo() + ", BexamCenterVideo=" + this.getBexamCenterVideo() + ", CompskillVideo=" + this.getCompskillVideo() + ", HexamAnalyseTest=" + this.getHexamAnalyseTest() + ", KshorthandTest=" + this.getKshorthandTest() + ", interDefend=" + this.getInterDefend() + ")";
    }

    /**
     * A subclass that overrides this to reject plain ModuleInfoXBean instances makes equality fail
     * in both directions. This holds because equals asks the other object as well as checking
     * instanceof.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ModuleInfoXBean;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference: no field needs to be read.
        if (o == this) return true;
        // Also catches o == null, since instanceof is false for null, so the cast below never sees
        // null.
        if (!(o instanceof ModuleInfoXBean)) return false;
        final ModuleInfoXBean other = (ModuleInfoXBean) o;
        // Asked of the other object, so that equality stays symmetric when one side is a subclass
        // with a stricter canEqual.
        if (!other.canEqual((Object) this)) return false;
        // Each block reads the same field from both objects through their getters. Two nulls count
        // as equal and exactly one null counts as unequal; otherwise the field's own equals
        // decides. The first mismatch returns false without reading the remaining fields.
        final Object this$ExamPointRemembe = this.getExamPointRemembe();
        final Object other$ExamPointRemembe = other.getExamPointRemembe();
        if (this$ExamPointRemembe == null ? other$ExamPointRemembe != null : !this$ExamPointRemembe.equals(other$ExamPointRemembe))
            return false;
        final Object this$VideoCourse = this.getVideoCourse();
        final Object other$VideoCourse = other.getVideoCourse();
        if (this$VideoCourse == null ? other$VideoCourse != null : !this$VideoCourse.equals(other$VideoCourse))
            return false;
        final Object this$BaseTest = this.getBaseTest();
        final Object other$BaseTest = other.getBaseTest();
        if (this$BaseTest == null ? other$BaseTest != null : !this$BaseTest.equals(other$BaseTest)) return false;
        final Object this$Defend = this.getDefend();
        final Object other$Defend = other.getDefend();
        if (this$Defend == null ? other$Defend != null : !this$Defend.equals(other$Defend)) return false;
        final Object this$BetExam = this.getBetExam();
        final Object other$BetExam = other.getBetExam();
        if (this$BetExam == null ? other$BetExam != null : !this$BetExam.equals(other$BetExam)) return false;
        final Object this$BetExamVideo = this.getBetExamVideo();
        final Object other$BetExamVideo = other.getBetExamVideo();
        if (this$BetExamVideo == null ? other$BetExamVideo != null : !this$BetExamVideo.equals(other$BetExamVideo))
            return false;
        final Object this$SprintPackage = this.getSprintPackage();
        final Object other$SprintPackage = other.getSprintPackage();
        if (this$SprintPackage == null ? other$SprintPackage != null : !this$SprintPackage.equals(other$SprintPackage))
            return false;
        final Object this$SpeakPoint = this.getSpeakPoint();
        final Object other$SpeakPoint = other.getSpeakPoint();
        if (this$SpeakPoint == null ? other$SpeakPoint != null : !this$SpeakPoint.equals(other$SpeakPoint))
            return false;
        final Object this$SpeakError = this.getSpeakError();
        final Object other$SpeakError = other.getSpeakError();
        if (this$SpeakError == null ? other$SpeakError != null : !this$SpeakError.equals(other$SpeakError))
            return false;
        final Object this$yhyczxlx = this.getYhyczxlx();
        final Object other$yhyczxlx = other.getYhyczxlx();
        if (this$yhyczxlx == null ? other$yhyczxlx != null : !this$yhyczxlx.equals(other$yhyczxlx)) return false;
        final Object this$PaperVideo = this.getPaperVideo();
        final Object other$PaperVideo = other.getPaperVideo();
        if (this$PaperVideo == null ? other$PaperVideo != null : !this$PaperVideo.equals(other$PaperVideo))
            return false;
        final Object this$SprintOldExam = this.getSprintOldExam();
        final Object other$SprintOldExam = other.getSprintOldExam();
        if (this$SprintOldExam == null ? other$SprintOldExam != null : !this$SprintOldExam.equals(other$SprintOldExam))
            return false;
        final Object this$Special = this.getSpecial();
        final Object other$Special = other.getSpecial();
        if (this$Special == null ? other$Special != null : !this$Special.equals(other$Special)) return false;
        final Object this$PrivateEdu = this.getPrivateEdu();
        final Object other$PrivateEdu = other.getPrivateEdu();
        if (this$PrivateEdu == null ? other$PrivateEdu != null : !this$PrivateEdu.equals(other$PrivateEdu))
            return false;
        final Object this$zdaljjk = this.getZdaljjk();
        final Object other$zdaljjk = other.getZdaljjk();
        if (this$zdaljjk == null ? other$zdaljjk != null : !this$zdaljjk.equals(other$zdaljjk)) return false;
        final Object this$alzxlx = this.getAlzxlx();
        final Object other$alzxlx = other.getAlzxlx();
        if (this$alzxlx == null ? other$alzxlx != null : !this$alzxlx.equals(other$alzxlx)) return false;
        final Object this$msqtfdk = this.getMsqtfdk();
        final Object other$msqtfdk = other.getMsqtfdk();
        if (this$msqtfdk == null ? other$msqtfdk != null : !this$msqtfdk.equals(other$msqtfdk)) return false;
        final Object this$gpkdcck = this.getGpkdcck();
        final Object other$gpkdcck = other.getGpkdcck();
        if (this$gpkdcck == null ? other$gpkdcck != null : !this$gpkdcck.equals(other$gpkdcck)) return false;
        final Object this$YMLJPTest = this.getYMLJPTest();
        final Object other$YMLJPTest = other.getYMLJPTest();
        if (this$YMLJPTest == null ? other$YMLJPTest != null : !this$YMLJPTest.equals(other$YMLJPTest)) return false;
        final Object this$YMLJPVideo = this.getYMLJPVideo();
        final Object other$YMLJPVideo = other.getYMLJPVideo();
        if (this$YMLJPVideo == null ? other$YMLJPVideo != null : !this$YMLJPVideo.equals(other$YMLJPVideo))
            return false;
        final Object this$Grabpoints = this.getGrabpoints();
        final Object other$Grabpoints = other.getGrabpoints();
        if (this$Grabpoints == null ? other$Grabpoints != null : !this$Grabpoints.equals(other$Grabpoints))
            return false;
        final Object this$Pocketbook = this.getPocketbook();
        final Object other$Pocketbook = other.getPocketbook();
        if (this$Pocketbook == null ? other$Pocketbook != null : !this$Pocketbook.equals(other$Pocketbook))
            return false;
        final Object this$DoubleTeacher = this.getDoubleTeacher();
        final Object other$DoubleTeacher = other.getDoubleTeacher();
        if (this$DoubleTeacher == null ? other$DoubleTeacher != null : !this$DoubleTeacher.equals(other$DoubleTeacher))
            return false;
        // From here on the fields are the dedicated nested types. Their equals comes from @Data
        // and compares appID, isVip and EndTime, and an object of one nested class never equals an
        // object of another.
        final Object this$ReviewReply = this.getReviewReply();
        final Object other$ReviewReply = other.getReviewReply();
        if (this$ReviewReply == null ? other$ReviewReply != null : !this$ReviewReply.equals(other$ReviewReply))
            return false;
        final Object this$FocalPointTest = this.getFocalPointTest();
        final Object other$FocalPointTest = other.getFocalPointTest();
        if (this$FocalPointTest == null ? other$FocalPointTest != null : !this$FocalPointTest.equals(other$FocalPointTest))
            return false;
        final Object this$EmockExamVideo = this.getEmockExamVideo();
        final Object other$EmockExamVideo = other.getEmockExamVideo();
        if (this$EmockExamVideo == null ? other$EmockExamVideo != null : !this$EmockExamVideo.equals(other$EmockExamVideo))
            return false;
        final Object this$BexamCenterVideo = this.getBexamCenterVideo();
        final Object other$BexamCenterVideo = other.getBexamCenterVideo();
        if (this$BexamCenterVideo == null ? other$BexamCenterVideo != null : !this$BexamCenterVideo.equals(other$BexamCenterVideo))
            return false;
        final Object this$CompskillVideo = this.getCompskillVideo();
        final Object other$CompskillVideo = other.getCompskillVideo();
        if (this$CompskillVideo == null ? other$CompskillVideo != null : !this$CompskillVideo.equals(other$CompskillVideo))
            return false;
        final Object this$HexamAnalyseTest = this.getHexamAnalyseTest();
        final Object other$HexamAnalyseTest = other.getHexamAnalyseTest();
        if (this$HexamAnalyseTest == null ? other$HexamAnalyseTest != null : !this$HexamAnalyseTest.equals(other$HexamAnalyseTest))
            return false;
        final Object this$KshorthandTest = this.getKshorthandTest();
        final Object other$KshorthandTest = other.getKshorthandTest();
        if (this$KshorthandTest == null ? other$KshorthandTest != null : !this$KshorthandTest.equals(other$KshorthandTest))
            return false;
        // interDefend is compared last, matching its position in toString and hashCode.
        final Object this$interDefend = this.getInterDefend();
        final Object other$interDefend = other.getInterDefend();
        if (this$interDefend == null ? other$interDefend != null : !this$interDefend.equals(other$interDefend))
            return false;
        // Reached only when all 31 field pairs matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes all 31 fields in the same order as equals, so two equal objects always produce the
        // same hash. Each step multiplies the running value by 59 and adds the field's hash, or 43
        // for null. With the first two fields null, result goes 1, then 1*59+43 = 102, then
        // 102*59+43 = 6061.
        final int PRIME = 59;
        // Products beyond Integer.MAX_VALUE wrap around in int arithmetic. That only changes the
        // number produced, not the rule that equal objects hash alike.
        int result = 1;
        final Object $ExamPointRemembe = this.getExamPointRemembe();
        result = result * PRIME + ($ExamPointRemembe == null ? 43 : $ExamPointRemembe.hashCode());
        final Object $VideoCourse = this.getVideoCourse();
        result = result * PRIME + ($VideoCourse == null ? 43 : $VideoCourse.hashCode());
        final Object $BaseTest = this.getBaseTest();
        result = result * PRIME + ($BaseTest == null ? 43 : $BaseTest.hashCode());
        final Object $Defend = this.getDefend();
        result = result * PRIME + ($Defend == null ? 43 : $Defend.hashCode());
        final Object $BetExam = this.getBetExam();
        result = result * PRIME + ($BetExam == null ? 43 : $BetExam.hashCode());
        final Object $BetExamVideo = this.getBetExamVideo();
        result = result * PRIME + ($BetExamVideo == null ? 43 : $BetExamVideo.hashCode());
        final Object $SprintPackage = this.getSprintPackage();
        result = result * PRIME + ($SprintPackage == null ? 43 : $SprintPackage.hashCode());
        final Object $SpeakPoint = this.getSpeakPoint();
        result = result * PRIME + ($SpeakPoint == null ? 43 : $SpeakPoint.hashCode());
        final Object $SpeakError = this.getSpeakError();
        result = result * PRIME + ($SpeakError == null ? 43 : $SpeakError.hashCode());
        final Object $yhyczxlx = this.getYhyczxlx();
        result = result * PRIME + ($yhyczxlx == null ? 43 : $yhyczxlx.hashCode());
        final Object $PaperVideo = this.getPaperVideo();
        result = result * PRIME + ($PaperVideo == null ? 43 : $PaperVideo.hashCode());
        final Object $SprintOldExam = this.getSprintOldExam();
        result = result * PRIME + ($SprintOldExam == null ? 43 : $SprintOldExam.hashCode());
        final Object $Special = this.getSpecial();
        result = result * PRIME + ($Special == null ? 43 : $Special.hashCode());
        final Object $PrivateEdu = this.getPrivateEdu();
        result = result * PRIME + ($PrivateEdu == null ? 43 : $PrivateEdu.hashCode());
        final Object $zdaljjk = this.getZdaljjk();
        result = result * PRIME + ($zdaljjk == null ? 43 : $zdaljjk.hashCode());
        final Object $alzxlx = this.getAlzxlx();
        result = result * PRIME + ($alzxlx == null ? 43 : $alzxlx.hashCode());
        final Object $msqtfdk = this.getMsqtfdk();
        result = result * PRIME + ($msqtfdk == null ? 43 : $msqtfdk.hashCode());
        final Object $gpkdcck = this.getGpkdcck();
        result = result * PRIME + ($gpkdcck == null ? 43 : $gpkdcck.hashCode());
        final Object $YMLJPTest = this.getYMLJPTest();
        result = result * PRIME + ($YMLJPTest == null ? 43 : $YMLJPTest.hashCode());
        final Object $YMLJPVideo = this.getYMLJPVideo();
        result = result * PRIME + ($YMLJPVideo == null ? 43 : $YMLJPVideo.hashCode());
        final Object $Grabpoints = this.getGrabpoints();
        result = result * PRIME + ($Grabpoints == null ? 43 : $Grabpoints.hashCode());
        final Object $Pocketbook = this.getPocketbook();
        result = result * PRIME + ($Pocketbook == null ? 43 : $Pocketbook.hashCode());
        final Object $DoubleTeacher = this.getDoubleTeacher();
        result = result * PRIME + ($DoubleTeacher == null ? 43 : $DoubleTeacher.hashCode());
        final Object $ReviewReply = this.getReviewReply();
        result = result * PRIME + ($ReviewReply == null ? 43 : $ReviewReply.hashCode());
        final Object $FocalPointTest = this.getFocalPointTest();
        result = result * PRIME + ($FocalPointTest == null ? 43 : $FocalPointTest.hashCode());
        final Object $EmockExamVideo = this.getEmockExamVideo();
        result = result * PRIME + ($EmockExamVideo == null ? 43 : $EmockExamVideo.hashCode());
        final Object $BexamCenterVideo = this.getBexamCenterVideo();
        result = result * PRIME + ($BexamCenterVideo == null ? 43 : $BexamCenterVideo.hashCode());
        final Object $CompskillVideo = this.getCompskillVideo();
        result = result * PRIME + ($CompskillVideo == null ? 43 : $CompskillVideo.hashCode());
        final Object $HexamAnalyseTest = this.getHexamAnalyseTest();
        result = result * PRIME + ($HexamAnalyseTest == null ? 43 : $HexamAnalyseTest.hashCode());
        final Object $KshorthandTest = this.getKshorthandTest();
        result = result * PRIME + ($KshorthandTest == null ? 43 : $KshorthandTest.hashCode());
        // Kept as the last term, matching equals. Moving it would change every hash value but not
        // which objects compare equal.
        final Object $interDefend = this.getInterDefend();
        result = result * PRIME + ($interDefend == null ? 43 : $interDefend.hashCode());
        return result;
    }

    @Data
    public static class DoubleTeacherBean {

        /**
         * Boxed Integer, so an unset appID is null rather than 0. Code that unboxes it to int
         * without a check throws NullPointerException.
         */
        private Integer appID;
        private Boolean isVip;
        /**
         * Stored as plain text. Nothing in this class parses or validates it, so any ordering or
         * expiry comparison must be done by the code that reads it.
         */
        private String EndTime;

        public Integer getAppID() {
            return appID;
        }

        public void setAppID(Integer appID) {
            this.appID = appID;
        }

        /**
         * Named getIsVip rather than isVip because the field is a Boolean wrapper. It can return
         * null, which throws NullPointerException if unboxed directly in an if condition.
         */
        public Boolean getIsVip() {
            return isVip;
        }

        public void setIsVip(Boolean isVip) {
            this.isVip = isVip;
        }

        public String getEndTime() {
            return EndTime;
        }

        /**
         * The parameter shares the field's exact name, so this. is what makes the assignment reach
         * the field.
         */
        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

    }

    @Data
    public static class EmockExamVideo {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }

    @Data
    public static class ReviewReply {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }
    @Data
    public static class KDLXT {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }

    /**
     * Record type for the FocalPointTest field. All three members start null, so a freshly built
     * instance equals any other fresh FocalPointTest.
     */
    @Data
    public static class FocalPointTest {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }

    @Data
    public static class BexamCenterVideo {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }

    /**
     * Record type for the CompskillVideo field. Like its siblings, it keeps EndTime as an unparsed
     * string.
     */
    @Data
    public static class CompskillVideo {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }

    @Data
    public static class HexamAnalyseTest {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }

    /**
     * Record type for the KshorthandTest field. The outer class reaches it through the qualified
     * name ModuleInfoXBean.KshorthandTest because a field shares its simple name.
     */
    @Data
    public static class KshorthandTest {

        private Integer appID;
        private Boolean isVip;
        private String EndTime;
    }
}
