/*
 * Paired callbacks that are handed a task when it is added or removed.
 */
package download.listener;

import a.b.H;

public interface ItemListener {

    void onAdded(@H e.v.a.a.a.d.e_2 task);

    void onRemoved(@H e.v.a.a.a.d.e_2 task);
}
