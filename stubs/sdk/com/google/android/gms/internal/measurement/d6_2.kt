// A helper object of this project that its files name in the measurement package
// (play-services-measurement, not served here): text of counts. Behaviour worked out from callers.
package com.google.android.gms.internal.measurement

import app.mappers.toPlayer
import com.weldaria.maker.repositories.remote.dto.players.stats.RugbyStatItemDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatPlayerItemDto
import rugby.RugbyStatItem
import rugby.RugbyStatPlayerItem

object d6_2 {
    /** A count as text, or null when there is none. */
    fun s(count: Int?): String? = count?.toString()

    /** A team's leading players (tries, tackles, metres) of a rugby match, mapped from the API. */
    fun q(dto: RugbyStatItemDto): RugbyStatItem = RugbyStatItem(
        tryScored = dto.tryScored?.let { q(it) },
        tackle = dto.tackle?.let { q(it) },
        metresMade = dto.metresMade?.let { q(it) }
    )

    private fun q(dto: StatPlayerItemDto): RugbyStatPlayerItem = RugbyStatPlayerItem(dto.value, dto.player?.toPlayer())
}
