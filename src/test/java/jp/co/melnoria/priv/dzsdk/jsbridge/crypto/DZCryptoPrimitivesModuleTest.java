/*
 * Checks the bridge crypto module by calling its promise-based methods directly with a recording
 * Promise. All byte inputs and outputs are base64 strings, built from hex literals by b64. call
 * turns any rejection into a thrown AssertionError, so a failing primitive fails the test;
 * otherwise it returns the resolved value.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.crypto;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.concurrent.atomic.AtomicReference;

import jp.co.melnoria.dzsdk.common.Codec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JS engine's crypto primitives: bytes cross the bridge as base64. */
@RunWith(RobolectricTestRunner.class)
public class DZCryptoPrimitivesModuleTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh module on a
     * context built over the Robolectric application.
     */
    private final DZCryptoPrimitivesModule module = new DZCryptoPrimitivesModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

    private static String b64(String hex) {
        return Codec.base64.encode(Codec.hex.decode(hex));
    }

    /**
     * The result is read right after accept returns, so call relies on the module settling the
     * promise before it returns; otherwise the result stays null.
     */
    private static Object call(java.util.function.Consumer<Promise> method) {
        AtomicReference<Object> result = new AtomicReference<>();
        method.accept(new Promise() {
            @Override public void resolve(Object value) { result.set(value); }
            @Override public void reject(String code, String message) { result.set(new AssertionError(code + ": " + message)); }
            @Override public void reject(String code, Throwable throwable) { result.set(new AssertionError(code, throwable)); }
            @Override public void reject(String code, String message, Throwable throwable) { result.set(new AssertionError(message, throwable)); }
            @Override public void reject(Throwable throwable) { result.set(new AssertionError(throwable)); }
        });
        // A rejection is stored as an AssertionError and rethrown, so it cannot pass as a resolved
        // value.
        if (result.get() instanceof AssertionError) throw (AssertionError) result.get();
        return result.get();
    }

    @Test
    public void hkdfTakesKeyMaterialThenSalt() {
        // RFC 5869, test case 1
        Object okm = call(p -> module.hkdfSha256(b64("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"),
                b64("000102030405060708090a0b0c"), b64("f0f1f2f3f4f5f6f7f8f9"), 42, p));
        // The arguments go in as key material, salt, info and an output length of 42 bytes; with
        // key material and salt swapped, this expected output would not match.
        assertEquals(b64("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865"), okm);
    }

    @Test
    public void pbkdf2DerivesFromTheGivenUtf8PasswordBytes() {
        // "パスワード" in UTF-8, salt "salt", 2 iterations, 32 bytes
        Object key = call(p -> module.pbkdf2Sha256(b64("e38391e382b9e383afe383bce38389"), b64("73616c74"), 2, 32, p));
        assertEquals(b64("e276f36ed8c5a4a0aadecaaeecb2ff60bcbfcaff7bea08c48df2f7f3a1125f49"), key);
    }

    @Test
    public void aesGcmDecryptsWhatItEncrypted() {
        String key = b64("000102030405060708090a0b0c0d0e0f"), iv = b64("101112131415161718191a1b"), aad = b64("a0a1");
        String message = b64("68656c6c6f");
        // Encrypt and decrypt get the same key, iv, aad and the value 16, and the sealed string is
        // passed back unchanged, so the round trip must return the original message.
        Object sealed = call(p -> module.aesGcmEncrypt(key, iv, aad, 16, message, p));
        assertEquals(message, call(p -> module.aesGcmDecrypt(key, iv, aad, 16, (String) sealed, p)));
        // sha256hex resolves to lower-case hex, not base64, so the expectation is a raw hex
        // string.
        assertEquals("2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824", call(p -> module.sha256hex(message, p)));
    }
}
