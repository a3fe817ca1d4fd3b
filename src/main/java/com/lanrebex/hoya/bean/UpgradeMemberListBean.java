/*
 * Holds one row comparing free and premium membership: an int image value, a title, and the free
 * and premium descriptions. The constructor takes the image value first, then the title, then the
 * free and the premium description. Both descriptions are Strings, so passing them in the wrong
 * order swaps them without any error.
 */
package com.lanrebex.hoya.bean;

public class UpgradeMemberListBean {

    private String itemTitle;
    private String itemFreeDesc, itemPremiumDesc;
    private int imgResources;

    public UpgradeMemberListBean(int imgResources, String itemTitle, String itemFreeDesc,
                                 String itemPremiumDesc) {
        this.imgResources = imgResources;
        this.itemTitle = itemTitle;
        this.itemFreeDesc = itemFreeDesc;
        this.itemPremiumDesc = itemPremiumDesc;
    }

    public int getImgResources() {
        return imgResources;
    }

    public String getItemFreeDesc() {
        return itemFreeDesc;
    }

    public String getItemPremiumDesc() {
        return itemPremiumDesc;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setImgResources(int imgResources) {
        this.imgResources = imgResources;
    }

    public void setItemFreeDesc(String itemFreeDesc) {
        this.itemFreeDesc = itemFreeDesc;
    }

    public void setItemPremiumDesc(String itemPremiumDesc) {
        this.itemPremiumDesc = itemPremiumDesc;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }
}
