/*
 * Pairs a hash algorithm with its MAC algorithm and a version number; sha256 and sha512 are
 * static, settable fields for shared specs.
 */
package kdf;

import mac.MacAlgorithm;
import primitives.HashAlgorithm;

/**
 * The HMAC that an HKDF is built on.
 */
public final class HmacSpec
{
    public static HmacSpec sha256;
    public static HmacSpec sha512;

    public final HashAlgorithm hash;
    public final MacAlgorithm mac;
    public final int version;

    public HmacSpec(HashAlgorithm hash, MacAlgorithm mac, int version)
    {
        this.hash = hash;
        this.mac = mac;
        this.version = version;
    }
}
