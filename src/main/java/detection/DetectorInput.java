package detection;

/**
 * What a detector is given to look at.
 */
public interface DetectorInput
{
}
