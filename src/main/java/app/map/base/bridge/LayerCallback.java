/*
 * Callback that claims ids and renders a bundle for them.
 */
package app.map.base.bridge;

import android.os.Bundle;

public interface LayerCallback {

    boolean accepts(long id);

    int render(Bundle bundle, long id, int value);
}
