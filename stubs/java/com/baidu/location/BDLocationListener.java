// Stand-in for the Baidu location SDK (com.baidu.location): the listener that receives location results.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String s, int i);
}
