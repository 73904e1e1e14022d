// Stand-in for the JD Kepler SDK (com.kepler.jd), a vendor SDK no registry serves: the SDK's
// message texts, looked up by resource name (e.g. "kepler_check_net") among the app's string
// resources, where the SDK's own strings would be merged; a name with no such resource is
// returned as it is. The app calls this helper through an obfuscated name; its real name is not
// known, this one is made up.
package com.kepler.jd.sdk.util;

import android.content.Context;

public class KeplerStrings {

    private static final KeplerStrings INSTANCE = new KeplerStrings();
    private volatile Context context;

    private KeplerStrings() {
    }

    public static KeplerStrings getInstance() {
        return INSTANCE;
    }

    /** Remembers the application context of the last SDK call, to read resources from. */
    public void attach(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public String getString(String name) {
        Context c = context;
        if (c != null) {
            int id = c.getResources().getIdentifier(name, "string", c.getPackageName());
            if (id != 0) {
                return c.getString(id);
            }
        }
        return name;
    }
}
