// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the
// type of a pull-to-refresh header. The stand-in layout draws its own material spinner, so a
// header carries no members here.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
