/*
 * An empty generic interface whose type parameter V appears in no member.
 */
package app.functional

interface Mapper<V>
