package app.functional

import lambdas.NullaryFunction

/**
 * Supplies a value of type V from get(), which takes no arguments.
 */
interface ValueSupplier<V> : NullaryFunction<V>, Source<V> {
    fun get(): V
}
