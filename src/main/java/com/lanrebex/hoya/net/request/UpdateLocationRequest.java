/*
 * Request body that sets the country, coordinates, city and device time zone in a single
 * constructor call; it has no getters.
 */
package com.lanrebex.hoya.net.request;

/**
 * The device position and its city.
 */
public class UpdateLocationRequest {
    private String country;
    private double lat;
    private double lon;
    private String city;
    private String timezone;

    public UpdateLocationRequest(String country, double lat, double lon, String city, String timezone) {
        this.country = country;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
        this.timezone = timezone;
    }
}
