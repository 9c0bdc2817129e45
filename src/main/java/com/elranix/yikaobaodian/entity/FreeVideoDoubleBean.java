/*
 * Holds a video's header fields plus a list of FreeVideoBean entries and moves them through an
 * Android Parcel. The only constructor takes a Parcel, so instances come from CREATOR.
 * writeToParcel and that constructor must keep the same order. The nested list is written and read
 * through FreeVideoBean's own Parcelable code.
 */
package com.elranix.yikaobaodian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FreeVideoDoubleBean implements Parcelable {

    private String chapterMenu;
    private String videoName;
    private int videoPlayPermission;
    private int id;
    private String videoCode;
    private int percent;
    private int totalProgress;
    private int progress;
    private List<FreeVideoBean> videoResult;

    /**
     * The Parcel order differs from the field order: percent, totalProgress and progress are read
     * before videoCode, matching writeToParcel. Reordering only one side would misread every value
     * after the change.
     */
    protected FreeVideoDoubleBean(Parcel in) {
        chapterMenu = in.readString();
        videoName = in.readString();
        videoPlayPermission = in.readInt();
        id = in.readInt();
        percent = in.readInt();
        totalProgress = in.readInt();
        progress = in.readInt();
        videoCode = in.readString();
        // Each element is rebuilt by FreeVideoBean.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        videoResult = in.createTypedArrayList(FreeVideoBean.CREATOR);
    }

    public static final Creator<FreeVideoDoubleBean> CREATOR = new Creator<FreeVideoDoubleBean>() {
        @Override
        public FreeVideoDoubleBean createFromParcel(Parcel in) {
            return new FreeVideoDoubleBean(in);
        }

        @Override
        public FreeVideoDoubleBean[] newArray(int size) {
            return new FreeVideoDoubleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterMenu);
        dest.writeString(videoName);
        dest.writeInt(videoPlayPermission);
        dest.writeInt(id);
        dest.writeInt(percent);
        dest.writeInt(totalProgress);
        dest.writeInt(progress);
        dest.writeString(videoCode);
        // Writes a count and then each FreeVideoBean through its own writeToParcel, so any change
        // to FreeVideoBean's parcel layout also changes what this class reads back.
        dest.writeTypedList(videoResult);
    }

    public String getChapterMenu() {
        return chapterMenu;
    }

    public void setChapterMenu(String chapterMenu) {
        this.chapterMenu = chapterMenu;
    }

    /**
     * Returned by reference, so edits to the list change this bean's contents.
     */
    public List<FreeVideoBean> getVideoResult() {
        return videoResult;
    }

    public void setVideoResult(List<FreeVideoBean> videoResult) {
        this.videoResult = videoResult;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getVideoPlayPermission() {
        return videoPlayPermission;
    }

    public void setVideoPlayPermission(int videoPlayPermission) {
        this.videoPlayPermission = videoPlayPermission;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
