/*
 * Declares Source as a Mapper subtype that adds no members.
 */
package app.functional

interface Source<V> : Mapper<V>
