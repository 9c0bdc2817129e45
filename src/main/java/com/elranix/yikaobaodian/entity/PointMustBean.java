/*
 * Models a reply with a state code, message, login state, name and creation time, plus a
 * three-level tree. ChildsBeanXX entries hold ChildsBeanX entries, which in turn hold the
 * innermost ChildsBean entries. Each level repeats ID, Name, NodeType, DoneNum, TestNum and IsHide
 * and adds its own fields. Walking down means calling getChilds at each level, and any of those
 * lists may be null because nothing assigns a default. The innermost level types its own Childs as
 * Object, so the typed tree stops there.
 */
package com.elranix.yikaobaodian.entity;

import java.util.List;

public class PointMustBean {

    /**
     * State and LoginState are raw ints, and this class defines or checks no particular values.
     */
    private int State;
    private String msg;
    private int LoginState;
    private String AppEName;
    /**
     * CreateTime stays a string, with no date parsing in this class.
     */
    private String CreateTime;
    /**
     * Top level of the tree, null until setChilds runs.
     */
    private List<ChildsBeanXX> Childs;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getLoginState() {
        return LoginState;
    }

    public void setLoginState(int LoginState) {
        this.LoginState = LoginState;
    }

    public String getAppEName() {
        return AppEName;
    }

    public void setAppEName(String AppEName) {
        this.AppEName = AppEName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public List<ChildsBeanXX> getChilds() {
        return Childs;
    }

    public void setChilds(List<ChildsBeanXX> Childs) {
        this.Childs = Childs;
    }

    /**
     * Static nested class that can be instantiated on its own; the XX and X suffixes only keep the
     * three level names apart.
     */
    public static class ChildsBeanXX {

        private int ID;
        private String Name;
        private String NodeType;
        /**
         * Nothing ties DoneNum to TestNum, and neither is derived from the child lists; both are
         * stored as given.
         */
        private int DoneNum;
        private int TestNum;
        /**
         * IsHide is a String at every level, unlike the int fields beside it, so checks on it must
         * compare text.
         */
        private String IsHide;
        /**
         * IsPoint and HasTest exist only on this outer level.
         */
        private int IsPoint;
        private int HasTest;
        /**
         * Second level of the tree; each entry holds the third level in turn.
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
         * Carries the same shared fields as ChildsBeanXX but lacks IsPoint and HasTest.
         */
        public static class ChildsBeanX {

            private int ID;
            private String Name;
            private String NodeType;
            private int DoneNum;
            private int TestNum;
            private String IsHide;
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

            public List<ChildsBean> getChilds() {
                return Childs;
            }

            public void setChilds(List<ChildsBean> Childs) {
                this.Childs = Childs;
            }

            /**
             * Named ChildsBean like PointBean's nested class but a different type. Outside code
             * must qualify it as PointMustBean.ChildsBeanXX.ChildsBeanX.ChildsBean, or import it
             * carefully, to avoid a clash.
             */
            public static class ChildsBean {

                private int ID;
                private String Name;
                private String NodeType;
                private int DoneNum;
                private int TestNum;
                private String IsHide;
                /**
                 * Typed as Object, so any deeper level arrives untyped and must be checked and
                 * cast by the reader.
                 */
                private Object Childs;
                /**
                 * This field and the ones after it exist only at this innermost level.
                 */
                private int PermissionID;
                /**
                 * TestCount and RightCount are stored as given with no bound enforced, so
                 * RightCount may exceed TestCount.
                 */
                private int TestCount;
                private int RightCount;
                /**
                 * Untyped, so its runtime type depends entirely on what was stored.
                 */
                private Object LastReplyTime;
                private int FavNum;
                private int TestErrorNum;
                private int NoteNum;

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

                /**
                 * Returns Object rather than a list, so callers must test the type before
                 * iterating.
                 */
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

                public int getTestCount() {
                    return TestCount;
                }

                public void setTestCount(int TestCount) {
                    this.TestCount = TestCount;
                }

                public int getRightCount() {
                    return RightCount;
                }

                public void setRightCount(int RightCount) {
                    this.RightCount = RightCount;
                }

                public Object getLastReplyTime() {
                    return LastReplyTime;
                }

                public void setLastReplyTime(Object LastReplyTime) {
                    this.LastReplyTime = LastReplyTime;
                }

                public int getFavNum() {
                    return FavNum;
                }

                public void setFavNum(int FavNum) {
                    this.FavNum = FavNum;
                }

                public int getTestErrorNum() {
                    return TestErrorNum;
                }

                public void setTestErrorNum(int TestErrorNum) {
                    this.TestErrorNum = TestErrorNum;
                }

                public int getNoteNum() {
                    return NoteNum;
                }

                public void setNoteNum(int NoteNum) {
                    this.NoteNum = NoteNum;
                }
            }
        }
    }
}
