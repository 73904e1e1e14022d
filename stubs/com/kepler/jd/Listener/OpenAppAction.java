// Stand-in for the JD Kepler SDK (com.kepler.jd), a vendor SDK no registry serves: status of
// opening a JD page (the app calls it through an obfuscated name; this readable name is a guess).
// Status 3 means the JD app is not there; the app then opens the URL in its own web page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
