/*
 * Declares an Element that also reports a string name.
 */
package app.functional

interface Named<T> : Element {
    fun name(): String
}
