/*
 * Declares a two-argument combiner that is a Source and can be turned into a Reducer-typed
 * Partial.
 */
package app.functional

interface Combiner<D, E, V> : Source<V>, Function2<D, E, V> {
    interface Partial<D, E, V> : Reducer<V>, Function2<D, E, V>

    fun combine(destinationValue: D, sourceValue: E): V

    fun asPartial(): Partial<D, E, V>
}
