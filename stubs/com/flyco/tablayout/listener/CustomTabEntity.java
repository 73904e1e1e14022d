// Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: one tab of a
// CommonTabLayout. Only the title is used; the icons are declared as the library's tab has them,
// but this stand-in draws none.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
