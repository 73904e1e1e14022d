/*
 * Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written from the app's
 * callers only; requests run for real on OkHttp 3.12.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Request parameters. A text value replaces an earlier one with the same key and a null value is
 * skipped; files accumulate, so several files can go under one key.
 */
public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
    }

    public void put(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : urlParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : fileParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }
}
