/*
 * Wraps a single PersonalInfoBean of profile values behind one accessor pair. The nested class
 * stores the values with plain accessors and no logic, so each getter returns exactly what its
 * setter last stored.
 */
package com.elranix.yikaobaodian.entity;

public class MyInfoBean {

    /**
     * PersonalInfo stays null until setPersonalInfo is called, so a getPersonalInfo().getX() chain
     * throws NullPointerException on an unfilled instance.
     */
    private PersonalInfoBean PersonalInfo;

    public PersonalInfoBean getPersonalInfo() {
        return PersonalInfo;
    }

    public void setPersonalInfo(PersonalInfoBean PersonalInfo) {
        this.PersonalInfo = PersonalInfo;
    }

    /**
     * Because the class is static, instances need no enclosing MyInfoBean and can be built on
     * their own before being passed to setPersonalInfo.
     */
    public static class PersonalInfoBean {

        /**
         * UserID, UserHeadID and Sex are primitive ints, so an absent value reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        private int UserID;
        private int UserHeadID;
        /**
         * RealName, Address and Post are typed Object and accept any value type, so callers must
         * check with instanceof before casting; a mismatched cast throws ClassCastException.
         */
        private Object RealName;
        private String NickName;
        private int Sex;
        private Object Address;
        private Object Post;
        /**
         * The remaining profile fields are Strings and stay null when never set.
         */
        private String QQ;
        private String GraduatedSchool;
        private String EducationalBackground;
        private String Profession;
        private String GraduatedTime;
        private String Employer;
        private String Occupation;
        private String JobTitle;
        private String Departments;

        /**
         * Field names start with a capital, but accessor-based mappers decapitalize the accessor
         * suffix: getUserID becomes userID and getNickName becomes nickName, while getQQ stays QQ
         * because its first two letters are both capitals.
         */
        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getUserHeadID() {
            return UserHeadID;
        }

        public void setUserHeadID(int UserHeadID) {
            this.UserHeadID = UserHeadID;
        }

        public Object getRealName() {
            return RealName;
        }

        public void setRealName(Object RealName) {
            this.RealName = RealName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int Sex) {
            this.Sex = Sex;
        }

        public Object getAddress() {
            return Address;
        }

        public void setAddress(Object Address) {
            this.Address = Address;
        }

        public Object getPost() {
            return Post;
        }

        public void setPost(Object Post) {
            this.Post = Post;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getGraduatedSchool() {
            return GraduatedSchool;
        }

        public void setGraduatedSchool(String GraduatedSchool) {
            this.GraduatedSchool = GraduatedSchool;
        }

        public String getEducationalBackground() {
            return EducationalBackground;
        }

        public void setEducationalBackground(String EducationalBackground) {
            this.EducationalBackground = EducationalBackground;
        }

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String Profession) {
            this.Profession = Profession;
        }

        public String getGraduatedTime() {
            return GraduatedTime;
        }

        public void setGraduatedTime(String GraduatedTime) {
            this.GraduatedTime = GraduatedTime;
        }

        public String getEmployer() {
            return Employer;
        }

        public void setEmployer(String Employer) {
            this.Employer = Employer;
        }

        public String getOccupation() {
            return Occupation;
        }

        public void setOccupation(String Occupation) {
            this.Occupation = Occupation;
        }

        public String getJobTitle() {
            return JobTitle;
        }

        public void setJobTitle(String JobTitle) {
            this.JobTitle = JobTitle;
        }

        public String getDepartments() {
            return Departments;
        }

        public void setDepartments(String Departments) {
            this.Departments = Departments;
        }
    }
}
