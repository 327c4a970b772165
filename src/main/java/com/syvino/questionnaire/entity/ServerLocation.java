/*
 * Plain holder of an address text and its latitude and longitude as doubles; unset coordinates
 * stay 0.0, which cannot be told apart from a real zero.
 */
package com.syvino.questionnaire.entity;

/**
 * A place: its address text and coordinates.
 */
public class ServerLocation {
    private String location;
    private double latitude;
    private double longitude;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
