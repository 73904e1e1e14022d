// Stand-in for Matisse (com.zhihu.matisse, the app's customised fork, which no registry serves):
// only what the app's com/zhihu/matisse/control calls. There is no picker here: a pick answers as
// cancelled (no photo), see SelectionCreator.forResult.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The extras a picker's answer carries: the picked Uris and their file paths. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /**
     * The MIME types are ignored here; Matisse keeps them to filter the picker's files.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    /** The picked Uris of an answer, empty when it has none. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data == null ? null : data.<Uri>getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return uris == null ? new ArrayList<Uri>() : uris;
    }

    /** The picked file paths of an answer, empty when it has none. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
