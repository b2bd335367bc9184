/*
 * Serializable rating payload that converts field by field into the domain AnimeRating.
 */
package dev.lansaza.davy.data.model

import dev.lansaza.davy.domain.entity.AnimeRating
import kotlinx.serialization.Serializable

@Serializable
data class AnimeRatingDto(val average: Double, val counters: Int)
{
    /**
     * Copies average and counters unchanged, with no rounding or range checks.
     */
    fun toEntity(): AnimeRating
    {
        return AnimeRating(average = average, counters = counters)
    }
}
