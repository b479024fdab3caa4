package app.config;

import java.util.Arrays;
import java.util.List;

/**
 * Prefixes that a scanned or linked code may carry before the page URL it opens; a link starting
 * with one of them opens that URL with the prefix removed.
 */
public final class CodeTable {
    /**
     * Fixed-size list from Arrays.asList: set works, but add and remove throw.
     */
    public static final List<String> prefixes = Arrays.asList("notequalme://open?url=");
}
