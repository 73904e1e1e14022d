/*
 * Supplies data as a JSONObject through its single toJson method.
 */
package download.listener;

import org.json.JSONObject;

public interface HeaderProvider {
    JSONObject toJson();
}
