/*
 * Stand-in for the support library's Fragment (com.android.support:support-fragment), named by ARouter
 * 1.5.2: its route processor looks the class up, and its runtime tests fragments against it with
 * instanceof. The app's own fragments are AndroidX ones; the support library's lifecycle dependencies
 * (android.arch.lifecycle 1.1.1) are not served, so this empty class takes its place.
 */
package android.support.v4.app;

public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
