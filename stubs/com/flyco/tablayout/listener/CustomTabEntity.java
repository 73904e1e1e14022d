// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: one tab of a
// CommonTabLayout. Only the title is used (the library's tab icons are not drawn by this stand-in).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
