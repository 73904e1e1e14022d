// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: one location
// result. The stand-in only makes failed results (LocationClient), so the address fields stay null.
// The app called the getters through obfuscated names; the readable names used instead are:
//   A() = getLocType, B() = getLocTypeDescription, G() = getCountry, R() = getAddrStr,
//   i() = getCityCode, Q() = getProvince, g() = getCity, p() = getDistrict.
package com.baidu.location;

public class BDLocation {

    /** Result code of a failed fix: no usable location source (no GPS, cell or Wi-Fi data). */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final String locTypeDescription;
    private String country;
    private String addrStr;
    private String cityCode;
    private String province;
    private String city;
    private String district;

    BDLocation(int locType, String locTypeDescription) {
        this.locType = locType;
        this.locTypeDescription = locTypeDescription;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public String getCountry() {
        return country;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
