/*
 * Mutable holder of a named place with its latitude and longitude, set field by field or filled
 * from server data. checked and more carry selection and display state for the list that shows it.
 */
package com.lanrebex.hoya.net.bean;

/**
 * A preset match location. checked and more are kept on the client only.
 */
public class LocationBean {
    private String location;
    private double lat;
    private double lon;
    private boolean checked;
    private boolean more;

    public String getLocation() {
        return location;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isMore() {
        return more;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
