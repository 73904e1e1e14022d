// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves: what
// with(...) gives; runtime() leads to the runtime-permission requests.
package com.yanzhenjie.permission.option;

import android.content.Context;

public class Option {

    private final Context context;

    public Option(Context context) {
        this.context = context;
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(context);
    }
}
