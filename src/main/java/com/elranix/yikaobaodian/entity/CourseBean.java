package com.elranix.yikaobaodian.entity;

import java.io.Serializable;

/**
 * One course entry of the course list. ename names the course kind and picks the screen a
 * tap opens. count (learner count) and teacherImg (a local image resource, 0 for none) are set
 * by the app; type is the request type the course screens send. It travels in Intent extras.
 */
public class CourseBean implements Serializable {
    private String ename;
    private String gnd_name;
    /**
     * Short description shown under the name.
     */
    private String ms;
    private String count;
    private int teacherImg;
    private int type;

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getGnd_name() {
        return gnd_name;
    }

    public void setGnd_name(String gnd_name) {
        this.gnd_name = gnd_name;
    }

    public String getMs() {
        return ms;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(int teacherImg) {
        this.teacherImg = teacherImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
