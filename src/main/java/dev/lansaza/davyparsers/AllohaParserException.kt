/*
 * Sealed base for these parser errors, extending ParserException with an optional cause.
 */
package dev.lansaza.davyparsers

sealed class AllohaParserException(
    message: String,
    cause: Throwable? = null,
) : ParserException(message, cause)
