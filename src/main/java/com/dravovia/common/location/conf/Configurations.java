/*
 * Builds a LocationConfiguration from the permission rationale text and the GPS prompt text.
 */
package com.dravovia.common.location.conf;

public final class Configurations {

    private Configurations() {
    }

    public static LocationConfiguration defaultConfiguration(String rationaleMessage, String gpsMessage) {
        return new LocationConfiguration(rationaleMessage, gpsMessage);
    }
}
