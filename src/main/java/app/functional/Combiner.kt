package app.functional

import lambdas.BinaryFunction

/**
 * Merges a destination value D and a source value E into a result V.
 */
interface Combiner<D, E, V> : Source<V>, BinaryFunction<D, E, V> {
    interface Partial<D, E, V> : Reducer<V>, BinaryFunction<D, E, V>

    fun combine(destinationValue: D, sourceValue: E): V

    fun asPartial(): Partial<D, E, V>
}
