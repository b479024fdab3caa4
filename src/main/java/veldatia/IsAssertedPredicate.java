/*
 * Tests a usage's asserted flag; hasUsages applies it while holding the usages lock.
 */
package veldatia;

import java.util.function.Predicate;

public final class IsAssertedPredicate implements Predicate<Veldatia.VeldatiaBase.SpinUsage>
{
    @Override
    public boolean test(Veldatia.VeldatiaBase.SpinUsage usage)
    {
        return usage.asserted;
    }
}
