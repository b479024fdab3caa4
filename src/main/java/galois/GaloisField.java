package galois;

import algebra.Polynomial;

/**
 * Galois field modulo 929.
 */
public final class GaloisField {

    /**
     * Shared instance.
     */
    public static final GaloisField instance = new GaloisField();

    /**
     * Powers of 3 modulo 929.
     */
    public final int[] expTable;

    /**
     * Logarithms base 3 modulo 929.
     */
    public final int[] logTable;

    /**
     * zero polynomial.
     */
    public final Polynomial zero;

    /**
     * constant 1.
     */
    public final Polynomial one;

    public GaloisField() {
        // Holds 929 entries so index 928 (equal to 1 again) serves inverse(1), where 928 - log(1)
        // = 928.
        expTable = new int[929];
        logTable = new int[929];

        int elem;
        int i;

        elem = 1;
        for (i = 0; i < 929; i++) {
            expTable[i] = elem;
            // elem stays below 929, so elem * 3 cannot overflow.
            elem = (elem * 3) % 929;
        }
        // Logs cover exponents 0..927. logTable[0] stays unset, and multiply and inverse never
        // read it.
        for (i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new Polynomial(this, new int[]{0});
        one = new Polynomial(this, new int[]{1});
    }

    /**
     * Returns x + y in finite field.
     *
     * @param x coefficient value.
     * @param y coefficient value.
     * @return x + y in finite field.
     */
    public final int add(int x, int y) {
        // Inputs are expected within 0..928, so the sum stays below 1858 before reduction.
        return (x + y) % 929;
    }

    /**
     * Returns a * b in finite field.
     *
     * @param a coefficient value.
     * @param b coefficient value.
     * @return a * b in finite field.
     */
    public final int multiply(int a, int b) {
        if ((a == 0) || (b == 0)) {
            return 0;
        } else {
            // Exponents add modulo the group order 928. For example, 3 * 9 gives log 1 + log 2 =
            // 3, which is 27.
            int e = (logTable[a] + logTable[b]) % 928;
            return expTable[e];
        }
    }

    /**
     * Returns inv(a) in finite field.
     *
     * @param a coefficient value.
     * @return inv(a) in finite field.
     * @throws ArithmeticException if a is zero.
     */
    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        int e = 928 - logTable[a];
        return expTable[e];
    }

}
