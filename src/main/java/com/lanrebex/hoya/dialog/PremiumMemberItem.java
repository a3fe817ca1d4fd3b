package com.lanrebex.hoya.dialog;

/**
 * One premium benefit: icon resource, title and description.
 */
public class PremiumMemberItem {
    public final int imageRes;
    public final String title;
    public final String desc;

    public PremiumMemberItem(int imageRes, String title, String desc) {
        this.imageRes = imageRes;
        this.title = title;
        this.desc = desc;
    }
}
