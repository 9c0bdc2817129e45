/*
 * Models a nested result with three node levels. FirstMockBean wraps one ResultBean, whose Childs
 * list holds ChildsBeanX nodes, whose own Childs list holds ChildsBean leaves. All three levels
 * share ID, Name, NodeType, DoneNum, TestNum and IsHide. Each level adds its own extras: IsPoint
 * and HasTest at the top, isfirst and isdonetest in the middle, and PermissionID at the leaf. The
 * leaf's Childs is typed Object, so it has no fixed element type. Every method only reads or
 * replaces one field.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the leaf type in this file implements Serializable. FirstMockBean, ResultBean and
 * ChildsBeanX do not, so Java serialization works on a ChildsBean by itself but not on the whole
 * tree.
 */
public class FirstMockBean {

    /**
     * Null until setResult is called, so code that walks down through getResult().getChilds() has
     * to check each step for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * IsHide is a String while IsPoint and HasTest are ints, so flag-like fields on this level
         * do not share one type and must each be compared according to their declared type.
         */
        private int ID;
        private String Name;
        private String NodeType;
        private int DoneNum;
        private int TestNum;
        private String IsHide;
        private int IsPoint;
        private int HasTest;
        /**
         * Holds the middle level. It is stored and returned by reference, so a change made through
         * the getter is seen by everything that holds this ResultBean.
         */
        private List<ChildsBeanX> Childs;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNodeType() {
            return NodeType;
        }

        public void setNodeType(String NodeType) {
            this.NodeType = NodeType;
        }

        public int getDoneNum() {
            return DoneNum;
        }

        public void setDoneNum(int DoneNum) {
            this.DoneNum = DoneNum;
        }

        public int getTestNum() {
            return TestNum;
        }

        public void setTestNum(int TestNum) {
            this.TestNum = TestNum;
        }

        public String getIsHide() {
            return IsHide;
        }

        public void setIsHide(String IsHide) {
            this.IsHide = IsHide;
        }

        public int getIsPoint() {
            return IsPoint;
        }

        public void setIsPoint(int IsPoint) {
            this.IsPoint = IsPoint;
        }

        public int getHasTest() {
            return HasTest;
        }

        public void setHasTest(int HasTest) {
            this.HasTest = HasTest;
        }

        public List<ChildsBeanX> getChilds() {
            return Childs;
        }

        public void setChilds(List<ChildsBeanX> Childs) {
            this.Childs = Childs;
        }

        /**
         * Middle-level node. Unlike ResultBean it has no IsPoint or HasTest, and it adds isfirst
         * and isdonetest instead.
         */
        public static class ChildsBeanX {

            private int ID;
            private String Name;
            private String NodeType;
            private int DoneNum;
            private int TestNum;
            private String IsHide;
            /**
             * isfirst and isdonetest are lowercase, unlike the capitalized fields beside them, and
             * their accessors follow that spelling as getIsfirst and getIsdonetest.
             */
            private int isfirst;
            private int isdonetest;
            /**
             * The element type is the nested ChildsBean below, not ExamVideoListBean.ChildsBean,
             * which has the same simple name. Code that uses both must qualify at least one of
             * them.
             */
            private List<ChildsBean> Childs;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNodeType() {
                return NodeType;
            }

            public void setNodeType(String NodeType) {
                this.NodeType = NodeType;
            }

            public int getDoneNum() {
                return DoneNum;
            }

            public void setDoneNum(int DoneNum) {
                this.DoneNum = DoneNum;
            }

            public int getTestNum() {
                return TestNum;
            }

            public void setTestNum(int TestNum) {
                this.TestNum = TestNum;
            }

            public String getIsHide() {
                return IsHide;
            }

            public void setIsHide(String IsHide) {
                this.IsHide = IsHide;
            }

            public int getIsfirst() {
                return isfirst;
            }

            public void setIsfirst(int isfirst) {
                this.isfirst = isfirst;
            }

            public int getIsdonetest() {
                return isdonetest;
            }

            public void setIsdonetest(int isdonetest) {
                this.isdonetest = isdonetest;
            }

            public List<ChildsBean> getChilds() {
                return Childs;
            }

            public void setChilds(List<ChildsBean> Childs) {
                this.Childs = Childs;
            }

            /**
             * Leaf level, and the only type in this file that implements Serializable.
             */
            public static class ChildsBean implements Serializable {

                private int ID;
                private String Name;
                private String NodeType;
                private int DoneNum;
                private int TestNum;
                private String IsHide;
                /**
                 * PermissionID exists only on the leaf. Its getter and setter come after
                 * getChilds/setChilds rather than in field order.
                 */
                private int PermissionID;
                /**
                 * Typed Object, so it holds whatever value is assigned, including null. Callers
                 * must cast it themselves, and nothing here looks inside it.
                 */
                private Object Childs;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getNodeType() {
                    return NodeType;
                }

                public void setNodeType(String NodeType) {
                    this.NodeType = NodeType;
                }

                public int getDoneNum() {
                    return DoneNum;
                }

                public void setDoneNum(int DoneNum) {
                    this.DoneNum = DoneNum;
                }

                public int getTestNum() {
                    return TestNum;
                }

                public void setTestNum(int TestNum) {
                    this.TestNum = TestNum;
                }

                public String getIsHide() {
                    return IsHide;
                }

                public void setIsHide(String IsHide) {
                    this.IsHide = IsHide;
                }

                public Object getChilds() {
                    return Childs;
                }

                public void setChilds(Object Childs) {
                    this.Childs = Childs;
                }

                public int getPermissionID() {
                    return PermissionID;
                }

                public void setPermissionID(int PermissionID) {
                    this.PermissionID = PermissionID;
                }
            }
        }
    }
}
