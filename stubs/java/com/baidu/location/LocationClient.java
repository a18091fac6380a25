// Stand-in for the Baidu location SDK (com.baidu.location): the location client. Each start() takes
// one fix from the device: Android's LocationManager gives the last known position (GPS, else
// network) and Android's Geocoder gives its address. As on a device, the fix comes a first-fix delay
// (FIRST_FIX_DELAY_MS) after start(); the result goes to the registered listeners on the main
// looper; without a position or an address it is a BDLocation of TypeServerError.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    static final long FIRST_FIX_DELAY_MS = 1500;

    private final Context context;
    private final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean pending;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            pending = false;
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.geocoder = new Geocoder(this.context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        if (!pending) {
            pending = true;
            handler.postDelayed(locateTask, FIRST_FIX_DELAY_MS);
        }
    }

    public void stop() {
        started = false;
        pending = false;
        handler.removeCallbacks(locateTask);
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        int type = BDLocation.TypeGpsLocation;
        if (manager != null) {
            location = lastKnown(manager, LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
        }
        if (location == null) {
            result.setLocType(BDLocation.TypeServerError);
            return result;
        }
        result.setLatitude(location.getLatitude());
        result.setLongitude(location.getLongitude());
        Address address = null;
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (Exception e) {
            address = null;
        }
        if (address == null || address.getLocality() == null) {
            // The address is looked up on the server side in the real SDK; no address is its server error.
            result.setLocType(BDLocation.TypeServerError);
            return result;
        }
        result.setAddress(address.getCountryName(), address.getAdminArea(), address.getLocality(),
                address.getSubLocality(), address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
        result.setLocType(type);
        return result;
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
