package app.functional

/**
 * Combines Function and Mapper and declares no members of its own.
 */
interface Reducer<V> : Function<V>, Mapper<V>
