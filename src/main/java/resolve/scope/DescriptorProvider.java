/*
 * Declares lookup of a contributed classifier by name and of contributed declarations through a
 * kind filter and a name filter. The nested static helper passes ALL as the kind filter when bit 0
 * of its mask is set and always passes the all-names filter.
 */
package resolve.scope;

import functions.KeyedFactory;

import lookup.LookupSite;

import model.Classifier;
import model.Declaration;

import naming.SymbolName;

import java.util.Collection;

public interface DescriptorProvider {
    Classifier getContributedClassifier(SymbolName name, LookupSite location);

    Collection<Declaration> getContributedDescriptors(DescriptorKindFilter kindFilter, KeyedFactory<? super SymbolName, Boolean> nameFilter);

    public final class DoesNotExist {
        public static Collection getContributedDescriptors(DescriptorProvider descriptorProvider, DescriptorKindFilter kindFilter, int i) {
            // bit 0 of the mask selects the default kind filter
            if ((i & 1) != 0) {
                kindFilter = DescriptorKindFilter.ALL;
            }
            // The getClass call only dereferences the companion instance; nothing is read from it.
            MemberScope.instance.getClass();
            // With bit 0 clear the caller's kind filter passes through unchanged, e.g. a mask of 2
            // keeps it.
            return descriptorProvider.getContributedDescriptors(kindFilter, AllNamesFilter.INSTANCE);
        }
    }
}
