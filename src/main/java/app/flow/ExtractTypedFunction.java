/*
 * Stateless function: reads flowHost.J0().q() and returns it cast to e_2 when it is one, otherwise
 * null.
 */
package app.flow;

import V9.y_2;
import f9.e_2;
import f9.h_2;
import kotlin.jvm.functions.Function1;

public final class ExtractTypedFunction implements Function1<y_2, e_2> {
    public static final ExtractTypedFunction INSTANCE = new ExtractTypedFunction();

    @Override
    public final e_2 invoke(y_2 flowHost) {
        int state = ClassifierLookup.state;
        h_2 flowState = flowHost.J0().q();
        if (flowState instanceof e_2) {
            return (e_2) flowState;
        }
        return null;
    }
}
