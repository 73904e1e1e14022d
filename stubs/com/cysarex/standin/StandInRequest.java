/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: one request as the stand-in server received it.
 */
package com.cysarex.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * A request: its route ("host/path"), method, headers and the parameters of its query and body
 * together. A form body (application/x-www-form-urlencoded) and a multipart body are both read;
 * multipart text parts become parameters, file parts become files. A name given twice keeps its
 * last value, body over query.
 */
public final class StandInRequest {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String route;
    public final Map<String, String> params;
    public final Map<String, Upload> files;
    /** Header names in lower case, first value of each. */
    public final Map<String, String> headers;

    StandInRequest(String method, String route, Map<String, String> params, Map<String, Upload> files,
                   Map<String, String> headers) {
        this.method = method;
        this.route = route;
        this.params = Collections.unmodifiableMap(params);
        this.files = Collections.unmodifiableMap(files);
        this.headers = Collections.unmodifiableMap(headers);
    }

    /** The parameter, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter as a number; fallback when it is missing, empty or not a number. */
    public int intParam(String name, int fallback) {
        String value = params.get(name);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The login token: the "token" header, else the "token" parameter; null when neither is set. */
    public String token() {
        String token = headers.get("token");
        if (token == null || token.isEmpty()) {
            token = params.get("token");
        }
        return token == null || token.isEmpty() ? null : token;
    }

    @Override
    public String toString() {
        return method + " " + route + " " + params + (files.isEmpty() ? "" : " files=" + files.keySet());
    }

    /** Reads the exchange; route is the request path without its leading and trailing "/". */
    static StandInRequest read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String route = trimSlashes(path);

        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
            if (!entry.getValue().isEmpty()) {
                headers.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue().get(0));
            }
        }

        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);

        byte[] body = readAll(exchange.getRequestBody());
        String contentType = headers.get("content-type");
        if (body.length > 0 && contentType != null) {
            String type = contentType.toLowerCase(Locale.ROOT);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, boundaryOf(contentType), params, files);
            }
        }
        return new StandInRequest(exchange.getRequestMethod(), route, params, files, headers);
    }

    private static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String boundaryOf(String contentType) {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        throw new IllegalArgumentException("multipart body without boundary");
    }

    /**
     * Splits the body at "--boundary" lines. Worked on as ISO-8859-1 text, which maps each byte to
     * one char, so file parts keep their bytes.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params,
                                       Map<String, Upload> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int partStart = pos + delimiter.length();
            if (text.startsWith("--", partStart)) {
                break; // closing delimiter
            }
            partStart = text.indexOf("\r\n", partStart) + 2;
            int next = text.indexOf("\r\n" + delimiter, partStart);
            if (partStart < 2 || next < 0) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", partStart);
            if (headerEnd >= 0 && headerEnd <= next) {
                String partHeaders = text.substring(partStart, headerEnd);
                String content = text.substring(headerEnd + 4, next);
                String name = dispositionValue(partHeaders, "name");
                String fileName = dispositionValue(partHeaders, "filename");
                if (name != null) {
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (fileName != null) {
                        files.put(name, new Upload(fileName, bytes));
                    } else {
                        params.put(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String dispositionValue(String partHeaders, String key) {
        for (String line : partHeaders.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
            for (String item : line.substring(line.indexOf(':') + 1).split(";")) {
                String p = item.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    // Header text is UTF-8 on the wire; it was read byte for byte.
                    return new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
