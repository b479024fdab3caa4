/*
 * Thin static wrappers over the JCA: one AES-GCM encrypt or decrypt call, and one digest over
 * several byte arrays fed in order.
 */
package primitives;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM and message digests for the crypto bridge module.
 */
public final class CryptoOps
{
    public static final CryptoOps INSTANCE = new CryptoOps();

    /**
     * mode 1 encrypts, 2 decrypts (Cipher.ENCRYPT_MODE / DECRYPT_MODE); tagLength is in bytes.
     */
    public static byte[] aesGcm(int mode, byte[] key, byte[] iv, byte[] aad, int tagLength, byte[] data) throws GeneralSecurityException
    {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // GCMParameterSpec takes the tag length in bits, so a tagLength of 16 bytes becomes 128.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(tagLength * 8, iv));
        if (aad != null && aad.length > 0) cipher.updateAAD(aad);
        // Encrypting returns the ciphertext with the tag appended; decrypting checks the tag and
        // throws AEADBadTagException on a mismatch.
        return cipher.doFinal(data);
    }

    public static byte[] digest(String algorithm, byte[][] parts) throws GeneralSecurityException
    {
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        // Feeding the parts one after another hashes their concatenation, so {a, b} and {ab} give
        // the same digest.
        for (byte[] part : parts) digest.update(part);
        return digest.digest();
    }
}
