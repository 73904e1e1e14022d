package com.cysarex.lib_config;

/**
 * 登入状态控制
 */
public class LoginStateManage {
}
