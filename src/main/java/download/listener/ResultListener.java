/*
 * Callback that receives an integer code, a type, a description and a JSON payload.
 */
package download.listener;

import org.json.JSONObject;

public interface ResultListener {
    void onResult(int info, String type, String desc, JSONObject json);
}
