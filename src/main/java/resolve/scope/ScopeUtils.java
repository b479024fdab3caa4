/*
 * Merges the classifier names of several member scopes into one HashSet, so a name found in more
 * than one scope appears once.
 */
package resolve.scope;

import naming.SymbolName;

import util.CollectionUtils;

import java.util.HashSet;
import java.util.Set;

public final class ScopeUtils {

    // null as soon as one scope does not know its classifier names
    public static final HashSet collectClassifierNames(Iterable scopes) {
        // An empty iterable yields this empty set, not null.
        HashSet names = new HashSet();
        // The unchecked cast makes an element that is not a MemberScope fail here with
        // ClassCastException.
        for (MemberScope scope : (Iterable<MemberScope>) scopes) {
            Set<SymbolName> classifierNames = scope.getClassifierNames();
            if (classifierNames != null) {
                CollectionUtils.addAll(names, classifierNames);
            } else {
                return null;
            }
        }
        return names;
    }
}
