/*
 * Holds the settings that describe how a Java type is used: usage, flexibility, rawness,
 * annotation-parameter context, a default type and a set of visited type parameters. Equality and
 * hashing are written by hand so that the visited set plays no part in them.
 */
package app.type

import parameters.TypeParameter
import types.SimpleType
import types.TypeUsage

internal data class JavaTypeAttributes(
    val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<TypeParameter>? = null,
    val defaultType: SimpleType? = null
) {
    fun getVisitedTypeParameters(): Set<TypeParameter>? = visitedTypeParameters

    /**
     * Compares every property except visitedTypeParameters, so two instances that differ only in
     * that set are equal; hashCode leaves the set out too, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) return false

        return other.defaultType == this.defaultType &&
                other.howThisTypeIsUsed == this.howThisTypeIsUsed &&
                other.flexibility == this.flexibility &&
                other.isRaw == this.isRaw &&
                other.isForAnnotationParameter == this.isForAnnotationParameter
    }

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0
        // 31 * result + result folds to 32 * result, so each step shifts the running hash left
        // five bits before adding the next field.
        result = 31 * result + result + howThisTypeIsUsed.hashCode()
        result = 31 * result + result + flexibility.hashCode()
        result = 31 * result + result + (if (isRaw) 1 else 0)
        result = 31 * result + result + (if (isForAnnotationParameter) 1 else 0)
        return result
    }
}
