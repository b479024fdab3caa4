/*
 * Allocates a String array of the requested length, for use as an array generator.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.uicomp;

import java.util.function.IntFunction;

public final class DuplicateStringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
