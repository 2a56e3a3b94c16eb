/*
 * An empty interface that declares no members, so implementing it adds no code.
 */
package app.functional

interface Element
