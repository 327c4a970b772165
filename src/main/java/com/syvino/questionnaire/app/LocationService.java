/*
 * Shares one location client across the app through a lazily built singleton that holds only the
 * application context, so no activity is kept alive. Callers register their listeners and then
 * call start. start and stop check isStarted under one lock, so a repeated call does nothing
 * extra. inCircle is a static distance test that needs no client.
 */
package com.syvino.questionnaire.app;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;

/**
 * One location client for the whole app. Listeners registered here get every fix until they are
 * unregistered.
 */
public class LocationService {
    /**
     * volatile so the unlocked first check in getInstance never sees a half-built instance.
     */
    private static volatile LocationService INSTANCE;
    private static final double EARTH_RADIUS = 6371000;//米
    private final LocationClient client;
    /**
     * Guards the isStarted check and the start or stop call as one step; registering and
     * unregistering listeners don't take it.
     */
    private final Object objLock = new Object();

    public static LocationService getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (LocationService.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocationService(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    private LocationService(Context context) {
        client = new LocationClient(context);
    }

    /**
     * Returns false only for a null listener.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void start() {
        synchronized (objLock) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }

    /**
     * Whether the target point lies within radius metres of the point (lng, lat), by great-circle
     * (haversine) distance. Coordinates are in degrees.
     */
    public static boolean inCircle(double lng, double lat, double radius, double targetLng, double targetLat) {
        double radLat1 = Math.toRadians(lat);
        double radLat2 = Math.toRadians(targetLat);
        double dLat = radLat2 - radLat1;
        double dLng = Math.toRadians(targetLng - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Example: points 0.001 degrees of latitude apart give sqrt(h) of about 8.73e-6 and a
        // distance of about 111 m. min(1, ...) keeps rounding from pushing asin's argument past 1.
        double distance = 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
        return distance <= radius;
    }
}
