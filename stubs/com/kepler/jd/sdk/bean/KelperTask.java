// Stand-in for the JD Kepler SDK (com.kepler.jd), a vendor SDK no registry serves: a running open
// call; once cancelled its status is no longer reported.
package com.kepler.jd.sdk.bean;

public class KelperTask {

    private volatile boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }

    public boolean isCancel() {
        return cancel;
    }
}
