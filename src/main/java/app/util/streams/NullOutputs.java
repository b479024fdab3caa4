/*
 * Holds one int constant set to zero; a static block also runs once when the class initializes.
 */
package app.util.streams;

import java.io.OutputStream;

import app.util.check.CheckUtil;

public final class NullOutputs {
    public static final int HIGH_DIGIT_FORMAT = 0;

    static {
        // Builds a discarding output stream; the instance is not kept.
        new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void write(byte[] b) {
                // getClass() throws NullPointerException on a null array, so null fails although
                // nothing is written.
                b.getClass();
            }

            @Override
            public void write(byte[] b, int off, int len) {
                b.getClass();
                // Passes start off, end off + len and the array length to the range check.
                CheckUtil.checkPositionIndexes(off, len + off, b.length);
            }

            @Override
            public String toString() {
                return "ByteStreams.nullOutputStream()";
            }
        };
    }
}
