package app.common;

/**
 * The list adapters' row kinds are numbered 1 to n: values(n) lists them, ordinal(kind) is the
 * kind's place counted from 0, and hash(kind) is the RecyclerView view type of a kind.
 */
public final class HashMath {
    private HashMath() {
    }

    /**
     * The view type is the kind itself.
     */
    public static int hash(int kind) {
        return kind;
    }

    public static int[] values(int count) {
        int[] kinds = new int[count];
        for (int i = 0; i < count; i++) {
            // Kinds count from 1: values(3) gives {1, 2, 3}, and ordinal(3) is 2.
            kinds[i] = i + 1;
        }
        return kinds;
    }

    public static int ordinal(int kind) {
        return kind - 1;
    }
}
