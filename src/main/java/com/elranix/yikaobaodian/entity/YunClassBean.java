/*
 * Serializable data holder whose properties are strings or ints, apart from a list of nested
 * LiveUrl entries, a list of the same bean type and one untyped Object. Each property has a plain
 * getter and setter. Identity comes from id alone, because equals and hashCode read only that
 * field, so sets and maps keep one bean per id. Ordering comes from fb_time through compareTo, so
 * sorting and equality look at different fields. setLive and myClone copy entries into the list
 * the bean already owns instead of replacing it, and myClone builds a new bean field by field.
 */
package com.elranix.yikaobaodian.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class YunClassBean implements Serializable, Comparable<YunClassBean> {
    /**
     * The only field that equals and hashCode read; two beans with equal ids count as the same
     * entry whatever their other fields hold.
     */
    private String id;
    private String label_id;
    private String fm_url;
    private String bjjs;
    private String create_name;
    private String create_time;
    private String is_sf;
    private String fb_status;
    private String fbr;
    /**
     * compareTo compares this value as text, so the order follows the characters of the stored
     * strings, not any parsed value.
     */
    private String fb_time;
    private String djrs;
    private String djcs;
    private String update_user;
    private String update_time;
    private String zd_time;
    private String bz_info;
    private String class_type;
    private String price;

    private String live_url;

    private String label_name;

    private String gn;
    private String watch_time;
    private String name;

    private String is_newest;
    private String is_recommend;
    private String lastHistoryDate;
    /**
     * Shown by toString but not copied by myClone, so a clone reports 0 here.
     */
    private int kmsize;
    /**
     * These int fields stay 0 until a setter runs.
     */
    private int currentIndex;
    private int is_collection;
    private int fabulous_num;
    private int is_finish;
    /**
     * Nested beans of this same type; myClone does not copy it, so a clone holds null here.
     */
    private List<YunClassBean> selectCloudClassroomLivebyType;
    /**
     * Created once and never reassigned by the shown methods; setLive and myClone fill this same
     * instance, so a list taken from getLive reflects later setLive calls.
     */
    private List<LiveUrl> live = new ArrayList<>();
    /**
     * Typed as Object and separate from the String label_name; neither field is derived from the
     * other.
     */
    private Object labelname;

    public List<YunClassBean> getSelectCloudClassroomLivebyType() {
        return selectCloudClassroomLivebyType;
    }

    public void setSelectCloudClassroomLivebyType(List<YunClassBean> selectCloudClassroomLivebyType) {
        this.selectCloudClassroomLivebyType = selectCloudClassroomLivebyType;
    }

    /**
     * Returns the owned list itself, so adding or removing through it changes this bean.
     */
    public List<LiveUrl> getLive() {
        return live;
    }

    /**
     * Replaces the contents, not the list: a null argument is ignored and leaves the current
     * entries, and an empty list clears them.
     */
    public void setLive(List<LiveUrl> live) {
        if (live != null) {
            // Because clearing comes first, passing the list returned by getLive empties it, since
            // the argument and this.live are then the same object.
            this.live.clear();
            this.live.addAll(live);
        }
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getIs_newest() {
        return is_newest;
    }

    public void setIs_newest(String is_newest) {
        this.is_newest = is_newest;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getLastHistoryDate() {
        return lastHistoryDate;
    }

    public void setLastHistoryDate(String lastHistoryDate) {
        this.lastHistoryDate = lastHistoryDate;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public void setFabulous_num(int fabulous_num) {
        this.fabulous_num = fabulous_num;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public Object getLabelname() {
        return labelname;
    }

    public void setLabelname(Object labelname) {
        this.labelname = labelname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFm_url() {
        return fm_url;
    }

    public void setFm_url(String fm_url) {
        this.fm_url = fm_url;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getBjjs() {
        return bjjs;
    }

    public void setBjjs(String bjjs) {
        this.bjjs = bjjs;
    }

    public String getGn() {
        return gn;
    }

    public void setGn(String gn) {
        this.gn = gn;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_name() {
        return create_name;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public String getIs_sf() {
        return is_sf;
    }

    public void setIs_sf(String is_sf) {
        this.is_sf = is_sf;
    }

    public String getFb_status() {
        return fb_status;
    }

    public void setFb_status(String fb_status) {
        this.fb_status = fb_status;
    }

    public String getFbr() {
        return fbr;
    }

    public void setFbr(String fbr) {
        this.fbr = fbr;
    }

    public String getFb_time() {
        return fb_time;
    }

    public void setFb_time(String fb_time) {
        this.fb_time = fb_time;
    }

    public String getDjrs() {
        return djrs;
    }

    public void setDjrs(String djrs) {
        this.djrs = djrs;
    }

    public String getDjcs() {
        return djcs;
    }

    public void setDjcs(String djcs) {
        this.djcs = djcs;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getZd_time() {
        return zd_time;
    }

    public void setZd_time(String zd_time) {
        this.zd_time = zd_time;
    }

    public String getBz_info() {
        return bz_info;
    }

    public void setBz_info(String bz_info) {
        this.bz_info = bz_info;
    }

    public int getKmsize() {
        return kmsize;
    }

    public void setKmsize(int kmsize) {
        this.kmsize = kmsize;
    }

    public String getWatch_time() {
        return watch_time;
    }

    public void setWatch_time(String watch_time) {
        this.watch_time = watch_time;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    @Override
    public String toString() {
        // Leaves out class_type, watch_time, is_newest, is_recommend, lastHistoryDate, both lists
        // and every int field except kmsize.
        return "YunClassBean{" +
                ", labelname=" + labelname +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", fm_url='" + fm_url + '\'' +
                ", live_url='" + live_url + '\'' +
                ", bjjs='" + bjjs + '\'' +
                ", gn='" + gn + '\'' +
                ", label_id='" + label_id + '\'' +
                ", label_name='" + label_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", create_name='" + create_name + '\'' +
                ", is_sf='" + is_sf + '\'' +
                ", fb_status='" + fb_status + '\'' +
                ", fbr='" + fbr + '\'' +
                ", fb_time='" + fb_time + '\'' +
                ", djrs='" + djrs + '\'' +
                ", djcs='" + djcs + '\'' +
                ", update_user='" + update_user + '\'' +
                ", update_time='" + update_time + '\'' +
                ", zd_time='" + zd_time + '\'' +
                ", bz_info='" + bz_info + '\'' +
                ", kmsize=" + kmsize +
                '}';
    }

    /**
     * Copies through the setters; fields it never touches (bz_info, class_type, is_newest,
     * is_recommend, kmsize, labelname, selectCloudClassroomLivebyType) keep the new bean's
     * defaults of null or 0.
     */
    public YunClassBean myClone() {
        YunClassBean yunClassBean = new YunClassBean();
        // Copying id makes the clone equal to the original, with the same hashCode.
        yunClassBean.setId(id);
        yunClassBean.setLabel_id(label_id);
        yunClassBean.setBjjs(bjjs);
        yunClassBean.setCreate_name(create_name);
        yunClassBean.setCreate_time(create_time);
        yunClassBean.setDjcs(djcs);
        yunClassBean.setDjrs(djrs);
        yunClassBean.setFb_status(fb_status);
        yunClassBean.setFbr(fbr);
        yunClassBean.setFb_time(fb_time);
        yunClassBean.setZd_time(zd_time);
        yunClassBean.setFm_url(fm_url);
        yunClassBean.setGn(gn);
        yunClassBean.setIs_sf(is_sf);
        yunClassBean.setLabel_name(label_name);
        yunClassBean.setLive_url(live_url);
        // The clone gets its own list but the same LiveUrl objects, so setSelected or any other
        // setter called on an entry shows up in both beans; when the source list is empty the
        // clone's list simply stays empty.
        if (live!=null&&live.size()!=0)yunClassBean.getLive().addAll(live);
        yunClassBean.setPrice(price);
        yunClassBean.setUpdate_user(update_user);
        yunClassBean.setUpdate_time(update_time);
        yunClassBean.setName(name);
        yunClassBean.setCurrentIndex(currentIndex);
        yunClassBean.setIs_collection(is_collection);
        yunClassBean.setFabulous_num(fabulous_num);
        yunClassBean.setLastHistoryDate(lastHistoryDate);
        yunClassBean.setWatch_time(watch_time);
        yunClassBean.setIs_finish(is_finish);

        return yunClassBean;
    }

    /**
     * One entry of a bean's live list; it is Serializable so that serializing a YunClassBean can
     * carry its live list along.
     */
    public static class LiveUrl implements Serializable {
        private String id;
        private String bjjs;
        private String size;
        private String video_name;
        private String fm_url;
        private String live_url;
        private String cloud_classroom_id;
        private String create_time;
        private String create_name;
        private String update_time;
        private String update_user;
        private String djrs;
        private String djcs;
        private String sumLength;
        private String currentLength;
        /**
         * Starts false and changes only through setSelected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBjjs() {
            return bjjs;
        }

        public void setBjjs(String bjjs) {
            this.bjjs = bjjs;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getFm_url() {
            return fm_url;
        }

        public void setFm_url(String fm_url) {
            this.fm_url = fm_url;
        }

        public String getLive_url() {
            return live_url;
        }

        public void setLive_url(String live_url) {
            this.live_url = live_url;
        }

        public String getCloud_classroom_id() {
            return cloud_classroom_id;
        }

        public void setCloud_classroom_id(String cloud_classroom_id) {
            this.cloud_classroom_id = cloud_classroom_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getDjrs() {
            return djrs;
        }

        public void setDjrs(String djrs) {
            this.djrs = djrs;
        }

        public String getDjcs() {
            return djcs;
        }

        public void setDjcs(String djcs) {
            this.djcs = djcs;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getSumLength() {
            return sumLength;
        }

        public void setSumLength(String sumLength) {
            this.sumLength = sumLength;
        }

        public String getCurrentLength() {
            return currentLength;
        }

        public void setCurrentLength(String currentLength) {
            this.currentLength = currentLength;
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any other type, null included, returns false here before the cast.
        if (!(o instanceof YunClassBean)) return false;
        YunClassBean that = (YunClassBean) o;
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes id alone to match equals, so equal beans land in the same bucket.
        return Objects.hash(id);
    }

    // Sorts by publish time, newest first
    @Override
    public int compareTo(YunClassBean textLiveBanner) {
        // The operands are swapped to get descending order: with this.fb_time "10" and the other
        // "09", "09".compareTo("10") is negative, so this bean sorts first; a tie returns 0 even
        // when the ids differ, unlike equals.
        return textLiveBanner.getFb_time().compareTo(this.getFb_time());
    }
}
