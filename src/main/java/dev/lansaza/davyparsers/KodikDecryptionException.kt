package dev.lansaza.davyparsers

/**
 * Исключение при ошибке расшифровки видео ссылок
 */
class KodikDecryptionException(message: String) : KodikParserException(message)
