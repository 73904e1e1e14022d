// Stand-in for Matisse (com.zhihu.matisse, the app's customised fork, which no registry serves):
// only what the app's com/zhihu/matisse/control calls.
package com.zhihu.matisse.filter;

public class MatissePhotoFilter extends Filter {
}
