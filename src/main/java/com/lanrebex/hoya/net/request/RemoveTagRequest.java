package com.lanrebex.hoya.net.request;

/**
 * Carries only the id of the tag to remove and the timezone. A null tagId is stored without
 * complaint.
 */
public class RemoveTagRequest  {

    private String tagId;
    private String timezone;

    public RemoveTagRequest(String tagId, String timezone) {
        this.tagId = tagId;
        this.timezone = timezone;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


}
