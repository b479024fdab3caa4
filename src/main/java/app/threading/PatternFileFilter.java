/*
 * Accepts only files whose whole name matches the given regular expression, for use with
 * File.listFiles.
 */
package app.threading;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {

    public final Pattern pattern;

    public PatternFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(File file) {
        // matches() tests the entire name, not a substring, and ignores the parent path.
        return this.pattern.matcher(file.getName()).matches();
    }
}
