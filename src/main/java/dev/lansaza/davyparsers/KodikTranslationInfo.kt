/*
 * Translation record: id and name required, mediaId and hash nullable.
 */
package dev.lansaza.davyparsers

internal data class KodikTranslationInfo(
        val id: String,
        val name: String,
        val mediaId: String?,
        val hash: String?
)
