/*
 * Orders Files by their name strings, case-sensitively; non-File arguments throw
 * ClassCastException.
 */
package app.storage;

import java.io.File;
import java.util.Comparator;


public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((File) first).getName().compareTo(((File) second).getName());
    }
}
