/*
 * Gives each flag set a fixed int mask and prints it as its simple class name. NonEmptyFlags
 * computes its mask once at class load from three DescriptorKindFilter masks, and EmptyFlags
 * always reports 0.
 */
package resolve.scope;

public abstract class ModifierFlags {
    public abstract int getFlags();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    public static final class NonEmptyFlags extends ModifierFlags {
        public static final int flags;
        public static final NonEmptyFlags instance = new NonEmptyFlags();

        static {
            DescriptorKindFilter.Companion.getClass();
            // If, say, ALL_KINDS_MASK were 0b111, NON_SINGLETON_MASK 0b010 and SINGLETON_MASK
            // 0b001, flags would be ~0b011 & 0b111 = 0b100.
            int i = DescriptorKindFilter.ALL_KINDS_MASK;
            DescriptorKindFilter.Companion.getClass();
            int i2 = DescriptorKindFilter.NON_SINGLETON_MASK;
            DescriptorKindFilter.Companion.getClass();
            // all kinds except the singleton and non-singleton ones
            flags = (~(i2 | DescriptorKindFilter.SINGLETON_MASK)) & i;
        }

        @Override
        public final int getFlags() {
            return flags;
        }
    }

    public static final class EmptyFlags extends ModifierFlags {
        public static final EmptyFlags instance = new EmptyFlags();

        @Override
        public final int getFlags() {
            return 0;
        }
    }
}
