/*
 * Supplies banner items. FreeBean keeps a list of FreeItem entries, each holding an Integer icon,
 * a name and a boolean isVip. Both types override getXBannerUrl from SimpleBannerInfo to return an
 * icon: the item's own icon, or the icon of the first item in the list.
 */
package com.elranix.yikaobaodian.entity;

import java.util.ArrayList;
import java.util.List;

public class FreeBean extends SimpleBannerInfo {

    /**
     * The list is created once and never replaced. setItemList copies into it rather than swapping
     * it out.
     */
    private List<FreeItem> itemList = new ArrayList<>();

    public List<FreeItem> getItemList() {
        return itemList;
    }

    /**
     * A null argument is ignored and keeps the current items. Otherwise the old items are cleared
     * and the new ones copied in, so later changes to the caller's list do not reach this one,
     * though getItemList still hands out this live list.
     */
    public void setItemList(List<FreeItem> itemList) {
        if (itemList != null) {
            this.itemList.clear();
            this.itemList.addAll(itemList);
        }
    }

    /**
     * Returns the first item's icon. If itemList is empty, get(0) throws
     * IndexOutOfBoundsException, so at least one item must be present before this is called.
     */
    @Override
    public Object getXBannerUrl() {
        return itemList.get(0).icon;
    }

    public static class FreeItem extends SimpleBannerInfo {
        private Integer icon;
        private String name;
        private boolean isVip;

        public FreeItem(String name, Integer icon, boolean isVip) {
            this.icon = icon;
            this.name = name;
            this.isVip = isVip;
        }

        public Integer getIcon() {
            return icon;
        }

        public void setIcon(Integer icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isVip() {
            return isVip;
        }

        public void setVip(boolean vip) {
            isVip = vip;
        }

        /**
         * Returns the icon itself, which is null if the item was built or set with a null icon.
         */
        @Override
        public Object getXBannerUrl() {
            return icon;
        }
    }
}
