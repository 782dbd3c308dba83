// Stand-in for Baidu's location SDK (a location device, not rebuilt): receives a fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
