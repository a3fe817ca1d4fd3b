/*
 * Holds a list of locations and a list of tags, with a plain getter and setter for each. Both
 * lists are null until set, and the setters keep the caller's own list object.
 */
package com.lanrebex.hoya.net.bean;

import java.util.List;

public class MatchConfigBean {
    private List<LocationBean> locationList;
    private List<TagInfo> tagList;

    public List<LocationBean> getLocationList() {
        return locationList;
    }

    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setLocationList(List<LocationBean> locationList) {
        this.locationList = locationList;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }
}
