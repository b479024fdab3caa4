/*
 * Holds one payload whose type depends on the constructor or kind used, and serves several
 * unrelated interfaces by casting that payload. The payload can be push-message data in a Bundle,
 * a reflection declaration container, an HMAC spec used for HKDF key derivation, an AppBarLayout
 * for window insets, a list, or a billing activity. A method called on an object holding a
 * different payload type fails with ClassCastException. The Bundle readers all go through
 * getString, which falls back from "gcm.n." keys to "gcm.notification." keys. The typed readers
 * built on it return null instead of throwing on absent or malformed values.
 */
package app.notification

import activity.ActivityResult
import activity.ActivityResultHandler
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.camera.ExclusiveLockReleaser
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.material.appbar.AppBarLayout
import declarations.AnnotationNode
import declarations.ClassLiteralNode
import declarations.ClassNode
import declarations.FunctionNode
import declarations.FunctionReferenceNode
import declarations.PropertyDescriptorNode
import declarations.PropertyNode
import declarations.PropertyReferenceNode
import declarations.TypeAliasNode
import declarations.TypeArgumentNode
import declarations.TypeParameterNode
import declarations.ValueParameterNode
import descriptors.DeclarationVisitor
import descriptors.FunctionDeclaration
import hashing.HashAlgorithm
import hkdf.HmacSpec
import hmac.MacName
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.WeakHashMap
import javax.crypto.spec.SecretKeySpec
import kotlin.math.ceil
import kotlin.math.min
import media.EventIndex
import org.json.JSONArray
import org.json.JSONException
import presets.Presets
import reflection.DeclarationContainer
import reflection.FunctionRef
import reflection.MutableProperty0Ref
import reflection.MutableProperty1Ref
import reflection.MutableProperty2Ref
import reflection.Property0Ref
import reflection.Property1Ref
import reflection.Property2Ref
import reflection.ReflectionError
import viewsupport.InsetsListener
import viewsupport.PropertyAnimator
import viewsupport.ViewSupport
import viewsupport.WindowInsetsWrapper

open class NotificationParams : EventIndex, ActivityResultHandler, DeclarationVisitor, InsetsListener {
    /**
     * Among the members shown, only toString reads kind, and kind 8 there means the payload is an
     * HmacSpec.
     */
    var kind: Int
    val payload: Any?

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Containers always get kind 5; both the property accessor and callable reference paths cast
     * payload back to DeclarationContainer.
     */
    constructor(container: DeclarationContainer) {
        kind = 5
        payload = container
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 7 stores Presets.DEFAULT; every other kind gets a fresh LruMap(5, 1.0f, false).
        payload = when (kind) {
            7 -> Presets.DEFAULT
            else -> LruMap(5, 1.0f, false)
        }
    }

    constructor(bundle: Bundle?) {
        kind = 2
        if (bundle == null) {
            throw NullPointerException("data")
        }
        // The Bundle is copied, so later changes to the caller's Bundle don't show through the
        // getters.
        payload = Bundle(bundle)
    }

    /**
     * The Int argument is ignored; the context is wrapped in an ExclusiveLockReleaser and stored
     * with kind 4.
     */
    constructor(context: Context, unused: Int) : this(ExclusiveLockReleaser(context), 4)

