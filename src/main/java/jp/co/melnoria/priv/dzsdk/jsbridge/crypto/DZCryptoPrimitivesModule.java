/*
 * Exposes hashing, HMAC, HKDF, PBKDF2, AES-GCM, AES-CMAC, X25519 and Ed25519 operations to
 * JavaScript as a React Native native module, with one promise-returning method per operation.
 * Most methods follow the same path: the shared decoder from CodecHolder.INSTANCE turns string
 * arguments into byte arrays, Tink, the JCE or CryptoOps process those bytes, and the same
 * holder's encoder turns the result back into a string before the promise resolves. The exceptions
 * are sha256hex, which resolves a hex string it builds itself, and ed25519Verify, which resolves a
 * boolean. Any Exception is caught and becomes a rejection whose code names the operation. The
 * only state kept between calls is the lazily created HmacSpec per hash used by HKDF.
 */
package jp.co.melnoria.priv.dzsdk.jsbridge.crypto;


import kdf.HmacSpec;

import mac.MacAlgorithm;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.crypto.tink.subtle.Ed25519Sign;
import com.google.crypto.tink.subtle.Ed25519Verify;
import com.google.crypto.tink.subtle.Hkdf;
import com.google.crypto.tink.subtle.PrfAesCmac;
import com.google.crypto.tink.subtle.PrfHmacJce;
import com.google.crypto.tink.subtle.X25519;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import encoding.BytesCodec;
import encoding.CodecHolder;

import primitives.CryptoOps;
import primitives.HashAlgorithm;

public class DZCryptoPrimitivesModule extends ReactContextBaseJavaModule {
    private CryptoOps crypto = CryptoOps.INSTANCE;

    public DZCryptoPrimitivesModule(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module in NativeModules under this name.
        return "DZCryptoPrimitives";
    }

