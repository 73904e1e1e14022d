/*
 * Accepts only file names that begin with temp_dec_, case-sensitively, ignoring the directory.
 */
package sdk.decrypt;

import java.io.File;
import java.io.FilenameFilter;

public final class TempDecFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("temp_dec_");
    }
}
