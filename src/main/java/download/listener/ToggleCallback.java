/*
 * Receives the proposed next boolean state and returns a boolean answer.
 */
package download.listener;

public interface ToggleCallback {

    boolean onToggle(boolean next);
}
