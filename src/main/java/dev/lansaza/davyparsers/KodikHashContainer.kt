/*
 * Immutable holder for type, hash and id, with value-based equality.
 */
package dev.lansaza.davyparsers

internal data class KodikHashContainer(
    val type: String,
    val hash: String,
    val id: String
)
