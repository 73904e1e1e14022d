/*
 * Turns a raw response string into an UpdateDataInfo object.
 */
package update.callback;

import com.cysarex.update.data.UpdateDataInfo;

public interface JsonParser {
    UpdateDataInfo parse(String data);
}
