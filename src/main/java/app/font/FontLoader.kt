/*
 * Base class whose subclasses supply member handling, metadata decoding, typeface delivery and
 * type resolution. The only shared logic checks a metadata buffer before handing it to
 * createFromBuffer, plus a default that sets a member's overridden members.
 */
package app.font

import android.graphics.Typeface
import checks.Preconditions
import descriptors.MemberDescriptor
import java.nio.ByteBuffer
import metadata.DecodedMetadata
import metadata.MetadataBuffer
import naming.NameKey
import typesystem.TypeRef

abstract class FontLoader {

    constructor()

    constructor(flags: Int)

    abstract fun addMember(member: MemberDescriptor)

    abstract fun onConflict(first: MemberDescriptor, second: MemberDescriptor)

    open fun decode(inputBuffer: MetadataBuffer): DecodedMetadata? {
        // data must be non-null, positioned at 0 and backed by an array at offset 0; otherwise
        // checkArgument fails.
        val buffer = inputBuffer.data!!
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        // A buffer with the Int.MIN_VALUE flag set yields null without being decoded.
        return if (inputBuffer.hasFlag(Int.MIN_VALUE)) {
            null
        } else this@FontLoader.createFromBuffer(inputBuffer, buffer)
    }

    abstract fun createFromBuffer(inputBuffer: MetadataBuffer, buffer: ByteBuffer): DecodedMetadata?

    abstract fun onFontRequestFailed(reason: Int)

    abstract fun applyTypeface(typeface: Typeface, fromCache: Boolean)

    abstract fun resolveType(name: NameKey): TypeRef

    /**
     * By default the overridden collection is stored directly on the member, and subclasses may
     * override this.
     */
    open fun applyOverridden(member: MemberDescriptor, overridden: Collection<*>?) {
        member.setOverriddenMembers(overridden)
    }
}
