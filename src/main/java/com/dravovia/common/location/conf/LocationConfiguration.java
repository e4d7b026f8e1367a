package com.dravovia.common.location.conf;

/**
 * How location is asked for: the text shown when asking for the permission and the text shown
 * when asking to turn GPS on.
 */
public class LocationConfiguration {
    private final String rationaleMessage;
    private final String gpsMessage;

    LocationConfiguration(String rationaleMessage, String gpsMessage) {
        this.rationaleMessage = rationaleMessage;
        this.gpsMessage = gpsMessage;
    }
}