    // HMAC-SHA256/512
    @ReactMethod
    public void hmacSha256(String key, String data, int length, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;
            byte[] keyBytes = (byte[]) codec.decoder.apply(key);
            byte[] dataBytes = (byte[]) codec.decoder.apply(data);
            // Tink computes the full HMAC-SHA256 and returns only its first length bytes, so 16
            // gives a 16-byte tag; a length above 32 throws and rejects.
            byte[] output = new PrfHmacJce("HMACSHA256", new SecretKeySpec(keyBytes, "AES")).compute(dataBytes, length);
            promise.resolve(codec.encoder.apply(output));
        } catch (Exception e) {
            promise.reject("Error in hmacSha256", e);
        }
    }
    @ReactMethod public void hmacSha512(String key, String data, int length, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;
            byte[] keyBytes = (byte[]) codec.decoder.apply(key);
            byte[] dataBytes = (byte[]) codec.decoder.apply(data);
            // Same as hmacSha256 but with SHA-512, so length may go up to 64 bytes.
            byte[] output = new PrfHmacJce("HMACSHA512", new SecretKeySpec(keyBytes, "AES")).compute(dataBytes, length);
            promise.resolve(codec.encoder.apply(output));
        } catch (Exception e) {
            promise.reject("Error in hmacSha512", e);
        }
    }

    // HKDF (SHA-256 / SHA-512)
    @ReactMethod public void hkdfSha256(String ikm, String salt, String info, int length, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] ikmBytes = (byte[]) codec.decoder.apply(ikm);
            byte[] saltBytes = (byte[]) codec.decoder.apply(salt);
            byte[] infoBytes = (byte[]) codec.decoder.apply(info);
            // 初回のみ生成してキャッシュ
            if (HmacSpec.sha256 == null) {
                HmacSpec.sha256 = new HmacSpec(HashAlgorithm.SHA_256, new MacAlgorithm("HmacSHA256"), 3);
            }
            // Only the JCE MAC name stored in the cached spec reaches Tink; the hash enum and the
            // value 3 are not read here. HKDF output is capped at 255 times the digest size, 255 ×
            // 32 = 8160 bytes for SHA-256, and a larger length throws and rejects.
            byte[] result = Hkdf.computeHkdf(HmacSpec.sha256.mac.algorithm, ikmBytes, saltBytes, infoBytes, length);
            promise.resolve(codec.encoder.apply(result));
        } catch (Exception e) {
            promise.reject("Error in hkdfSha256", e);
        }
    }
    @ReactMethod
    public void hkdfSha512(String ikm, String salt, String info, int length, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] ikmBytes = (byte[]) codec.decoder.apply(ikm);
            byte[] saltBytes = (byte[]) codec.decoder.apply(salt);
            byte[] infoBytes = (byte[]) codec.decoder.apply(info);
            // 初回のみ生成してキャッシュ
            if (HmacSpec.sha512 == null) {
                HmacSpec.sha512 = new HmacSpec(HashAlgorithm.SHA_512, new MacAlgorithm("HmacSHA512"), 3);
            }
            // Same derivation with HMAC-SHA512, whose output cap is 255 × 64 = 16320 bytes.
            byte[] result = Hkdf.computeHkdf(HmacSpec.sha512.mac.algorithm, ikmBytes, saltBytes, infoBytes, length);
            promise.resolve(codec.encoder.apply(result));
        } catch (Exception e) {
            promise.reject("Error in hkdfSha512", e);
        }
    }

    // PBKDF2-HMAC-SHA256
    @ReactMethod
    public void pbkdf2Sha256(String password, String salt, int iterations, int length, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] passwordBytes = (byte[]) codec.decoder.apply(password);
            byte[] saltBytes = (byte[]) codec.decoder.apply(salt);
            // JCA algorithm names are matched case-insensitively; if the provider lacks PBKDF2
            // with HMAC-SHA256, NoSuchAlgorithmException rejects the promise.
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WITHHmacSHA256");
            // パスワードのバイト列を UTF-8 として char に変換
            String passwordText = new String(passwordBytes, StandardCharsets.UTF_8);
            char[] passwordChars = new char[passwordText.length()];
            for (int i = 0; i < passwordChars.length; i++) {
                passwordChars[i] = passwordText.charAt(i);
            }
            // PBEKeySpec takes the key length in bits, so a request for 32 bytes passes 256 and
            // getEncoded returns 32 bytes. An empty salt, or an iteration count or length that is
            // not positive, throws in the constructor and rejects.
            byte[] outputBuffer = factory.generateSecret(new PBEKeySpec(passwordChars, saltBytes, iterations, length * 8)).getEncoded();
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in PBKDF", e);
        }
    }


    // AES-GCM 暗号化/復号
    @ReactMethod
    public void aesGcmEncrypt(String key, String iv, String aad, int alen, String data, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] keyBytes = (byte[]) codec.decoder.apply(key);
            byte[] ivBytes = (byte[]) codec.decoder.apply(iv);
            byte[] aadBytes = (byte[]) codec.decoder.apply(aad);
            // Key, IV, AAD and plaintext all go through the same decoder, so the caller must
            // encode all four the same way.
            byte[] dataBytes = (byte[]) codec.decoder.apply(data);
            // alen is passed through unchanged to CryptoOps.aesGcm.
            byte[] outputBuffer = CryptoOps.aesGcm(Cipher.ENCRYPT_MODE, keyBytes, ivBytes, aadBytes, alen, dataBytes);
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in aesGcmEncrypt", e);
        }
    }

    /**
     * Mirrors aesGcmEncrypt with Cipher.DECRYPT_MODE and the same argument order; data carries the
     * ciphertext.
     */
    @ReactMethod
    public void aesGcmDecrypt(String key, String iv, String aad, int alen, String data, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] keyBytes = (byte[]) codec.decoder.apply(key);
            byte[] ivBytes = (byte[]) codec.decoder.apply(iv);
            byte[] aadBytes = (byte[]) codec.decoder.apply(aad);
            byte[] dataBytes = (byte[]) codec.decoder.apply(data);
            // A tag or AAD mismatch throws, which becomes a rejection rather than partial
            // plaintext.
            byte[] outputBuffer = CryptoOps.aesGcm(Cipher.DECRYPT_MODE, keyBytes, ivBytes, aadBytes, alen, dataBytes);
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in aesGcmDecrypt", e);
        }
    }
    
    @ReactMethod
    public void aesCmac(String key, String data, int length, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] keyBytes = (byte[]) codec.decoder.apply(key);
            byte[] dataBytes = (byte[]) codec.decoder.apply(data);
            // Tink's AES-CMAC gives at most 16 bytes and returns only the first length of them; a
            // larger length throws and rejects.
            byte[] outputBuffer = new PrfAesCmac(keyBytes).compute(dataBytes, length);
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            // The rejection code reads cmacAes, not aesCmac, so JavaScript code that matches on
            // codes must use this string.
            promise.reject("Error in cmacAes", e);
        }
    }

    // 基本ハッシュ
    @ReactMethod
    public void sha256(String data, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] input = (byte[]) codec.decoder.apply(data);
            // CryptoOps.digest takes an array of byte arrays, so the single input is wrapped in a
            // one-element array.
            byte[] outputBuffer = CryptoOps.digest("SHA-256", new byte[][]{input});
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in sha256", e);
        }
    }


    @ReactMethod
    public void sha256hex(String data, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;
            CodecHolder.Encodings.HexCodec hexcodec = CodecHolder.HEX_TABLE;

            // 入力処理
            byte[] input = (byte[]) codec.decoder.apply(data);
            byte[] digest = CryptoOps.digest("SHA-256", new byte[][]{input});
            // 各バイトを上位・下位 4 ビットの 16 進文字に変換
            char[] hexChars = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                byte b = digest[i];
                int pos = i * 2;
                char[] digits = hexcodec.digits;
                // The 0xff mask makes the signed byte non-negative before the shift. For byte 0xA7
                // (-89), b & 0xff is 167, 167 >>> 4 is 10 and b & 0xf is 7, so digits[10] and
                // digits[7] are written. Without the mask, the sign-extended shift would give a
                // huge index and throw.
                hexChars[pos] = digits[(b & 0xff) >>> 4];
                hexChars[pos + 1] = digits[b & 0xf];
            }
            String outputBuffer = new String(hexChars);
            // The hex text is resolved directly, bypassing the codec encoder; a 32-byte digest
            // gives 64 characters.
            promise.resolve(outputBuffer);
        } catch (Exception e) {
            promise.reject("Error in sha256hex", e);
        }
    }
    @ReactMethod public void sha512(String data, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] input = (byte[]) codec.decoder.apply(data);
            // Same as sha256 but gives a 64-byte SHA-512 digest.
            byte[] outputBuffer = CryptoOps.digest("SHA-512", new byte[][]{input});
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in sha512", e);
        }
    }

    @ReactMethod
    public void x25519PublicFromPrivate(String privateKey, Promise promise){
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] input = (byte[]) codec.decoder.apply(privateKey);
            // Tink requires a 32-byte private key and throws for any other length, which becomes a
            // rejection.
            byte[] outputBuffer = X25519.publicFromPrivate(input);
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in x25519PublicFromPrivate", e);
        }
    }

    @ReactMethod
    public void x25519ComputeSharedSecret(String privateKey, String publicKey, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;

            // 入力処理
            byte[] privateKeyBytes = (byte[]) codec.decoder.apply(privateKey);
            byte[] publicKeyBytes = (byte[]) codec.decoder.apply(publicKey);
            // Both keys must be 32 bytes. The resolved value is the raw 32-byte X25519 shared
            // value, and no key derivation is applied here.
            byte[] outputBuffer = X25519.computeSharedSecret(privateKeyBytes, publicKeyBytes);
            promise.resolve(codec.encoder.apply(outputBuffer));
        } catch (Exception e) {
            promise.reject("Error in x25519ComputeSharedSecret", e);
        }
    }

    // --- Ed25519 ---
    @ReactMethod
    public void ed25519PublicFromPrivate(String privateKey, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;
            byte[] privateKeyBytes = (byte[]) codec.decoder.apply(privateKey);
            // The privateKey argument is used as the 32-byte Ed25519 seed; the key pair is rebuilt
            // from it and only the public half is returned.
            byte[] result = Ed25519Sign.KeyPair.newKeyPairFromSeed(privateKeyBytes).getPublicKey();
            promise.resolve(codec.encoder.apply(result));
        } catch (Exception e) {
            promise.reject("Error in ed25519PublicFromPrivate", e);
        }
    }
    @ReactMethod
    public void ed25519Sign(String privateKey, String message, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;
            byte[] privateKeyBytes = (byte[]) codec.decoder.apply(privateKey);
            byte[] messageBytes = (byte[]) codec.decoder.apply(message);
            // Ed25519Sign takes the same 32-byte seed that ed25519PublicFromPrivate accepts and
            // produces a 64-byte signature.
            byte[] result = new Ed25519Sign(privateKeyBytes).sign(messageBytes);
            promise.resolve(codec.encoder.apply(result));
        } catch (Exception e) {
            promise.reject("Error in ed25519Sign", e);
        }
    }
    @ReactMethod
    public void ed25519Verify(String publicKey, String message, String signature, Promise promise) {
        try {
            BytesCodec codec = CodecHolder.INSTANCE;
            byte[] publicKeyBytes = (byte[]) codec.decoder.apply(publicKey);
            byte[] messageBytes = (byte[]) codec.decoder.apply(message);
            byte[] signatureBytes = (byte[]) codec.decoder.apply(signature);
            // A public key of the wrong length fails here, outside the inner catch, so it rejects
            // instead of resolving false.
            Ed25519Verify verifier = new Ed25519Verify(publicKeyBytes);
            boolean ok = false;
            try {
                verifier.verify(messageBytes, signatureBytes);
                ok = true;
            } catch (GeneralSecurityException e) {
                // 署名が不正な場合は false を返す
            }
            // Resolves a JavaScript boolean rather than an encoded string.
            promise.resolve(ok);
        } catch (Exception e) {
            promise.reject("Error in ed25519Verify", e);
        }
    }


}
