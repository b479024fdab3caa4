/*
 * Orders the nodes of a dependency map so that each node comes after the nodes it points to, and
 * fails when it finds a cycle. The no-argument constructor fills the four fields with a pool, the
 * edge map, a list and a set. The other constructor stores resolver objects in those same fields.
 */
package app.cache

import androidx.core.util.Pools
import collection.SimpleMap
import java.util.ArrayList
import java.util.HashSet
import resolve.ResolverComponents
import resolve.TypeParameterResolver
import types.TypeResolver

class DependencyGraph {

    /**
     * These fields are typed Any? because each constructor puts different kinds of object into
     * them.
     */
    @JvmField
    val pool: Any?

    @JvmField
    val graph: Any?

    @JvmField
    val sortedList: Any?

    @JvmField
    val visiting: Any?

    constructor() {
        pool = Pools.SimplePool<Any>(10)
        graph = SimpleMap<Any?, Any?>()
        sortedList = ArrayList<Any?>()
        visiting = HashSet<Any?>()
    }

    constructor(
        components: ResolverComponents?,
        typeParameterResolver: TypeParameterResolver,
        lazy: Lazy<*>?
    ) {
        pool = components
        graph = typeParameterResolver
        sortedList = lazy
        visiting = TypeResolver(this, typeParameterResolver)
    }

    // Depth-first walk: a node is appended only after all of its edges have been appended.
    fun visit(node: Any?, sortedList: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already emitted are skipped, so a shared dependency appears only once. For
        // example, edges A→[B,C] and B→[C] give [C, B, A].
        if (sortedList.contains(node)) return
        // A node that is still on the current path means a cycle, as in A→B→A.
        if (visiting.contains(node)) throw RuntimeException("This graph contains cyclic dependencies")
        visiting.add(node)
        // graph is cast to SimpleMap, so visit works only on instances built by the no-argument
        // constructor. A node with no entry in the map is treated as a leaf.
        @Suppress("UNCHECKED_CAST")
        val edges = (graph as SimpleMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visit(edges[i], sortedList, visiting)
            }
        }
        visiting.remove(node)
        sortedList.add(node)
    }
}
