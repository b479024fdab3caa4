/*
 * Keeps one process-wide 16-byte random default key, protected by RSA key pairs in the Android
 * Keystore, and saved only in wrapped form as Base64 in a private preference file. The first
 * getInstance call builds the manager. Its constructor loads the keystore and creates the default
 * and IV key pairs if they are missing, then createDefaultKey either unwraps the stored key or
 * generates and wraps a new one. The public encryptKeyStore and decryptKeyStore methods dispatch
 * by version checks to OAEP-based M helpers or PKCS1-based pre-M helpers, which get keys from
 * mKeyStore and create a pair for any alias not yet present. mKeyMode is shared state:
 * createDefaultKey sets it, and the M helpers later read it to choose their cipher transformation.
 */
package jp.co.jalmevel.emtgapp.model;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.util.Calendar;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR2;
import static android.os.Build.VERSION_CODES.M;
import static android.security.keystore.KeyProperties.PURPOSE_DECRYPT;
import static android.security.keystore.KeyProperties.PURPOSE_ENCRYPT;

class EncryptManager {

    private static final String TAG = "EncryptManager";

    /**
     * Number of years added to the current date to get the certificate end date in the pre-M key
     * pair spec.
     */
    private static final int    KEY_EXPIRE                 = 50;
    /**
     * Keystore aliases: the plain pair serves the pre-M path and the _M pair serves the M path,
     * and getDefaultAlias and getIV_Alias choose between them.
     */
    private static final String KEY_ALIAS                  = "notequalme";
    private static final String KEY_ALIAS_IV               = "iv_notequalme";
    private static final String KEY_ALIAS_M                = "notequalme_m";
    private static final String KEY_ALIAS_IV_M             = "iv_notequalme_m";
    private static final String KEY_PROVIDER               = "AndroidKeyStore";
    private static final String KEY_STORE_ALGORITHM        = KeyProperties.KEY_ALGORITHM_RSA;
    private static final String KEY_ALIAS_IV_PREFIX        = "iv_";
    /**
     * Key-mode tags held in mKeyMode: NONE means no wrapped key was read, and the other two record
     * which preference item and cipher path hold the wrapped default key.
     */
    private static final int    DB_KEY_NONE                = 0;
    private static final int    DB_KEY_KEYSTORE            = 18;
    private static final int    DB_KEY_KEYSTORE_M          = 23;

    private static final String KEY_STORE_ALGORITHM_M      = KeyProperties.KEY_ALGORITHM_RSA;
    /**
     * The M helpers use the OAEP transformation only while mKeyMode is DB_KEY_KEYSTORE_M and fall
     * back to the PKCS1 one otherwise; the pre-M helpers always use PKCS1.
     */
    private static final String CIPHER_ALGORITHM_M         = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String CIPHER_ALGORITHM           = "RSA/ECB/PKCS1Padding";

    /**
     * One preference file holds the wrapped default key, with a separate item for each path;
     * getStoredKeyType reads both items.
     */
    private static final String CRYPT_PREF_FILE                  = "notequalme_crypt";
    private static final String CRYPT_PREF_ITEM_DEFAULT_KEY_STORE   = "default-keystore";
    private static final String CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M = "default-keystore-m";

    /**
     * OSバージョンを取得
     * 4.3以上
     * @return true:4.3以上
     */
    private static boolean isOSVersionOverJB_MR2() {
        // Returns true as written, and every dispatcher tests isOSVersionOverM first, so this
        // result is consulted only on the branch after that check.
        return true;
    }

    /**
     * OSバージョンを取得
     * 6.0以上
     *
     * @return true:6.0以上
     */
    private static boolean isOSVersionOverM() {
        // Returns true as written, so each dispatcher that tests it first takes its M branch.
        return true;
    }

    /**
     * インスタンス
     */
    private static EncryptManager mThis;

    /**
     * KeyStore設定
     */
    private KeyStore mKeyStore;

    /**
     * キー存在モード
     */
    private int mKeyMode = DB_KEY_NONE;

    /**
     * Noequalme用デフォルトキー
     */
    private byte[] mDefaultKey;

    /**
     * The order matters: prepareKeyStore sets mKeyStore and ensures the key pairs exist before
     * createDefaultKey uses them, and mDefaultKey must already be a 16-byte array because the
     * generation step fills it in place.
     */
    private EncryptManager(Context context) {
        // デフォルト暗号鍵を作成
        mDefaultKey = new byte[16];
        prepareKeyStore(context);
        createDefaultKey(context);
    }

