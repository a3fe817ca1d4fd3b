/*
 * Mutable holder for a chosen place, filled through setters and read through getters. No field is
 * checked, so the strings may be null. Latitude and longitude stay 0.0 until set, which cannot be
 * told apart from a real coordinate.
 */
package com.lanrebex.hoya.bean;

/**
 * A picked place: its name, address, city and coordinates.
 */
public class GoogleAddressBean {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
