package app.http.callback;

import com.cysarex.lib_http.data.StatusError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * Parses the JSON body into clazz with Gson and reports to the optional ResponseCallback.
 *
 * The server wraps every reply in {"status": .., "message": ..}; a reply whose numeric status is
 * not STATUS_OK becomes an error whose text is the message, so onSuccess only sees successful
 * replies. For String.class the body is handed over as text, unchecked.
 *
 * A cached body (CacheMode.FIRST_CACHE_THEN_REQUEST) goes to changeIp, which does nothing here;
 * subclasses override it to use cached data.
 */
public class JsonCallback<T> extends AbsCallback<T> {

    /** Status value of a successful reply. */
    private static final int STATUS_OK = 1;

    /**
     * Gson is thread-safe, so one instance serves every callback.
     */
    private static final Gson GSON = new Gson();

    protected final Class<T> clazz;
    protected final ResponseCallback<T> callback;

    public JsonCallback(Class<T> clazz) {
        this(clazz, null);
    }

    public JsonCallback(Class<T> clazz, ResponseCallback<T> callback) {
        this.clazz = clazz;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("empty response body");
        }
        // string() reads the whole body and closes it; the body cannot be read a second time.
        String text = body.string();
        // Identity check: a String result skips the status check, so error replies reach onSuccess
        // as text.
        if (clazz == String.class) {
            return (T) text;
        }
        // Malformed JSON throws here, and the request ends in onError.
        JsonElement root = JsonParser.parseString(text);
        if (root.isJsonObject()) {
            JsonObject object = root.getAsJsonObject();
            JsonElement status = object.get("status");
            // Only a numeric status is checked; a missing or string status, or a non-object reply,
            // goes straight to Gson. {"status":0,"message":"x"} fails with "x".
            if (status != null && status.isJsonPrimitive() && status.getAsJsonPrimitive().isNumber()
                    && status.getAsInt() != STATUS_OK) {
                JsonElement message = object.get("message");
                // JSON null is not a primitive, so a null message falls back to "status 0".
                throw new IllegalStateException(message != null && message.isJsonPrimitive()
                        ? message.getAsString() : "status " + status.getAsInt());
            }
        }
        // fromJson returns null for a JSON null body, which is refused below.
        T data = GSON.fromJson(root, clazz);
        if (data == null) {
            throw new IllegalStateException("empty JSON body");
        }
        return data;
    }

    @Override
    public void onSuccess(Response<T> response) {
        if (callback != null) {
            callback.onSuccess(response == null ? null : response.body());
        }
    }

    @Override
    public void onError(Response<T> response) {
        if (callback != null) {
            // StatusError wraps the request's exception, which may be null.
            callback.onError(new StatusError(response == null ? null : response.getException()));
        }
    }

    @Override
    public void onCacheSuccess(Response<T> response) {
        // Cached bodies never reach onSuccess; they go only to changeIp.
        changeIp(response);
    }

    /** Receives the cached body; subclasses decide whether to pass it on. */
    public void changeIp(Response<T> response) {
    }

    /**
     * Adds "timestamp" (seconds) and "sign" to the request's text params. sign is the MD5 (lower
     * hex) of the params sorted by name and joined as name=value&name=value, timestamp included.
     * Call it after every other param has been added.
     */
    public static void signRequest(Request<?, ?> request) {
        // Whole seconds: 12345678 ms becomes "12345".
        request.params("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        HttpParams params = request.getParams();
        StringBuilder plain = new StringBuilder();
        // Only text params are signed. TreeMap sorts names by String.compareTo, so "Z" comes
        // before "a".
        for (Map.Entry<String, List<String>> entry : new TreeMap<>(params.urlParamsMap).entrySet()) {
            // A repeated name adds one name=value pair per value, in the order they were added.
            for (String value : entry.getValue()) {
                // e.g. b=2, a=1 and timestamp=5 give "a=1&b=2&timestamp=5".
                if (plain.length() > 0) plain.append('&');
                plain.append(entry.getKey()).append('=').append(value);
            }
        }
        request.params("sign", md5(plain.toString()));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes; %032x pads back to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
