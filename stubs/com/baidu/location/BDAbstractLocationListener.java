// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: receives the
// location results of a LocationClient (see LocationClient for what the stand-in answers).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
