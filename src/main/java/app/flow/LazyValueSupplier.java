/*
 * Picks its result by index on each call: 0 passes owner.items.current() to B_2.R0 as an Iterable;
 * any other index passes owner's first() and second() to O_2.S.
 */
package app.flow;

import D8.B_2;
import D8.O_2;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0<Object> {
    public final int index;
    public final PhoneCallConfirmListener owner;

    public LazyValueSupplier(PhoneCallConfirmListener owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return B_2.R0((Iterable) this.owner.items.current());
            default:
                ValuePairSource owner = this.owner;
                return O_2.S(owner.first(), owner.second());
        }
    }
}
