/*
 * Holds one tag group: its id, name and icon string, plus the group's tags as a TagInfo list. The
 * getters and setters are plain, so getTagList returns the very list a caller set, and null until
 * one is set.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

public class TagData {
    private String tagGroupIcon;
    private int tagGroupId;
    private String tagGroupName;
    private List<TagInfo> tagList;

    public String getTagGroupIcon() {
        return tagGroupIcon;
    }

    public int getTagGroupId() {
        return tagGroupId;
    }

    public String getTagGroupName() {
        return tagGroupName;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setTagGroupIcon(String tagGroupIcon) {
        this.tagGroupIcon = tagGroupIcon;
    }

    public void setTagGroupId(int tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    public void setTagGroupName(String tagGroupName) {
        this.tagGroupName = tagGroupName;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }
}