    /**
     * 暗号用キーを準備する
     *
     * @return 鍵モード
     */
    private int createDefaultKey(Context context) {
        // The mode comes from which preference item is non-empty. A stored value is Base64-decoded
        // and RSA-decrypted with the default alias; otherwise a new key is made. Example: on first
        // launch both items are empty, so the mode is NONE; 16 random bytes are wrapped with the M
        // alias, saved under default-keystore-m, and the method returns DB_KEY_KEYSTORE_M.
        int mode = getStoredKeyType(context, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M);
        this.mKeyMode = mode;
        try {
            if (this.mKeyMode == DB_KEY_KEYSTORE) {
                // 保存された暗号鍵を複号化して取得
                String encryptKey = this.getPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE);
                byte[] cryptKeyData = Base64.decode(encryptKey, Base64.DEFAULT);
                this.mDefaultKey = this.decryptKeyStoreUnderL(context, getDefaultAlias(), cryptKeyData);
            } else if (this.mKeyMode == DB_KEY_KEYSTORE_M) {
                String encryptKey = this.getPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M);
                byte[] cryptKeyData = Base64.decode(encryptKey, Base64.DEFAULT);
                this.mDefaultKey = this.decryptKeyStoreM(getDefaultAlias(), cryptKeyData);

            } else {
                this.mKeyMode = DB_KEY_NONE;
            }
        } catch(Exception e) {
            e.toString();
            // Any failure while reading or unwrapping, such as bad Base64, a missing alias or a
            // padding mismatch, drops the mode to NONE, so the next block generates a fresh key
            // instead of failing.
            this.mKeyMode = DB_KEY_NONE;
        }

        try {
            if (this.mKeyMode == DB_KEY_NONE) {
                SecureRandom r = new SecureRandom();
                // Fills the array that the constructor allocated, so the key length stays 16
                // bytes.
                r.nextBytes(this.mDefaultKey);

                String keyStr = Base64.encodeToString(mDefaultKey, Base64.DEFAULT);

                if (isOSVersionOverM()) {
                    // 6.0以降から暗号鍵の生成が変更になる
                    this.mKeyMode = DB_KEY_KEYSTORE_M;
                    // mKeyMode is set to DB_KEY_KEYSTORE_M just above, before encryptKeyStoreM
                    // runs, because that method picks the OAEP transformation from mKeyMode.
                    // prepareKeyStoreM reloads mKeyStore and makes sure both M pairs exist.
                    this.prepareKeyStoreM();

                    // Only this wrapped form is written to preferences; the raw key bytes stay in
                    // memory.
                    byte[] encBytes = this.encryptKeyStoreM(getDefaultAlias(), mDefaultKey);

                    String encryptKeyStr = Base64.encodeToString(encBytes, Base64.DEFAULT);

                    // 暗号鍵だけを保存
                    this.setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE_M, encryptKeyStr);

                } else if (isOSVersionOverJB_MR2()) {
                    this.mKeyMode = DB_KEY_KEYSTORE;
                    this.prepareKeyStoreUnderL(context);

                    byte[] encBytes = this.encryptKeyStoreUnderL(context, getDefaultAlias(), mDefaultKey);
                    String encryptKeyStr = Base64.encodeToString(encBytes, Base64.DEFAULT);

                    // 暗号鍵だけを保存
                    this.setPrefString(context, CRYPT_PREF_FILE, CRYPT_PREF_ITEM_DEFAULT_KEY_STORE, encryptKeyStr);

                } else {
                    // This is an Error, not an Exception, so the catch below does not wrap it and
                    // it propagates unchanged.
                    throw new UnsupportedClassVersionError("getEncryptDatabaseKey KEY generate Failed.");
                }
            }
        } catch(Exception e) {
            e.toString();
            // Generation or storage failures become an unchecked exception. The constructor then
            // fails and mThis stays null, so a later getInstance call tries again.
            throw new RuntimeException("getEncryptDatabaseKey KEY generate Failed : " + e.toString());
        }
        return this.mKeyMode;
    }

    /**
     * KeyPairGeneratorSpecを取得
     *
     * @param context Context
     * @param alias keystoreキー
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private KeyPairGeneratorSpec createKeyPairGeneratorSpecUnderL(Context context, String alias) {
        // Stays null when the version check fails; createKeyPairUnderL passes it to initialize as
        // it is.
        KeyPairGeneratorSpec spec = null;
        if (isOSVersionOverJB_MR2()) {
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // The validity window runs from now to KEY_EXPIRE (50) years later.
            end.add(Calendar.YEAR, KEY_EXPIRE);
            // The certificate serial comes from a Random seeded with the current time, made
            // non-negative with Math.abs.
            Random r = new Random(System.currentTimeMillis());
            long serial = Math.abs(r.nextLong());

            // The subject is "CN=" followed by the alias, so each alias gets its own
            // self-describing certificate.
            spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(new X500Principal("CN=".concat(alias)))
                    .setSerialNumber(BigInteger.valueOf(serial))
                    .setStartDate(start.getTime())
                    .setEndDate(end.getTime())
                    .build();
        }
        return spec;
    }

    /**
     * RSA鍵ペアの作成
     *
     * @param alias keystoreキー
     * @return
     */
    @TargetApi(M)
    private KeyPair createKeyPairM(String alias) {
        // Generating through the AndroidKeyStore provider stores the pair under the alias. That is
        // why prepareKeyStoreM can ignore the return value and later lookups find the pair with
        // containsAlias. The pair is authorized to encrypt and decrypt with SHA-256 or SHA-512
        // digests and OAEP padding.
        KeyPair entry = null;
        if (isOSVersionOverM()) {
            try {
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KEY_STORE_ALGORITHM_M, KEY_PROVIDER);
                kpg.initialize(new KeyGenParameterSpec.Builder(alias, PURPOSE_ENCRYPT | PURPOSE_DECRYPT
                ).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512
                ).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP
                ).build());
                entry = kpg.generateKeyPair();

            } catch(Exception e) {
                // Returns null only when the version check fails; generator errors are rethrown
                // unchecked.
                throw new RuntimeException("create pare key failed. " + e);
            }
        }
        return entry;
    }

    /**
     * RSA鍵ペアの作成
     *
     * @param context Context
     * @param alias keystoreキー
     * @return
     */
    @TargetApi(JELLY_BEAN_MR2)
    private KeyPair createKeyPairUnderL(Context context, String alias) {
        // Like createKeyPairM, but it uses the legacy spec. generateKeyPair sits outside the try,
        // so its runtime errors are not rewrapped.
        KeyPair entry = null;
        if (isOSVersionOverJB_MR2()) {
            KeyPairGenerator kpg;
            try {
                kpg = KeyPairGenerator.getInstance(KEY_STORE_ALGORITHM, KEY_PROVIDER);
                kpg.initialize(createKeyPairGeneratorSpecUnderL(context, alias));

            } catch(Exception e) {
                throw new RuntimeException("create pare key failed. " + e);
            }
            entry = kpg.generateKeyPair();
        }
        return entry;
    }

    /**
     * 暗号化
     *
     * @param alias   aliasキー
     * @param notEncryptedBytes 暗号化対象
     * @return
     */
    @TargetApi(M)
    private byte[] encryptKeyStoreM(String alias, byte[] notEncryptedBytes) {
        // Encrypts with the alias's public key, which getPublicKeyM creates on demand. The OAEP
        // spec, SHA-256 for the main digest and SHA-1 for MGF1, must match the one built in
        // decryptKeyStoreM, or unwrapping fails.
        try {
            Cipher c;
            // 鍵モードで分岐
            if (this.mKeyMode == DB_KEY_KEYSTORE_M) {
                c = Cipher.getInstance(CIPHER_ALGORITHM_M);
            } else {
                c = Cipher.getInstance(CIPHER_ALGORITHM);
            }
            // パディング
            OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);
            // 公開鍵で暗号化
            c.init(Cipher.ENCRYPT_MODE, this.getPublicKeyM(alias), spec);
            // 暗号化
            return c.doFinal(notEncryptedBytes);

        } catch(Exception e) {
            // Every cipher or key error surfaces as an unchecked exception.
            throw new RuntimeException("Encryption failed. " + e);
        }
    }

    /**
     * 暗号化
     *
     * @param context Context
     * @param alias   aliasキー
     * @param notEncryptedBytes 暗号化対象
     * @return
     */
    @TargetApi(JELLY_BEAN_MR2)
    private byte[] encryptKeyStoreUnderL(Context context, String alias, byte[] notEncryptedBytes) {
        // Uses PKCS1 with no extra parameters; decryptKeyStoreUnderL is its counterpart and must
        // use the same transformation.
        try {
            Cipher c = Cipher.getInstance(CIPHER_ALGORITHM);
            // 公開鍵で暗号化
            c.init(Cipher.ENCRYPT_MODE, this.getPublicKeyUnderL(context, alias));
            // 暗号化
            return c.doFinal(notEncryptedBytes);

        } catch(Exception e) {
            throw new RuntimeException("Encryption failed. " + e);
        }
    }

    /**
     * 復号化
     *
     * @param alias   aliasキー
     * @param encryptedBytes 復号化対象
     *
     * @return
     */
    @TargetApi(M)
    private byte[] decryptKeyStoreM(String alias, byte[] encryptedBytes) {
        // Mirrors encryptKeyStoreM. If the alias had been missing, getPrivateKeyM creates a new
        // pair, and that pair cannot open data wrapped by the old one; doFinal then throws. In
        // createDefaultKey this leads to generating a new default key.
        try {
            Cipher c;
            // 鍵モードで分岐
            if (this.mKeyMode == DB_KEY_KEYSTORE_M) {
                c = Cipher.getInstance(CIPHER_ALGORITHM_M);
            } else {
                c = Cipher.getInstance(CIPHER_ALGORITHM);
            }
            // パディング
            OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", new MGF1ParameterSpec("SHA-1"), PSource.PSpecified.DEFAULT);
            // 秘密鍵で復号化
            c.init(Cipher.DECRYPT_MODE, this.getPrivateKeyM(alias), spec);
            // 復号化
            return c.doFinal(encryptedBytes);
            
        } catch(Exception e) {
            throw new RuntimeException("Decryption failed. " + e);
        }
    }

    /**
     * 復号化
     *
     * @param context Context
     * @param alias   aliasキー
     * @param encryptedBytes 復号化対象
     *
     * @return
     */
    @TargetApi(JELLY_BEAN_MR2)
    private byte[] decryptKeyStoreUnderL(Context context, String alias, byte[] encryptedBytes) {
        try {
            // Uses the private key from the keystore, or a newly made pair if the alias is
            // missing.
            Cipher c = Cipher.getInstance(CIPHER_ALGORITHM);
            // 秘密鍵で復号化
            c.init(Cipher.DECRYPT_MODE, this.getPrivateKeyUnderL(context, alias));
            // 復号化
            return c.doFinal(encryptedBytes);

        } catch(Exception e) {
            throw new RuntimeException("Decryption failed. " + e);
        }
    }

    /**
     * SharedPreference対応
     * 文字列を取得
     *
     * @param context  Context
     * @param prefKey  Preference Key
     * @param itemName itemKey
     */
    private String getPrefString(Context context, String prefKey, String itemName) {
        // An absent item yields an empty string, which getStoredKeyType reads as "nothing stored".
        SharedPreferences pref = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        String retStr = pref.getString(itemName, "");
        return retStr;
    }

    /**
     * SharedPreference対応
     * 文字列を保存
     *
     * @param context  Context
     * @param prefKey  Preference Key
     * @param itemName itemKey
     * @param value    保存文字列
     */
    private void setPrefString(Context context, String prefKey, String itemName, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(itemName, value);
        // commit writes synchronously. Its success flag is not checked, so a failed write goes
        // unnoticed here.
        edit.commit();
    }

    /**
     * 保存されている暗号鍵があれば返す（6.0ベースフラグ対応）
     * 無ければ0を返す
     *
     * @param context  Context
     * @param item1    プリファレンス内の鍵 : OS6ー
     * @param item2    プリファレンス内の鍵 : OS6+
     *
     * @return
     */
    private int getStoredKeyType(Context context, String item1, String item2) {
        // item1 (pre-M) is checked first and wins when both are set. Example: item1 is empty and
        // item2 holds text, so the result is DB_KEY_KEYSTORE_M; if both are empty, the result is
        // DB_KEY_NONE.
        String str1 = getPrefString(context, CRYPT_PREF_FILE, item1);
        String str2 = getPrefString(context, CRYPT_PREF_FILE, item2);
        if (str1.length() > 0) {
            return DB_KEY_KEYSTORE;
        }
        if (str2.length() > 0) {
            return DB_KEY_KEYSTORE_M;
        }
        return DB_KEY_NONE;
    }

    /**
     * 自端末に対応した暗号化アルゴリズムによって暗号鍵に紐付く公開鍵を取得
     *
     * @param context Context
     * @param alias   暗号鍵Alias
     *
     * @return 公開鍵
     */
    @TargetApi(JELLY_BEAN_MR2)
    private PublicKey getPublicKeyUnderL(Context context, String alias) {
        try {
            // An existing alias yields its certificate's public key; otherwise a new pair is
            // generated and stored under the alias as a side effect.
            if (this.mKeyStore.containsAlias(alias)) {
                // バージョンによって暗号アルゴリズムが違う
                return this.mKeyStore.getCertificate(alias).getPublicKey();
            } else {
                return this.createKeyPairUnderL(context, alias).getPublic();
            }
        } catch(Exception e) {
            throw new RuntimeException("Unable Public Key. " + e);
        }
    }

    /**
     * 自端末に対応した暗号化アルゴリズムによって暗号鍵に紐付く公開鍵を取得
     *
     * @param alias   暗号鍵Alias
     *
     * @return 公開鍵
     */
    @TargetApi(M)
    private PublicKey getPublicKeyM(String alias) {
        try {
            // Same lookup-or-create rule as getPublicKeyUnderL, but it creates a pair with the
            // OAEP-authorized M spec.
            if (this.mKeyStore.containsAlias(alias)) {
                // バージョンによって暗号アルゴリズムが違う
                return this.mKeyStore.getCertificate(alias).getPublicKey();
            } else {
                return this.createKeyPairM(alias).getPublic();
            }
        } catch(Exception e) {
            throw new RuntimeException("Unable Public Key. " + e);
        }
    }

    /**
     * 秘密鍵を取得
     *
     * @param context Context
     * @param alias   暗号鍵Alias
     *
     * @return 秘密鍵
     */
    @TargetApi(JELLY_BEAN_MR2)
    private PrivateKey getPrivateKeyUnderL(Context context, String alias) {
        PrivateKey key = null;
        try {
            // バージョンによって暗号アルゴリズムが違う
            if (this.mKeyStore.containsAlias(alias)) {
                // AndroidKeyStore entries are read with a null password; the cast assumes the
                // alias holds a private key entry.
                key = (PrivateKey)this.mKeyStore.getKey(alias, null);
            } else {
                key = createKeyPairUnderL(context, alias).getPrivate();
            }
            return key;

        } catch(Exception e) {
            throw new RuntimeException("Unable Private Key. " + e);
        }
    }

    /**
     * 秘密鍵を取得
     *
     * @param alias   暗号鍵Alias
     *
     * @return 秘密鍵
     */
    @TargetApi(M)
    private PrivateKey getPrivateKeyM(String alias) {
        PrivateKey key = null;
        try {
            // バージョンによって暗号アルゴリズムが違う
            if (this.mKeyStore.containsAlias(alias)) {
                // Same null-password lookup as the pre-M variant; a missing alias triggers
                // creation of a new M pair.
                key = (PrivateKey)this.mKeyStore.getKey(alias, null);
            } else {
                key = createKeyPairM(alias).getPrivate();
            }
            return key;

        } catch(Exception e) {
            throw new RuntimeException("Unable Private Key. " + e);
        }
    }

    /**
     * キーストアの準備
     *
     * @param context Context
     */
    private void prepareKeyStore(Context context) {
        // 6.0以降バージョンと6.0以下で初期準備が異なる
        if (isOSVersionOverM()) {
            // The M check comes first, so the pre-M preparation runs only when it is false.
            this.prepareKeyStoreM();
        } else if (isOSVersionOverJB_MR2()) {
            this.prepareKeyStoreUnderL(context);
        } else {
            throw new UnsupportedOperationException("supported os : 18+");
        }
    }

    /**
     * OS6以降の対応
     * キーストアの準備
     */
    @TargetApi(M)
    private void prepareKeyStoreM() {
        try {
            // keystore上の暗号に使う鍵を管理
            this.mKeyStore = KeyStore.getInstance(KEY_PROVIDER);
            // The AndroidKeyStore must be loaded with a null parameter before aliases can be
            // queried.
            this.mKeyStore.load(null);

            // 鍵ペアが存在しなければ新たに登録される
            if (!mKeyStore.containsAlias(KEY_ALIAS_M)) {
                createKeyPairM(KEY_ALIAS_M);
            }
            if (!mKeyStore.containsAlias(KEY_ALIAS_IV_M)) {
                createKeyPairM(KEY_ALIAS_IV_M);
            }

        } catch(Exception e) {
            e.toString();
            throw new RuntimeException("Unable Prepare key. " + e);
        }
    }

    /**
     * OS5までの対応
     * キーストアの準備
     *
     * @param context Context
     */
    @TargetApi(JELLY_BEAN_MR2)
    private void prepareKeyStoreUnderL(Context context) {
        try {
            // keystore上の暗号に使う鍵を管理
            this.mKeyStore = KeyStore.getInstance(KEY_PROVIDER);
            // Same load-then-ensure sequence as prepareKeyStoreM, using the pre-M aliases and
            // spec.
            this.mKeyStore.load(null);

            // 鍵ペアが存在しなければ新たに登録される
            if (!mKeyStore.containsAlias(KEY_ALIAS)) {
                createKeyPairUnderL(context, KEY_ALIAS);
            }
            if (!mKeyStore.containsAlias(KEY_ALIAS_IV)) {
                createKeyPairUnderL(context, KEY_ALIAS_IV);
            }

        } catch(Exception e) {
            e.toString();
            throw new RuntimeException("Unable Prepare Key. " + e);
        }
    }

    /**
     * デフォルト暗号鍵のAliasを取得
     *
     * @return
     */
    public static String getDefaultAlias() {
        // Returns null if neither version check holds; callers pass the result straight on as an
        // alias.
        if (isOSVersionOverM()) {
            return KEY_ALIAS_M;
        } else if (isOSVersionOverJB_MR2()) {
            return KEY_ALIAS;
        }
        return null;
    }

    /**
     * IV用暗号鍵のAliasを取得
     *
     * @return
     */
    public static String getIV_Alias() {
        // Uses the same version rule as getDefaultAlias but returns the IV alias.
        if (isOSVersionOverM()) {
            return KEY_ALIAS_IV_M;
        } else if (isOSVersionOverJB_MR2()) {
            return KEY_ALIAS_IV;
        }
        return null;
    }

    /**
     * インスタンスを取得
     *
     * @return EncryptManager
     */
    public static synchronized EncryptManager getInstance(Context context) {
        // The method is synchronized, so concurrent first calls build a single instance. The
        // Context is used only during construction and is not kept; later calls ignore their
        // context.
        if (mThis == null) {
            mThis = new EncryptManager(context);
        }
        return mThis;
    }

    /**
     * Androidの対応してるOSでKeyStoreでの暗号化
     * 18+
     *
     * @param context  Context
     * @param key      keyStoreの鍵
     * @param contract 暗号化対象
     * @return 暗号化されたバイト列
     */
    public byte[] encryptKeyStore(Context context, String key, byte[] contract) {
        // key is a keystore alias, not key material; the M branch needs no Context.
        byte[] encryptDatabaseKey;
        if (isOSVersionOverM()) {
            encryptDatabaseKey = this.encryptKeyStoreM(key, contract);
        } else if (isOSVersionOverJB_MR2()) {
            encryptDatabaseKey = this.encryptKeyStoreUnderL(context, key, contract);
        } else {
            throw new UnsupportedOperationException("supported os : 18+");
        }
        return encryptDatabaseKey;
    }

    /**
     * Androidの対応してるOSでKeyStoreでの復号化
     * 18+
     *
     * @param context     Context
     * @param key         keyStoreの鍵
     * @param cryptString 暗号化されたバイト列
     * @return 復号化されたバイト列
     */
    public byte[] decryptKeyStore(Context context, String key, byte[] cryptString) {
        // Mirrors encryptKeyStore, with the same alias and version dispatch.
        byte[] decryptedBackup;
        if (isOSVersionOverM()) {
            decryptedBackup = this.decryptKeyStoreM(key, cryptString);
        } else if (isOSVersionOverJB_MR2()) {
            decryptedBackup = this.decryptKeyStoreUnderL(context, key, cryptString);
        } else {
            throw new UnsupportedOperationException("supported os : 18+");
        }
        return decryptedBackup;
    }

    /**
     * デフォルト暗号鍵を取得
     *
     * @return 暗号鍵byte
     */
    public byte[] getDefaultKey() {
        // Returns the internal array itself, so changes a caller makes to it alter the manager's
        // default key.
        return this.mDefaultKey;
    }
}
