package encoding;

import java.security.SecureRandom;

/**
 * The process's source of secure random numbers.
 */
public final class RandomSourceHolder
{
    public final SecureRandom source = new SecureRandom();

    public static final class Holder
    {
        /**
         * Made when Holder is first used. Class initialization makes this thread-safe.
         */
        public static final RandomSourceHolder randomSource = new RandomSourceHolder();
    }
}
