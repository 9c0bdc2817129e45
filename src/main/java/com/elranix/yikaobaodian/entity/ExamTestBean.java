/*
 * Holds one exam session's data as a tree of mutable, Serializable beans. The top level carries a
 * count, an exam history id, a user time string, one TestBean, a list of per-question TestInfo
 * records, an untyped info value and a list of InfoBean records. TestBean nests StyleItemsBean
 * groups, each with a list of TestItemsBean questions, and each question can hold lists of B and
 * A3 sub-items. Apart from ExamTestBean.toString, every method only stores or returns a single
 * field, with no validation, copying or cross-field logic. Writing an ExamTestBean with Java
 * serialization therefore writes the whole nested graph it references.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field or a non-private method changes that value, and instances
 * written before the change then fail to read back with InvalidClassException. The same holds for
 * every nested class below.
 */
public class ExamTestBean implements Serializable {
    /**
     * A plain int that defaults to 0, so a bean whose setter was never called cannot be told apart
     * from one given a real zero.
     */
    private int count;
    /**
     * The type here is ExamTestBean.TestBean, the exam layout with its question groups. It is not
     * the same-named StatisticsBean.TestBean further down, and the two classes share nothing but
     * the simple name.
     */
    private TestBean test;
    private String examHistoryID;
    /**
     * Per-question statistics records. Nothing in this class keeps their order or length in step
     * with the questions held under test.
     */
    private List<TestInfo> testInfo;
    /**
     * Declared as Object, so any value can be stored and readers must cast it. For serialization
     * to succeed, whatever is stored here must itself be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private Object info;
    /**
     * A second per-question list, with InfoBean elements. It is independent of testInfo and of the
     * questions under test.
     */
    private List<InfoBean> yimoinfo;
    /**
     * The field name starts with a capital letter, unlike the other top-level fields, and toString
     * prints it under that same label.
     */
    private String UserTime;

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as null and examHistoryID
        // alone is wrapped in single quotes. For example, count 3 with examHistoryID abc gives
        // "count=3, examHistoryID='abc'". The nested classes define no toString, so test and the
        // list elements print in Object's default class-name-and-hash form.
        return "ExamTestBean{" +
                "count=" + count +
                ", test=" + test +
                ", examHistoryID='" + examHistoryID + '\'' +
                ", testInfo=" + testInfo +
                ", info=" + info +
                ", yimoinfo=" + yimoinfo +
                ", UserTime=" + UserTime +
                '}';
    }

    public String getUserTime() {
        return UserTime;
    }

    /**
     * Assigns without this because the parameter userTime differs in case from the field UserTime,
     * so there is no shadowing.
     */
    public void setUserTime(String userTime) {
        UserTime = userTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public TestBean getTest() {
        return test;
    }

    public void setTest(TestBean test) {
        this.test = test;
    }

    public String getExamHistoryID() {
        return examHistoryID;
    }

    public void setExamHistoryID(String examHistoryID) {
        this.examHistoryID = examHistoryID;
    }

    /**
     * Returns the stored list reference itself, not a copy. Changes a caller makes through it show
     * up in this bean, and the result is null if setTestInfo was never called.
     */
    public List<TestInfo> getTestInfo() {
        return testInfo;
    }

    /**
     * Stores the caller's list reference as given. Later changes the caller makes to that list are
     * visible through getTestInfo.
     */
    public void setTestInfo(List<TestInfo> testInfo) {
        this.testInfo = testInfo;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public List<InfoBean> getYimoinfo() {
        return yimoinfo;
    }

    public void setYimoinfo(List<InfoBean> yimoinfo) {
        this.yimoinfo = yimoinfo;
    }

    /**
     * The exam layout: metadata strings, two int settings and the ordered list of question groups.
     * It is a static nested class, so it can be built and serialized without an ExamTestBean
     * instance.
     */
    public static class TestBean implements Serializable {
        private String ReturnMessage;
        private String APPEName;
        private String GenDate;
        /**
         * Both ints default to 0 when never set. No code here interprets either value or checks
         * its range.
         */
        private int ScoreType;
        private int ExamTime;
        private List<StyleItemsBean> StyleItems;
        /**
         * Because the element type is a wildcard, callers can read entries only as Object and
         * cannot add anything except null without an unchecked cast.
         */
        private List<?> ErrorTestArray;

        public int getExamTime() {
            return ExamTime;
        }

        public void setExamTime(int examTime) {
            ExamTime = examTime;
        }

        public int getScoreType() {
            return ScoreType;
        }

        public void setScoreType(int scoreType) {
            ScoreType = scoreType;
        }

        public String getReturnMessage() {
            return ReturnMessage;
        }

        public void setReturnMessage(String ReturnMessage) {
            this.ReturnMessage = ReturnMessage;
        }

        public String getAPPEName() {
            return APPEName;
        }

        public void setAPPEName(String APPEName) {
            this.APPEName = APPEName;
        }

        public String getGenDate() {
            return GenDate;
        }

        public void setGenDate(String GenDate) {
            this.GenDate = GenDate;
        }


        public List<StyleItemsBean> getStyleItems() {
            return StyleItems;
        }

        /**
         * Stores the given reference, so the group list is shared with the caller rather than
         * copied.
         */
        public void setStyleItems(List<StyleItemsBean> StyleItems) {
            this.StyleItems = StyleItems;
        }

        public List<?> getErrorTestArray() {
            return ErrorTestArray;
        }

        public void setErrorTestArray(List<?> ErrorTestArray) {
            this.ErrorTestArray = ErrorTestArray;
        }

        /**
         * One group of questions within the exam layout: its id, labels, a float score, type
         * strings, a question count and the list of questions itself.
         */
        public static class StyleItemsBean implements Serializable {
            private int StyleID;
            private String Style;
            private String Explain;
            /**
             * Kept as a float, so a value such as 0.1 is stored as the nearest float, and adding
             * several group scores can differ slightly from the decimal total.
             */
            private float Score;
            private String Type;
            private String SubType;
            /**
             * Stored separately from TestItems. Nothing here keeps it equal to TestItems.size(),
             * so setting only one of them leaves the two out of step.
             */
            private int TestCount;
            private List<TestItemsBean> TestItems;
            /**
             * Explicitly starts false. It is not transient, so the flag is written and restored
             * along with the rest of the group during serialization.
             */
            private boolean isSelected = false;

            /**
             * With this isSelected/setSelected pair, the JavaBeans property name is selected, not
             * isSelected.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public int getStyleID() {
                return StyleID;
            }

            public void setStyleID(int StyleID) {
                this.StyleID = StyleID;
            }

            public String getStyle() {
                return Style;
            }

            public void setStyle(String Style) {
                this.Style = Style;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public float getScore() {
                return Score;
            }

            public void setScore(float Score) {
                this.Score = Score;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getSubType() {
                return SubType;
            }

            public void setSubType(String SubType) {
                this.SubType = SubType;
            }

            public int getTestCount() {
                return TestCount;
            }

            public void setTestCount(int TestCount) {
                this.TestCount = TestCount;
            }

            public List<TestItemsBean> getTestItems() {
                return TestItems;
            }

            public void setTestItems(List<TestItemsBean> TestItems) {
                this.TestItems = TestItems;
            }

            /**
             * One question. It holds ids, text, answer, explanation, subject and chapter data,
             * optional sub-item lists, per-kind child ids, favourite and note fields.
             */
            public static class TestItemsBean implements Serializable {
                private int AllTestID;
                private int ChildTableID;
                private int SrcID;
                private String Title;
                private String FrontTitle;
                private String Answer;
                private String Explain;
                private String TestPoint;
                private int SbjID;
                private int CptID;
                /**
                 * This lower-case testCount is a separate value from StyleItemsBean's TestCount,
                 * even though both accessors are named getTestCount.
                 */
                private int testCount;
                private String SourceName;
                private String SubjectName;
                private String ChapterName;
                /**
                 * Either list may be null or empty. Nothing here decides which kind of sub-item
                 * list a question uses, or stops both from being set.
                 */
                private List<A3TestItemsBean> A3TestItems;
                private List<BTestItemsBean> BTestItems;
                /**
                 * The field and its element type share the name SelectedItems. Java keeps type
                 * names and variable names apart, so List<SelectedItems> in the accessors still
                 * refers to the type.
                 */
                private List<SelectedItems> SelectedItems;
                private int ATestID;
                /**
                 * Kept as an int rather than a boolean, so any integer can be stored. Nothing here
                 * limits it to two values.
                 */
                private int IsFav;

                public int getAllTestID() {
                    return AllTestID;
                }

                public void setAllTestID(int AllTestID) {
                    this.AllTestID = AllTestID;
                }

                public int getChildTableID() {
                    return ChildTableID;
                }

                public void setChildTableID(int childTableID) {
                    ChildTableID = childTableID;
                }

                /**
                 * Reads XTestID, which is declared further down. Field declaration order does not
                 * matter to method bodies in Java.
                 */
                public int getXTestID() {
                    return XTestID;
                }

                public void setXTestID(int XTestID) {
                    this.XTestID = XTestID;
                }

                /**
                 * XTestID, A3TestID, ATestID, BTestID, JDTestID and PDTestID are independent ints
                 * that default to 0. Nothing in this class sets more than one of them or ties any
                 * of them to ChildTableID.
                 */
                private int XTestID;
                private int A3TestID;

                public int getA3TestID() {
                    return A3TestID;
                }

                public void setA3TestID(int A3TestID) {
                    this.A3TestID = A3TestID;
                }

                public int getATestID() {
                    return ATestID;
                }

                public void setATestID(int ATestID) {
                    this.ATestID = ATestID;
                }

                public int getBTestID() {
                    return BTestID;
                }

                public void setBTestID(int BTestID) {
                    this.BTestID = BTestID;
                }

                public int getJDTestID() {
                    return JDTestID;
                }

                public void setJDTestID(int JDTestID) {
                    this.JDTestID = JDTestID;
                }

                public int getPDTestID() {
                    return PDTestID;
                }

                public void setPDTestID(int PDTestID) {
                    this.PDTestID = PDTestID;
                }


                /**
                 * These ids are declared after their accessors, which is legal because field scope
                 * covers the whole class body.
                 */
                private int BTestID;
                private int JDTestID;
                private int PDTestID;


                /**
                 * The note text, a lower-case styleID and an operate time string. Each is read and
                 * written only through its own accessor pair.
                 */
                private String UserNoteContent;
                /**
                 * The accessor names match StyleItemsBean's getStyleID, but this is the question's
                 * own copy. Changing the group's StyleID does not update it.
                 */
                private int styleID;
                private String OperateTime;

                public List<SelectedItems> getSelectedItems() {
                    return SelectedItems;
                }

                /**
                 * No this is needed here, because the parameter name selectedItems differs in case
                 * from the field SelectedItems.
                 */
                public void setSelectedItems(List<SelectedItems> selectedItems) {
                    SelectedItems = selectedItems;
                }

                public List<BTestItemsBean> getBTestItems() {
                    return BTestItems;
                }

                public void setBTestItems(List<BTestItemsBean> BTestItems) {
                    this.BTestItems = BTestItems;
                }

                public List<A3TestItemsBean> getA3TestItems() {
                    return A3TestItems;
                }

                public void setA3TestItems(List<A3TestItemsBean> A3TestItems) {
                    this.A3TestItems = A3TestItems;
                }

                public String getChapterName() {
                    return ChapterName;
                }

                public void setChapterName(String chapterName) {
                    ChapterName = chapterName;
                }

                public String getSubjectName() {
                    return SubjectName;
                }

                public void setSubjectName(String subjectName) {
                    SubjectName = subjectName;
                }

                public String getSourceName() {
                    return SourceName;
                }

                public void setSourceName(String sourceName) {
                    SourceName = sourceName;
                }

                public int getStyleID() {
                    return styleID;
                }

                public void setStyleID(int styleID) {
                    this.styleID = styleID;
                }

                public String getOperateTime() {
                    return OperateTime;
                }

                public void setOperateTime(String operateTime) {
                    OperateTime = operateTime;
                }


                public int getTestCount() {
                    return testCount;
                }

                public void setTestCount(int testCount) {
                    this.testCount = testCount;
                }

                public String getUserNoteContent() {
                    return UserNoteContent;
                }

                public void setUserNoteContent(String UserNoteContent) {
                    this.UserNoteContent = UserNoteContent;
                }

                public int getIsFav() {
                    return IsFav;
                }

                public void setIsFav(int IsFav) {
                    this.IsFav = IsFav;
                }

                public int getCptID() {
                    return CptID;
                }

                public void setCptID(int CptID) {
                    this.CptID = CptID;
                }

                public int getSbjID() {
                    return SbjID;
                }

                public void setSbjID(int SbjID) {
                    this.SbjID = SbjID;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getFrontTitle() {
                    return FrontTitle;
                }

                public void setFrontTitle(String frontTitle) {
                    FrontTitle = frontTitle;
                }

                public String getAnswer() {
                    return Answer;
                }

                public void setAnswer(String Answer) {
                    this.Answer = Answer;
                }

                public String getExplain() {
                    return Explain;
                }

                public void setExplain(String Explain) {
                    this.Explain = Explain;
                }

                public String getTestPoint() {
                    return TestPoint;
                }

                public void setTestPoint(String TestPoint) {
                    this.TestPoint = TestPoint;
                }


                public int getSrcID() {
                    return SrcID;
                }

                public void setSrcID(int SrcID) {
                    this.SrcID = SrcID;
                }

                /**
                 * A static nested class, so an instance holds no reference to its enclosing
                 * question. The link exists only through membership in that question's BTestItems
                 * list.
                 */
                public static class BTestItemsBean implements Serializable {
                    private String Title;
                    private String Explain;
                    private String TestPoint;
                    private String Answer;

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
                    }

                    public String getExplain() {
                        return Explain;
                    }

                    public void setExplain(String Explain) {
                        this.Explain = Explain;
                    }

                    public String getTestPoint() {
                        return TestPoint;
                    }

                    public void setTestPoint(String TestPoint) {
                        this.TestPoint = TestPoint;
                    }

                    public String getAnswer() {
                        return Answer;
                    }

                    public void setAnswer(String Answer) {
                        this.Answer = Answer;
                    }

                    public String getOperateTime() {
                        return OperateTime;
                    }

                    public void setOperateTime(String operateTime) {
                        OperateTime = operateTime;
                    }

                    public int getBTestItemID() {
                        return BTestItemID;
                    }

                    public void setBTestItemID(int BTestItemID) {
                        this.BTestItemID = BTestItemID;
                    }

                    /**
                     * Declared after the accessors that use it, which Java permits. The double
                     * space is only whitespace.
                     */
                    private  int BTestItemID;
                    private String OperateTime;


                }

                /**
                 * Has the same text fields as BTestItemsBean, plus its own SelectedItems list and
                 * an A3TestItemID. As before, the link to its question is only through list
                 * membership.
                 */
                public static class A3TestItemsBean implements Serializable {
                    private String Title;
                    private String Explain;
                    private String TestPoint;
                    private String Answer;
                    private String OperateTime;




                    private List<SelectedItems> SelectedItems;

                    public String getOperateTime() {
                        return OperateTime;
                    }

                    public void setOperateTime(String operateTime) {
                        OperateTime = operateTime;
                    }

                    public List<SelectedItems> getSelectedItems() {
                        return SelectedItems;
                    }

                    public void setSelectedItems(List<SelectedItems> selectedItems) {
                        SelectedItems = selectedItems;
                    }

                    public int getA3TestItemID() {
                        return A3TestItemID;
                    }

                    public void setA3TestItemID(int a3TestItemID) {
                        A3TestItemID = a3TestItemID;
                    }

                    /**
                     * An int id that defaults to 0 until set, declared between accessors like
                     * several other fields in this file.
                     */
                    private int A3TestItemID;

                    public String getTitle() {
                        return Title;
                    }

                    public void setTitle(String Title) {
                        this.Title = Title;
                    }

                    public String getExplain() {
                        return Explain;
                    }

                    public void setExplain(String Explain) {
                        this.Explain = Explain;
                    }

                    public String getTestPoint() {
                        return TestPoint;
                    }

                    public void setTestPoint(String TestPoint) {
                        this.TestPoint = TestPoint;
                    }

                    public String getAnswer() {
                        return Answer;
                    }

                    public void setAnswer(String Answer) {
                        this.Answer = Answer;
                    }
                }
            }
        }
    }

    /**
     * Per-question statistics. AllTestID and ChildTableID are the same pair of ints found on
     * TestItemsBean, KnowledgePointBean and InfoBean, but this class does not match on them
     * itself.
     */
    public static class TestInfo implements Serializable {
        private int AllTestID;
        private int ChildTableID;
        /**
         * The type is StatisticsBean, whose nested TestBean is unrelated to the exam-layout
         * TestBean.
         */
        private StatisticsBean Statistics;
        private KnowledgePointBean KnowledgePoint;
        /**
         * These three counts also exist inside StatisticsBean.TestBean. Each copy is stored
         * separately, so setting one leaves the other unchanged.
         */
        private int DiscussionCount;
        private int ExplainCount;
        private int ConcernCount;
        /**
         * Wildcard lists, so their contents can be read only as Object. Their elements must be
         * Serializable for the enclosing bean to serialize.
         */
        private List<?> Correction;
        private List<?> Analysis;


        public int getAllTestID() {
            return AllTestID;
        }

        public void setAllTestID(int AllTestID) {
            this.AllTestID = AllTestID;
        }

        public int getChildTableID() {
            return ChildTableID;
        }

        public void setChildTableID(int ChildTableID) {
            this.ChildTableID = ChildTableID;
        }

        public StatisticsBean getStatistics() {
            return Statistics;
        }

        public void setStatistics(StatisticsBean Statistics) {
            this.Statistics = Statistics;
        }

        public KnowledgePointBean getKnowledgePoint() {
            return KnowledgePoint;
        }

        public void setKnowledgePoint(KnowledgePointBean KnowledgePoint) {
            this.KnowledgePoint = KnowledgePoint;
        }

        public int getDiscussionCount() {
            return DiscussionCount;
        }

        public void setDiscussionCount(int DiscussionCount) {
            this.DiscussionCount = DiscussionCount;
        }

        public int getExplainCount() {
            return ExplainCount;
        }

        public void setExplainCount(int ExplainCount) {
            this.ExplainCount = ExplainCount;
        }

        public int getConcernCount() {
            return ConcernCount;
        }

        public void setConcernCount(int ConcernCount) {
            this.ConcernCount = ConcernCount;
        }

        public List<?> getCorrection() {
            return Correction;
        }

        public void setCorrection(List<?> Correction) {
            this.Correction = Correction;
        }

        public List<?> getAnalysis() {
            return Analysis;
        }

        public void setAnalysis(List<?> Analysis) {
            this.Analysis = Analysis;
        }

        /**
         * Wraps a count record and an untyped correction list for one question. It adds no
         * behaviour beyond its accessors.
         */
        public static class StatisticsBean implements Serializable {
            /**
             * Inside StatisticsBean, the simple name TestBean resolves to the nested
             * StatisticsBean.TestBean declared below. That declaration shadows
             * ExamTestBean.TestBean within this scope.
             */
            private TestBean Test;
            private List<?> Correction;

            public TestBean getTest() {
                return Test;
            }

            public void setTest(TestBean Test) {
                this.Test = Test;
            }

            public List<?> getCorrection() {
                return Correction;
            }

            public void setCorrection(List<?> Correction) {
                this.Correction = Correction;
            }

            /**
             * Flat int counters keyed by app id, AllTestID and ChildTableID. Every value defaults
             * to 0 and none is range-checked.
             */
            public static class TestBean implements Serializable {
                private int AppID;
                private int AllTestID;
                private int ChildTableID;
                /**
                 * Both are ints. Dividing RightCount by UserCount in int arithmetic truncates, so
                 * 3 right out of 4 gives 0, and a UserCount of 0 throws ArithmeticException. Any
                 * ratio therefore needs floating-point maths and a zero check.
                 */
                private int UserCount;
                private int RightCount;
                private int FavCount;
                private int DiscussionCount;
                private int ExplainCount;
                private int ConcernCount;

                public int getAppID() {
                    return AppID;
                }

                public void setAppID(int AppID) {
                    this.AppID = AppID;
                }

                public int getAllTestID() {
                    return AllTestID;
                }

                public void setAllTestID(int AllTestID) {
                    this.AllTestID = AllTestID;
                }

                public int getChildTableID() {
                    return ChildTableID;
                }

                public void setChildTableID(int ChildTableID) {
                    this.ChildTableID = ChildTableID;
                }

                public int getUserCount() {
                    return UserCount;
                }

                public void setUserCount(int UserCount) {
                    this.UserCount = UserCount;
                }

                public int getRightCount() {
                    return RightCount;
                }

                public void setRightCount(int RightCount) {
                    this.RightCount = RightCount;
                }

                public int getFavCount() {
                    return FavCount;
                }

                public void setFavCount(int FavCount) {
                    this.FavCount = FavCount;
                }

                public int getDiscussionCount() {
                    return DiscussionCount;
                }

                public void setDiscussionCount(int DiscussionCount) {
                    this.DiscussionCount = DiscussionCount;
                }

                public int getExplainCount() {
                    return ExplainCount;
                }

                public void setExplainCount(int ExplainCount) {
                    this.ExplainCount = ExplainCount;
                }

                public int getConcernCount() {
                    return ConcernCount;
                }

                public void setConcernCount(int ConcernCount) {
                    this.ConcernCount = ConcernCount;
                }
            }
        }

        /**
         * Knowledge-point text attached to a question, keyed by the same AllTestID and
         * ChildTableID pair used elsewhere.
         */
        public static class KnowledgePointBean implements Serializable {
            private int AllTestID;
            /**
             * KnowledgeText and Summary are declared as Object, so callers must cast them.
             * Whatever is stored in them must be Serializable for serialization to work.
             */
            private Object KnowledgeText;
            private Object Summary;
            private int ChildTableID;

            public Object getSummary() {
                return Summary;
            }

            public void setSummary(Object Summary) {
                this.Summary = Summary;
            }

            public Object getKnowledgeText() {
                return KnowledgeText;
            }

            public void setKnowledgeText(Object KnowledgeText) {
                this.KnowledgeText = KnowledgeText;
            }

            public int getAllTestID() {
                return AllTestID;
            }

            public void setAllTestID(int AllTestID) {
                this.AllTestID = AllTestID;
            }

            public int getChildTableID() {
                return ChildTableID;
            }

            public void setChildTableID(int ChildTableID) {
                this.ChildTableID = ChildTableID;
            }
        }
    }

    /**
     * A small holder of two ids and a count. Its accessor names use the spellings alltesid and
     * childTableid exactly as the fields do.
     */
    public static class DiscussBean implements Serializable {
        private int alltesid;
        private int childTableid;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Declared after its accessors, which is legal Java. Like the other ints it defaults to 0.
         */
        private int count;

        public int getAlltesid() {
            return alltesid;
        }

        public void setAlltesid(int alltesid) {
            this.alltesid = alltesid;
        }

        public int getChildTableid() {
            return childTableid;
        }

        public void setChildTableid(int childTableid) {
            this.childTableid = childTableid;
        }
    }

    /**
     * One per-question user record: ids, state, favourite flag, the user's answer, a correctness
     * value, note fields and several counters. No equals or hashCode is defined, so two records
     * with identical fields are still unequal, and list lookups such as contains or remove match
     * by identity.
     */
    public static class InfoBean implements Serializable {
        private int AppID;
        private int AllTestID;
        private int ChildTableID;
        private int SbjID;
        private int SrcID;
        private int CptID;
        private int StyleID;
        private String State;
        private int IsFav;
        /**
         * Starts as an empty string rather than null, so a fresh record can be read without a null
         * check. setUserAnswer(null) still stores null.
         */
        private String UserAnswer="";
        /**
         * Starts at 1 rather than Java's default 0, so any reader of a record whose setter was
         * never called sees 1.
         */
        private int IsRight=1;

        public String getUserNote() {
            return UserNote;
        }

        public void setUserNote(String userNote) {
            UserNote = userNote;
        }

        /**
         * UserNote is a different field from TestItemsBean's UserNoteContent. Nothing copies a
         * value between the two.
         */
        private String UserNote;


        public String getChildTableName() {
            return childTableName;
        }

        public void setChildTableName(String childTableName) {
            this.childTableName = childTableName;
        }

        /**
         * The lower-case childTableName is a string separate from the int ChildTableID, and
         * nothing derives one from the other.
         */
        private String childTableName;


        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * The lower-case answer field is separate from UserAnswer. Each has its own accessor pair,
         * and setting one does not touch the other.
         */
        private String answer;

        public int getAppID() {
            return AppID;
        }

        public void setAppID(int AppID) {
            this.AppID = AppID;
        }

        public int getAllTestID() {
            return AllTestID;
        }

        public void setAllTestID(int AllTestID) {
            this.AllTestID = AllTestID;
        }

        public int getChildTableID() {
            return ChildTableID;
        }

        public void setChildTableID(int ChildTableID) {
            this.ChildTableID = ChildTableID;
        }

        public int getCptID() {
            return CptID;
        }

        public void setCptID(int CptID) {
            this.CptID = CptID;
        }

        public int getSbjID() {
            return SbjID;
        }

        public void setSbjID(int SbjID) {
            this.SbjID = SbjID;
        }

        public int getSrcID() {
            return SrcID;
        }

        public void setSrcID(int SrcID) {
            this.SrcID = SrcID;
        }

        public int getStyleID() {
            return StyleID;
        }

        public void setStyleID(int StyleID) {
            this.StyleID = StyleID;
        }

        public String getUserAnswer() {
            return UserAnswer;
        }

        public void setUserAnswer(String UserAnswer) {
            this.UserAnswer = UserAnswer;
        }

        public int getIsRight() {
            return IsRight;
        }

        public void setIsRight(int IsRight) {
            this.IsRight = IsRight;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public int getIsFav() {
            return IsFav;
        }

        public void setIsFav(int IsFav) {
            this.IsFav = IsFav;
        }


        public String getNoteTime() {
            return NoteTime;
        }

        public void setNoteTime(String NoteTime) {
            this.NoteTime = NoteTime;
        }

        public String getLastReplyTime() {
            return LastReplyTime;
        }

        public void setLastReplyTime(String LastReplyTime) {
            this.LastReplyTime = LastReplyTime;
        }

        public Object getNoteCount() {
            return NoteCount;
        }

        public void setNoteCount(Object NoteCount) {
            this.NoteCount = NoteCount;
        }

        public int getFavCount() {
            return FavCount;
        }

        public void setFavCount(int FavCount) {
            this.FavCount = FavCount;
        }

        public int getErrorReplyCount() {
            return ErrorReplyCount;
        }

        public void setErrorReplyCount(int ErrorReplyCount) {
            this.ErrorReplyCount = ErrorReplyCount;
        }

        /**
         * These fields are declared after their accessors, which is legal Java.
         */
        private String NoteTime;
        private String LastReplyTime;
        /**
         * NoteCount is an Object, while FavCount and ErrorReplyCount are ints that default to 0.
         * Callers must cast NoteCount, and it may hold any type or null.
         */
        private Object NoteCount;
        private int FavCount;
        private int ErrorReplyCount;
    }
}
