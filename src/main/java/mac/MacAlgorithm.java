package mac;

/**
 * A MAC algorithm by its JCA name, e.g. HmacSHA256.
 */
public final class MacAlgorithm
{
    public final String algorithm;

    public MacAlgorithm(String algorithm)
    {
        // Any string is kept as given; nothing is checked here.
        this.algorithm = algorithm;
    }
}
