/*
 * Accepts a file only when its whole name matches namePattern (matches, not find); null files are
 * rejected. For example, "cpu[0-9]+" accepts "cpu3" but not "cpu3x".
 */
package app.events;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter
{
    public final Pattern namePattern;

    public PatternFileFilter( final Pattern namePattern )
    {
        super();
        this.namePattern = namePattern;
    }

    @Override
    public final boolean accept( final File file )
    {
        if ( file != null )
        {
            return namePattern.matcher( file.getName() ).matches();
        }
        else
        {
            return false;
        }
    }
}
