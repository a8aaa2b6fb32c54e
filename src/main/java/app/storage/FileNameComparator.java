package app.storage;

import java.io.File;
import java.util.Comparator;

import text.StringComparators;

/**
 * Compares names only, not paths; non-File arguments throw ClassCastException.
 */
public final class FileNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return StringComparators.compare(((File) first).getName(), ((File) second).getName());
    }
}
