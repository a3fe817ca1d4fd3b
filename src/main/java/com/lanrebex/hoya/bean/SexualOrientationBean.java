/*
 * Holds one selectable orientation option: an id, its display text, and whether it is currently
 * checked.
 */
package com.lanrebex.hoya.bean;

public class SexualOrientationBean {

    private int sexualOrientationId;
    private String sexualOrientationItem;
    private boolean isChecked;

    public int getSexualOrientationId() {
        return sexualOrientationId;
    }

    public String getSexualOrientationItem() {
        return sexualOrientationItem;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSexualOrientationId(int sexualOrientationId) {
        this.sexualOrientationId = sexualOrientationId;
    }

    public void setSexualOrientationItem(String sexualOrientationItem) {
        this.sexualOrientationItem = sexualOrientationItem;
    }

    /**
     * Returns the item text, so any widget that shows objects through toString displays this
     * label. It returns null if no text was set.
     */
    @Override
    public String toString() {
        return this.sexualOrientationItem;
    }
}
