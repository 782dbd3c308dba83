// Stand-in for Baidu's LocationClient (a location device, not rebuilt): on start() it reports the
// location that the JVM settings baidu.location.city (and .addr, .lat, .lng) give, on the main
// thread, and again every scan span (1000 ms or more, as the option sets it) until stop(); with
// no city set there is no fix and nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private int scanSpan;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        scanSpan = option.scanSpan;
    }

    public void start() {
        final String city = System.getProperty("baidu.location.city");
        // Without a city nothing reaches the listeners, whereas Baidu's client still calls them
        // with a location whose type marks the failure.
        if (city == null) return;
        final BDLocation location = new BDLocation(city, System.getProperty("baidu.location.addr", city),
                Double.parseDouble(System.getProperty("baidu.location.lat", "0")),
                Double.parseDouble(System.getProperty("baidu.location.lng", "0")));
        started = true;
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                for (BDLocationListener listener : listeners) listener.onReceiveLocation(location);
                if (started && scanSpan >= 1000) handler.postDelayed(this, scanSpan);
            }
        });
    }

    public void stop() {
        started = false;
    }
}
