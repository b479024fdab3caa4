/*
 * Lists two hash algorithms by name: SHA_256 and SHA_512.
 */
package primitives;

public enum HashAlgorithm
{
    SHA_256,
    SHA_512
}
