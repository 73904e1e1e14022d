// Stand-in for Matisse (com.zhihu.matisse, the app's customised fork, which no registry serves):
// only what the app's com/zhihu/matisse/control calls. The picker's image loader.
package com.zhihu.matisse.engine.impl;

public class Glide4Engine {
}
