/*
 * Holds one entry's IDs, name, context text, level, mapSource and lock value, and passes it
 * through an Android Parcel. Its only constructor takes a Parcel and is reached through CREATOR,
 * so the read order there must match writeToParcel field for field. Every other method only reads
 * or replaces one field.
 */
package com.elranix.yikaobaodian.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeShorthandBean implements Parcelable {

    private int ID;
    private int BookID;
    private int MapID;
    private String Name;
    private String Context;
    private String level;

    private String mapSource;
    /**
     * IsLock is an int, not a boolean. It goes through the Parcel with writeInt/readInt, and any
     * value is kept unchanged.
     */
    private int IsLock;


    /**
     * Reads three ints, four Strings, then one int, which is the same sequence writeToParcel
     * writes. A field added on one side must be added at the same position on the other.
     */
    protected KnowledgeShorthandBean(Parcel in) {
        ID = in.readInt();
        BookID = in.readInt();
        MapID = in.readInt();
        Name = in.readString();
        Context = in.readString();
        level = in.readString();
        mapSource = in.readString();
        IsLock = in.readInt();
    }

    public static final Creator<KnowledgeShorthandBean> CREATOR = new Creator<KnowledgeShorthandBean>() {
        @Override
        public KnowledgeShorthandBean createFromParcel(Parcel in) {
            return new KnowledgeShorthandBean(in);
        }

        @Override
        public KnowledgeShorthandBean[] newArray(int size) {
            return new KnowledgeShorthandBean[size];
        }
    };

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getBookID() {
        return BookID;
    }

    public void setBookID(int BookID) {
        this.BookID = BookID;
    }

    public int getMapID() {
        return MapID;
    }

    public void setMapID(int MapID) {
        this.MapID = MapID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String Context) {
        this.Context = Context;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMapSource() {
        return mapSource;
    }

    public void setMapSource(String mapSource) {
        this.mapSource = mapSource;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int IsLock) {
        this.IsLock = IsLock;
    }

    /**
     * 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(ID);
        parcel.writeInt(BookID);
        parcel.writeInt(MapID);
        parcel.writeString(Name);
        parcel.writeString(Context);
        parcel.writeString(level);
        parcel.writeString(mapSource);
        parcel.writeInt(IsLock);
    }
}
