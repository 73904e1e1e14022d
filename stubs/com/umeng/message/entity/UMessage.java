// Stand-in for Umeng Push (com.umeng.message), which no registry serves: a pushed message (title,
// text and the app's custom payload).
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    public String custom;
}
