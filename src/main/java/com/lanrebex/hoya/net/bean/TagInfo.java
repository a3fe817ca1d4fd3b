/*
 * Interest tag read from the server, carrying a name, image URL, extra text and a VIP flag. It is
 * written to and read from a Parcel field by field. Equality and hash code use tagId alone, so a
 * list's contains and remove find a tag from any copy, whatever its checked or more state.
 */
package com.lanrebex.hoya.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An interest tag. checked and more are kept on the client only. Parcelable because tag
 * selections travel between screens in Bundles.
 */
public class TagInfo implements Parcelable {
    private int tagId;
    private String tagName;
    private String imgUrl;
    private String tagExt;
    private boolean isVip;
    private boolean checked;
    private boolean more;

    public static final Parcelable.Creator<TagInfo> CREATOR = new Parcelable.Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel source) {
            return new TagInfo(source);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    public TagInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both, or every later field is read wrongly.
     */
    protected TagInfo(Parcel in) {
        tagId = in.readInt();
        tagName = in.readString();
        imgUrl = in.readString();
        tagExt = in.readString();
        // Booleans travel as one byte each, with nonzero read as true.
        isVip = in.readByte() != 0;
        checked = in.readByte() != 0;
        more = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tagId);
        dest.writeString(tagName);
        dest.writeString(imgUrl);
        dest.writeString(tagExt);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (more ? 1 : 0));
    }

    /** A tag is the same tag by its tagId, whichever copy of it a screen holds. */
    @Override
    public boolean equals(Object o) {
        return o instanceof TagInfo && ((TagInfo) o).tagId == tagId;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal tagIds give equal hashes, so TagInfo works in hash sets
        // and as a map key.
        return tagId;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTagExt() {
        return tagExt;
    }

    public boolean isVip() {
        return isVip;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isMore() {
        return more;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
