/*
 * Concrete parsing failure in the sealed hierarchy; passes its message and cause upward.
 */
package dev.lansaza.davyparsers

class AllohaParsingException(
    message: String,
    cause: Throwable? = null
) : AllohaParserException(message, cause)
