package com.elranix.yikaobaodian.entity;

/**
 * A teacher's explanation video; mezzanine holds its playable file.
 */
public class VideoTeacherBean {
    private MezzanineBean mezzanine;

    public MezzanineBean getMezzanine() {
        return mezzanine;
    }

    public static class MezzanineBean {
        private String fileURL;

        public String getFileURL() {
            return fileURL;
        }
    }
}
