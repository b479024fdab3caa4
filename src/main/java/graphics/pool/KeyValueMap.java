/*
 * Generic interface over the types K and V that declares no methods.
 */
package graphics.pool;

public interface KeyValueMap<K, V> {
}
