/*
 * Holds the view counts of thirteen course modules, one nested CountBean per module, each carrying
 * its count as a string. There are only getters, so the fields can only be filled by a
 * reflection-based parser matching the reply's keys by name; renaming a field, even one spelled
 * oddly such as despoil60Sencond, leaves it unfilled.
 */
package com.elranix.yikaobaodian.entity;

/**
 * View counts of the course modules, one CountBean per module.
 */
public class CourseCountBean {
    /**
     * Any of these is null when the reply has no key for that module, so callers check before
     * reading the count.
     */
    private CountBean teacherGuideClass;
    private CountBean sprintBefExam;
    private CountBean sprintCourse;
    private CountBean speakError;
    private CountBean exerciseSpeakEvaluate;
    private CountBean sprintPackage;
    private CountBean despoil60Sencond;
    private CountBean keyPointTopic;
    private CountBean teacherGuideTest;
    private CountBean speakPoint;
    private CountBean speakDitions;
    private CountBean sprintOldExam;
    private CountBean doubleTeacher;

    public CountBean getTeacherGuideClass() {
        return teacherGuideClass;
    }

    public CountBean getSprintBefExam() {
        return sprintBefExam;
    }

    public CountBean getSprintCourse() {
        return sprintCourse;
    }

    public CountBean getSpeakError() {
        return speakError;
    }

    public CountBean getExerciseSpeakEvaluate() {
        return exerciseSpeakEvaluate;
    }

    public CountBean getSprintPackage() {
        return sprintPackage;
    }

    public CountBean getDespoil60Sencond() {
        return despoil60Sencond;
    }

    public CountBean getKeyPointTopic() {
        return keyPointTopic;
    }

    public CountBean getTeacherGuideTest() {
        return teacherGuideTest;
    }

    public CountBean getSpeakPoint() {
        return speakPoint;
    }

    public CountBean getSpeakDitions() {
        return speakDitions;
    }

    public CountBean getSprintOldExam() {
        return sprintOldExam;
    }

    public CountBean getDoubleTeacher() {
        return doubleTeacher;
    }

    /**
     * The click count of one module, as a decimal string.
     */
    public static class CountBean {
        /**
         * A string, not a number: callers must parse it and handle a null or non-numeric value.
         */
        private String clickcount;

        public String getClickcount() {
            return clickcount;
        }
    }
}
