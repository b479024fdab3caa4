/*
 * Fixes part of the resolver behaviour for subclasses: the owner is always null and name visits
 * are ignored.
 */
package app.flow

import app.cache.DependencyGraph
import collections.EmptyList
import descriptors.TypeAlias
import methods.MethodDescriptor
import naming.Name
import types.TypeRef

abstract class AbstractCallResolver(
    graph: DependencyGraph,
    options: ResolverOptions,
) : Resolver(graph, options) {

    final override val owner: TypeAlias? get() = null

    override fun visitName(name: Name, annotations: ArrayList<Any?>) {}

    final override fun createResolved(
        descriptor: MethodDescriptor,
        typeSet: ArrayList<Any?>,
        declType: TypeRef,
        methodSets: List<Any?>,
    ): Resolved {
        // The descriptor parameter is not used; the result takes declType, methodSets and typeSet
        // in that order, with EmptyList last.
        return Resolved(declType, methodSets, typeSet, EmptyList)
    }
}
