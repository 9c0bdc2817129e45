package com.fenvatec.interdefend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * One preparation article (preparation/list): its icon, title and the HTML the reader shows.
 * Parcelable, so the list goes to the reader in its Intent.
 */
@Data
public class PrepareBean implements Parcelable {
    private String icon;
    private String title;
    private String androidContent;

    public PrepareBean() {
    }

    protected PrepareBean(Parcel in) {
        icon = in.readString();
        title = in.readString();
        androidContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(androidContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrepareBean> CREATOR = new Creator<PrepareBean>() {
        @Override
        public PrepareBean createFromParcel(Parcel in) {
            return new PrepareBean(in);
        }

        @Override
        public PrepareBean[] newArray(int size) {
            return new PrepareBean[size];
        }
    };
}
