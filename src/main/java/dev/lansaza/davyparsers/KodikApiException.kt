/*
 * Kodik error carrying only a message; its cause is always null.
 */
package dev.lansaza.davyparsers

class KodikApiException(message: String) : KodikParserException(message)
