/*
 * A plain holder for a numeric status and a message text.
 */
package com.cysarex.lib_res.data;

public class BaseInfo {

    public int status;
    public String message;
}
