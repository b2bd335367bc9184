/*
 * Sealed Kodik base passing message and optional cause to ParserException.
 */
package dev.lansaza.davyparsers

sealed class KodikParserException(message: String, cause: Throwable? = null) : ParserException(message, cause)
