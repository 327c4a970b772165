/** Stand-in for the unserved Baidu location SDK: receives fixes from a LocationClient. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
