// Stand-in for Matisse (com.zhihu.matisse, the app's customised fork, which no registry serves):
// only what the app's com/zhihu/matisse/control calls. A filter of the pickable files.
package com.zhihu.matisse.filter;

public abstract class Filter {
}
