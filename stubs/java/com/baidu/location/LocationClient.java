/** Stand-in for the unserved Baidu location SDK: fixes from Android's LocationManager. */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Uses GPS_PROVIDER: start() requests updates on the main looper and also posts the last known
 * fix; every fix goes to all registered listeners on the main thread, with the address from
 * Geocoder or else "lat,lng". Without location permission nothing is delivered.
 */
public class LocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, Looper.getMainLooper());
            started = true;
            final Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                // Posted, so a caller that registers, starts and then shows a wait dialog gets the
                // fix after that.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(last);
                    }
                });
            }
        } catch (SecurityException e) {
            // No location permission: no fixes.
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        locationManager.removeUpdates(gpsListener);
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        bdLocation.setAddrStr(address(location.getLatitude(), location.getLongitude()));
        // A copy, since listeners unregister themselves while being called.
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }

    private String address(double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
                    return address.getAddressLine(0);
                }
                StringBuilder text = new StringBuilder();
                for (String part : new String[]{address.getAdminArea(), address.getLocality(),
                        address.getSubLocality(), address.getThoroughfare(), address.getFeatureName()}) {
                    if (part != null) {
                        text.append(part);
                    }
                }
                if (text.length() > 0) {
                    return text.toString();
                }
            }
        } catch (IOException e) {
            // No geocoder answer: fall back to the coordinates.
        }
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }
}
