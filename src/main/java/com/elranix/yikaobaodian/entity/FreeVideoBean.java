/*
 * Carries one video's fields and can be passed on either through Java serialization or as an
 * Android Parcelable. A Parcel stores values without names, so the Parcel constructor and
 * writeToParcel must handle the same fields in the same order with the same types. CREATOR links
 * the two by calling the Parcel constructor. isSelect and isCheck are written too, so the
 * selection state survives the round trip.
 */
package com.elranix.yikaobaodian.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FreeVideoBean implements Serializable, Parcelable {

    private int id;
    private String videoName;
    private int isKey;
    private String knowledgeText;
    private int bookID;
    private int isPlay;
    private String videoCode;
    private int progress;
    private int totalProgress;
    private int percent;
    private int videoType;
    private int sortID;
    private int videoPlayPermission;

    /**
     * Both flags start false and travel through the Parcel as single bytes, isSelect first.
     */
    private boolean isCheck = false;
    private boolean isSelect = false;

    /**
     * Public no-argument constructor for building a bean field by field. The Parcel constructor is
     * protected and is reached through CREATOR.
     */
    public FreeVideoBean() {
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getIsKey() {
        return isKey;
    }

    public void setIsKey(int isKey) {
        this.isKey = isKey;
    }

    public String getKnowledgeText() {
        return knowledgeText;
    }

    public void setKnowledgeText(String knowledgeText) {
        this.knowledgeText = knowledgeText;
    }

    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public int getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(int isPlay) {
        this.isPlay = isPlay;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getSortID() {
        return sortID;
    }

    public void setSortID(int sortID) {
        this.sortID = sortID;
    }

    /**
     * The read order matches writeToParcel exactly. Adding a field means inserting its read here
     * and its write below at the same position; otherwise every later value shifts and lands in
     * the wrong field.
     */
    protected FreeVideoBean(Parcel in) {
        id = in.readInt();
        videoName = in.readString();
        isKey = in.readInt();
        knowledgeText = in.readString();
        bookID = in.readInt();
        isPlay = in.readInt();
        videoCode = in.readString();
        progress = in.readInt();
        totalProgress = in.readInt();
        percent = in.readInt();
        videoType = in.readInt();
        sortID = in.readInt();
        videoPlayPermission = in.readInt();
        // Any nonzero byte becomes true. writeToParcel only writes 1 or 0, so a bean with isSelect
        // true comes back true.
        isSelect = in.readByte() != 0;
        isCheck = in.readByte() != 0;
    }

    /**
     * Android uses this static field to rebuild beans from a Parcel. newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Creator<FreeVideoBean> CREATOR = new Creator<FreeVideoBean>() {
        @Override
        public FreeVideoBean createFromParcel(Parcel in) {
            return new FreeVideoBean(in);
        }

        @Override
        public FreeVideoBean[] newArray(int size) {
            return new FreeVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened data contains no special objects such as file descriptors.
        return 0;
    }

    /**
     * The flags argument i is not used, and every field is written unconditionally.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(videoName);
        parcel.writeInt(isKey);
        parcel.writeString(knowledgeText);
        parcel.writeInt(bookID);
        parcel.writeInt(isPlay);
        parcel.writeString(videoCode);
        parcel.writeInt(progress);
        parcel.writeInt(totalProgress);
        parcel.writeInt(percent);
        parcel.writeInt(videoType);
        parcel.writeInt(sortID);
        parcel.writeInt(videoPlayPermission);
        // Booleans are written as the bytes 1 or 0, isSelect before isCheck, matching the two
        // readByte calls in the Parcel constructor.
        parcel.writeByte((byte) (isSelect ? 1 : 0));
        parcel.writeByte((byte) (isCheck ? 1 : 0));
    }
}