    /**
     * Keeps only "from" and keys starting with "google.c.a."; for example {from, google.c.a.e,
     * gcm.n.title} becomes {from, google.c.a.e}. Keys are removed from the copy while the
     * original's key set is iterated, so the loop is never disturbed.
     */
    fun filterBundle(): Bundle {
        val bundle = payload as Bundle
        val filtered = Bundle(bundle)
        for (key in bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filtered.remove(key)
            }
        }
        return filtered
    }

    override fun createPropertyAccessor(descriptor: PropertyDescriptorNode, data: Any): Any {
        // Counts the receivers present, from 0 to 2; a property with both a dispatch and an
        // extension receiver gives 2 and gets a Property2Ref or MutableProperty2Ref.
        val receiverCount =
            (descriptor.dispatchReceiver?.let {
                1
            } ?: 0) + (descriptor.extensionReceiver?.let {
                1
            } ?: 0)
        val container = payload as DeclarationContainer
        if (descriptor.mutable) {
            when (receiverCount) {
                0 -> return MutableProperty0Ref<Any?>(container, descriptor)
                1 -> return MutableProperty1Ref<Any?, Any?>(container, descriptor)
                2 -> return MutableProperty2Ref<Any?, Any?, Any?>(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return Property0Ref<Any?>(container, descriptor)
                1 -> return Property1Ref<Any?, Any?>(container, descriptor)
                2 -> return Property2Ref<Any?, Any?, Any?>(container, descriptor)
            }
        }
        throw ReflectionError("Unsupported property: $descriptor")
    }

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // True for "1" or any casing of "true"; null, empty, "0" or "yes" give false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        // An absent or empty value returns null without parsing, and a non-numeric value such as
        // "12a" is caught and also yields null.
        if (!TextUtils.isEmpty(value)) {
            return try {
                value!!.toInt()
            } catch (e: NumberFormatException) {
                stripNotificationPrefix(key)
                null
            }
        }
        return null
    }

    fun getJsonArray(key: String): JSONArray? {
        val value = getString(key)
        // An absent or empty value gives null; malformed JSON is caught and also gives null, so
        // callers only see a parsed array or null.
        if (!TextUtils.isEmpty(value)) {
            return try {
                JSONArray(value)
            } catch (e: JSONException) {
                stripNotificationPrefix(key)
                null
            }
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        val array = getJsonArray("gcm.n.light_settings") ?: return null
        val out = IntArray(3)
        return try {
            // Needs exactly three entries: a colour string and two ints. For example ["#FF0000",
            // 500, 1000] yields [-65536, 500, 1000]. Any other length throws JSONException, which
            // the catch below turns into null.
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val color = Color.parseColor(array.optString(0))
            // A parsed colour equal to -16777216 is rejected, as is an unknown colour name, which
            // makes Color.parseColor throw; both IllegalArgumentExceptions end in null.
            if (color == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            out[0] = color
            // optInt gives 0 for a missing or non-numeric entry instead of failing the whole
            // array.
            out[1] = array.optInt(1)
            out[2] = array.optInt(2)
            out
        } catch (e: JSONException) {
            array.toString()
            null
        } catch (e: IllegalArgumentException) {
            array.toString()
            e.message
            null
        }
    }

    fun getLocalizedArgs(key: String): Array<String?>? {
        // Reads the companion key with "_loc_args" appended, so "title" looks up "title_loc_args";
        // each entry becomes text through optString.
        val array = getJsonArray(key + "_loc_args") ?: return null
        val length = array.length()
        val result = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            result[i] = array.optString(i)
        }
        return result
    }

    fun getLocalizationKey(key: String): String? {
        return getString(key + "_loc_key")
    }

    /**
     * A literal value under key wins. Otherwise the "_loc_key" companion names a string resource
     * in packageName, formatted with the "_loc_args" entries if any. Null is returned when no key
     * is found, when the resource lookup gives id 0, or when the format needs more arguments than
     * were supplied.
     */
    fun getLocalizedString(packageName: String, resources: Resources, key: String): String? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getLocalizationKey(key)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val id = resources.getIdentifier(locKey, "string", packageName)
        if (id == 0) {
            val locKeyKey = key + "_loc_key"
            stripNotificationPrefix(locKeyKey)
            return null
        }
        val args = getLocalizedArgs(key)
        return if (args == null) {
            resources.getString(id)
        } else {
            try {
                resources.getString(id, *args)
            } catch (e: MissingFormatArgumentException) {
                stripNotificationPrefix(key)
                Arrays.toString(args)
                null
            }
        }
    }

    fun getString(key: String): String? {
        var resolvedKey = key
        val bundle = payload as Bundle
        // The long form is tried only when the exact key is missing and starts with "gcm.n.". For
        // example, "gcm.n.title" becomes "gcm.notification.title" if that key exists; otherwise
        // the original key is read and yields null.
        if (!bundle.containsKey(resolvedKey) && resolvedKey.startsWith("gcm.n.")) {
            val replaced = resolvedKey.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(replaced)) {
                resolvedKey = replaced
            }
        }
        return bundle.getString(resolvedKey)
    }

    fun getVibrateTimings(): LongArray? {
        val array = getJsonArray("gcm.n.vibrate_timings") ?: return null
        return try {
            // At least two timings are needed; a single entry throws JSONException, caught below
            // into null, and optLong turns non-numeric entries into 0.
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val result = LongArray(length)
            for (i in 0 until length) {
                result[i] = array.optLong(i)
            }
            result
        } catch (e: JSONException) {
            array.toString()
            null
        } catch (e: NumberFormatException) {
            array.toString()
            null
        }
    }

    companion object {
        @JvmStatic
        fun isNotificationEnabled(bundle: Bundle): Boolean {
            // Checks both the short and long forms of the enable flag, and only the exact string
            // "1" counts as enabled.
            return "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripNotificationPrefix(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }
    }

    override fun visitCallableReference(descriptor: FunctionDeclaration, data: Any): Any {
        // Function, property and type-argument visits all arrive here and become a FunctionRef
        // over the stored container, whatever descriptor subtype was passed.
        return FunctionRef(payload as DeclarationContainer, descriptor)
    }

    fun deriveKey(salt: ByteArray?, inputKeyingMaterial: ByteArray?, info: ByteArray?, outLengthBytes: Int): ByteArray {
        val hmacName = payload as HmacSpec
        val macName = hmacName.macSource as MacName
        val hmacAlgorithm = macName.algorithm as String
        // Extract step: an absent salt falls back to a zero key of the MAC's length
        var saltKey: SecretKeySpec? = if (salt != null && salt.isNotEmpty()) {
            SecretKeySpec(salt, hmacAlgorithm)
        } else {
            null
        }
        if (saltKey == null) {
            val macLength = macName.newMac().macLength
            val zeroSalt = ByteArray(macLength)
            saltKey = if (macLength <= 0) null else SecretKeySpec(zeroSalt, hmacAlgorithm)
        }
        // The input keying material must hold at least one byte; this is checked after the salt
        // key is chosen but before any MAC is built.
        if (inputKeyingMaterial == null || inputKeyingMaterial.size <= 0) {
            throw IllegalArgumentException("provided inputKeyingMaterial must be at least of size 1 and not null")
        }
        val extractMac = try {
            val hash = macName.newMac()
            hash.init(saltKey)
            hash
        } catch (e: Exception) {
            throw IllegalStateException("could not make hmac hasher in hkdf", e)
        }
        // The pseudo-random key is the HMAC of the input keying material under the salt key, and
        // it becomes the key for every expand block.
        val pseudoRandomKey = extractMac.doFinal(inputKeyingMaterial)
        val key = if (pseudoRandomKey != null && pseudoRandomKey.isNotEmpty()) {
            SecretKeySpec(pseudoRandomKey, hmacAlgorithm)
        } else {
            null
        }
        if (outLengthBytes <= 0) {
            throw IllegalArgumentException("out length bytes must be at least 1")
        }
        if (key == null) {
            throw IllegalArgumentException("provided pseudoRandomKey must not be null")
        }
        // Expand step
        val mac = try {
            val hash = macName.newMac()
            hash.init(key)
            hash
        } catch (e: Exception) {
            throw IllegalStateException("could not make hmac hasher in hkdf", e)
        }
        val infoBytes = info ?: ByteArray(0)
        var currentIteration = ByteArray(0)
        // Block count is the output length divided by the MAC length, rounded up: 42 bytes with a
        // 32-byte MAC gives 2 blocks. More than 255 blocks is rejected because the counter below
        // is a single byte.
        val iterations = ceil(outLengthBytes.toDouble() / mac.macLength).toInt()
        if (iterations > 255) {
            throw IllegalArgumentException(
                "out length must be maximal 255 * hash-length; requested: $outLengthBytes bytes"
            )
        }
        val output = ByteBuffer.allocate(outLengthBytes)
        var bytesLeft = outLengthBytes
        var i = 0
        // Each block is the MAC of the previous block, then info, then the counter 1..n, and the
        // first previous block is empty. The last block is cut to fit, so for 42 bytes the second
        // 32-byte block gives only 10.
        while (i < iterations) {
            mac.update(currentIteration)
            mac.update(infoBytes)
            i += 1
            mac.update(i.toByte())
            currentIteration = mac.doFinal()
            val nowChunk = min(bytesLeft, currentIteration.size)
            output.put(currentIteration, 0, nowChunk)
            bytesLeft -= nowChunk
        }
        // The buffer was sized to outLengthBytes and the loop fills it completely, so its backing
        // array is the whole result.
        return output.array()
    }

    override fun getVersion(): Int = 1

    /**
     * The prefix is ignored, and the same stored list is returned for every call.
     */
    override fun getChildren(prefix: Long): List<*> = (payload as List<*>)

    override fun getItemId(position: Int): Long = 0L

    override fun getPositionForId(id: Long): Int = -1

    /**
     * The layout stores the insets only when fitsSystemWindows is set, and null otherwise. When
     * the stored value changes, drawing is enabled only if u is non-null and getTopInset is
     * positive, and a layout pass is requested. The insets are always returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val appBarLayout = payload as AppBarLayout
        val animators: WeakHashMap<View, PropertyAnimator> = ViewSupport.animators
        val statusBarForeground = if (appBarLayout.fitsSystemWindows) insets else null
        if (!Objects.equals(appBarLayout.g, statusBarForeground)) {
            appBarLayout.g = statusBarForeground
            appBarLayout.setWillNotDraw(!(appBarLayout.u != null && appBarLayout.getTopInset() > 0))
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * Non-reference visits return null; only the three reference visits produce an object.
     */
    override fun visitClass(descriptor: ClassNode, data: Any): Any? = null

    override fun visitClassLiteral(descriptor: ClassLiteralNode, data: Any): Any? = null

    override fun visitFunction(descriptor: FunctionNode, data: Any): Any? = null

    override fun visitFunctionReference(descriptor: FunctionReferenceNode, data: Any): Any? = visitCallableReference(descriptor, data)

    override fun visitProperty(descriptor: PropertyNode, data: Any): Any? = null

    override fun visitTypeAlias(descriptor: TypeAliasNode, data: Any): Any? = null

    override fun visitTypeParameter(descriptor: TypeParameterNode, data: Any): Any? = null

    override fun visitValueParameter(descriptor: ValueParameterNode, data: Any): Any? = null

    override fun visitPropertyReference(descriptor: PropertyReferenceNode, data: Any): Any? = visitCallableReference(descriptor, data)

    override fun visitTypeArgument(descriptor: TypeArgumentNode, data: Any): Any? = visitCallableReference(descriptor, data)

    override fun visitAnnotation(descriptor: AnnotationNode, data: Any): Any? = null

    /**
     * Only kind 8 gets a custom description, naming the HashAlgorithm variant; other kinds use
     * Object's default.
     */
    override fun toString(): String = when (kind) {
        8 -> {
            val hmacSpec = payload as HmacSpec
            "HKDF(hmac_variant=${(hmacSpec.variant as HashAlgorithm).toString()})"
        }
        else -> super.toString()
    }

    /**
     * Reads the response code from the result Intent through zzc.zzi and sends it, with the
     * Intent's extras, to the activity's receiver if one is set. A result code other than
     * RESULT_OK (-1), or a nonzero response code, passes a message to zzc.zzn.
     */
    override fun handleActivityResult(result: Any) {
        val activityResult = result as ActivityResult
        val target = payload as ProxyBillingActivityV2
        val intentData = activityResult.data
        val responseCode = zzc.zzi(intentData, "ProxyBillingActivityV2").a
        val resultReceiver = target.g
        // When the result has no Intent, null extras are sent; a null receiver skips sending
        // entirely.
        resultReceiver?.send(responseCode, intentData?.extras)
        val resultCode = activityResult.resultCode
        if (resultCode != -1 || responseCode != 0) {
            zzc.zzn(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
            )
        }
        // Runs on every path, so the proxy activity always closes after one result.
        target.finish()
    }
}
