package app.functional

import base.Invokable

/**
 * Combines Invokable and Mapper and declares no members of its own.
 */
interface Reducer<V> : Invokable<V>, Mapper<V>
