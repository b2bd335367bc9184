/*
 * Kodik exception that may wrap an underlying cause, null by default.
 */
package dev.lansaza.davyparsers

class KodikParsingException(message: String, cause: Throwable? = null) : KodikParserException(message, cause)
