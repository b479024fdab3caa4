/*
 * Extends descriptor lookup with lookups of functions and variables by name and with the sets of
 * classifier, function and variable names a scope holds. EmptyMemberScope is a shared singleton
 * whose three name sets are all the same empty set, and the interface field instance exposes the
 * companion singleton.
 */
package resolve.scope;

import lookup.LookupContext;
import lookup.LookupSite;

import model.BlogFailureHandler;

import naming.SymbolName;

import util.EmptyCollections;

import java.util.Collection;
import java.util.Set;

public interface MemberScope extends DescriptorProvider {
    MemberScopeCompanion instance = MemberScopeCompanion.instance;

    Collection getContributedFunctions(SymbolName name, LookupContext location);

    Collection<? extends BlogFailureHandler> getContributedVariables(SymbolName name, LookupSite location);

    /**
     * ScopeUtils.collectClassifierNames treats a null result here as the names being unknown and
     * then returns null itself.
     */
    Set<SymbolName> getClassifierNames();

    Set<SymbolName> getFunctionNames();

    Set<SymbolName> getVariableNames();

    /**
     * Only the three name sets are overridden here; each returns EmptyCollections.EMPTY_SET rather
     * than a new set.
     */
    public static final class EmptyMemberScope extends MemberScopeBase {
        public static final EmptyMemberScope instance = new EmptyMemberScope();

        @Override
        public final Set<SymbolName> getClassifierNames() {
            return EmptyCollections.EMPTY_SET;
        }

        @Override
        public final Set<SymbolName> getFunctionNames() {
            return EmptyCollections.EMPTY_SET;
        }

        @Override
        public final Set<SymbolName> getVariableNames() {
            return EmptyCollections.EMPTY_SET;
        }
    }

    public static final class MemberScopeCompanion {
        public static final MemberScopeCompanion instance = new MemberScopeCompanion();
    }
}
