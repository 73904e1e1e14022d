// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: the settings a
// LocationClient is started with. The stand-in has no location engine, so it only keeps them.
// The app called the setters through obfuscated names; the readable names used instead are:
//   a(LocationMode) = setLocationMode, e(boolean) = setIsNeedAddress, b(String) = setCoorType,
//   b(int) = setScanSpan, m(boolean) = setOpenGps, i(boolean) = setLocationNotify,
//   d(boolean) = setIgnoreKillProcess, l(boolean) = setIsNeedLocationDescribe,
//   a(boolean) = SetIgnoreCacheException, d(int) = setWifiCacheTimeOut,
//   c(boolean) = setEnableSimulateGps, k(boolean) = setNeedNewVersionRgc.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    private LocationMode locationMode;
    private boolean needAddress;
    private String coorType;
    private int scanSpan;
    private boolean openGps;
    private boolean locationNotify;
    private boolean ignoreKillProcess;
    private boolean needLocationDescribe;
    private boolean ignoreCacheException;
    private int wifiCacheTimeOut;
    private boolean enableSimulateGps;
    private boolean needNewVersionRgc;

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Milliseconds between fixes; 0 means one fix per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    /** Milliseconds a Wi-Fi scan result may be reused. */
    public void setWifiCacheTimeOut(int wifiCacheTimeOut) {
        this.wifiCacheTimeOut = wifiCacheTimeOut;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }

    public void setNeedNewVersionRgc(boolean needNewVersionRgc) {
        this.needNewVersionRgc = needNewVersionRgc;
    }
}
