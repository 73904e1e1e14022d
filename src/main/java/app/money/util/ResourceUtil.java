/*
 * Looks up Android resource ids by name in this app's package. The Resources and package name come
 * from the first Context passed and are cached in static fields for every later call.
 */
package app.money.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtil {
    public static String packageName;
    public static Resources resources;


    public static int getId(Context context, String id) {
        return getIdentifier(context, id, "id");
    }

    /**
     * Any later Context is used only until the cache is filled. Resources.getIdentifier returns 0
     * when no resource has that name and type.
     */
    public static int getIdentifier(Context context, String name, String type){
        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(name, type, getPackageName(context));
    }


    public static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
