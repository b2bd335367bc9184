/*
 * Declares an API error type that extends AllohaParserException and carries only a message.
 */
package dev.lansaza.davyparsers

class AllohaApiException(message: String) : AllohaParserException(message)
