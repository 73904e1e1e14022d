// Stand-in for the JD Kepler SDK (com.kepler.jd), a vendor SDK no registry serves: extra
// parameters of an open call; the app sets none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
