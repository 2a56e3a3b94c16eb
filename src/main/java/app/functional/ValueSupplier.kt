/*
 * Declares a no-argument Function0 that is also a Source and exposes get().
 */
package app.functional

interface ValueSupplier<V> : Function0<V>, Source<V> {
    fun get(): V
}
