/*
 * Maps layout ids, view tags and ids to data bindings and names, backed by three static lookup
 * tables. Both binding methods translate the requested id through layoutIds, require a tagged view
 * for a registered id, and otherwise return null. The tag and name lookups return 0 or null when a
 * key is absent, and a() supplies further mappers as a fresh one-element list on each call.
 */
package app.dorvotro;

import a.m.j_2;
import a.m.l_2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DorvotroDataBinderMapper extends j_2 {

    /**
     * Static holders are initialised by the JVM only on first use, so each table is built when it
     * is first read.
     */
    private static class LayoutNameLookup {
        public static final SparseArray<String> layoutNames = new SparseArray<>(2);

        public LayoutNameLookup() {
        }

        static {
            // Key 0 maps to "_all", so a(0) returns that name while any other unregistered id
            // returns null.
            layoutNames.put(0, "_all");
        }
    }

    private static class ViewIdLookup {
        public static final HashMap<String, Integer> idMap = new HashMap<>(0);

        public ViewIdLookup() {
        }
    }

    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding a(l_2 component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for a missing key, so an unregistered layout id skips
        // straight to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                switch (localizedLayoutId) {
                    default:
                        return null;
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding a(l_2 component, View[] views, int layoutId) {
        // A null or empty array, or an id without a positive entry, returns null before views[0]
        // is read, so a zero-length array cannot throw here.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag != null) {
            switch (layoutId) {
                default:
                    return null;
            }
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int a(String tag) {
        Integer id;
        // A null tag or one absent from idMap maps to 0, not to null.
        if (tag == null || (id = ViewIdLookup.idMap.get(tag)) == null) {
            return 0;
        }
        return id.intValue();
    }

    @Override
    public String a(int id) {
        return LayoutNameLookup.layoutNames.get(id);
    }

    @Override
    public List<j_2> a() {
        ArrayList<j_2> mappers = new ArrayList<>(1);
        mappers.add(new a.m.b.a.c_2());
        return mappers;
    }
}
