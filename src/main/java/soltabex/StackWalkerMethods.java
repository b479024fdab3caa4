/*
 * Holds a shared cache of three reflected Method handles grouped in ReflectedMethods, and offers
 * EMPTY as an instance whose handles are all null.
 */
package soltabex;

import java.lang.reflect.Method;

public final class StackWalkerMethods {
    public static final ReflectedMethods EMPTY = new ReflectedMethods(null, null, null);

    /**
     * Mutable and unsynchronized, this field starts null, unlike the fixed EMPTY instance.
     */
    public static ReflectedMethods cache;

    public static final class ReflectedMethods {
        public final Method callerClassMethod;
        public final Method soltaBexMethod;
        public final Method getCallerMethod;

        public ReflectedMethods(Method callerClassMethod, Method soltaBexMethod, Method getCallerMethod) {
            this.callerClassMethod = callerClassMethod;
            this.soltaBexMethod = soltaBexMethod;
            this.getCallerMethod = getCallerMethod;
        }
    }
}
