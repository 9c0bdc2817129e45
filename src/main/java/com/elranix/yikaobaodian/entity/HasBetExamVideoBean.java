package com.elranix.yikaobaodian.entity;

import java.util.List;

/**
 * The latest buyers of the exam-eve video course, shown as a scrolling notice.
 */
public class HasBetExamVideoBean {
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {
        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
