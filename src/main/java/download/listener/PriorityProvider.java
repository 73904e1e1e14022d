/*
 * Supplies an integer priority through getPriority.
 */
package download.listener;

public interface PriorityProvider {
    int getPriority();
}
