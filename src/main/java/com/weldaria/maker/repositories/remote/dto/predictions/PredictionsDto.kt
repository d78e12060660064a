/*
 * Moshi record for one prediction as the predictions list returns it. It nests the predicted game
 * as a GamesItemDto, together with the prediction's reward and sponsor records.
 */
package com.weldaria.maker.repositories.remote.dto.predictions

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.GamesItemDto

/**
 * The prediction's own homeScore and awayScore are separate from the scores inside game, so the
 * two pairs can differ. Every field decodes to null when its key is missing.
 */
data class PredictionsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "prediction") val prediction: String?,
    @Json(name = "restrictedToRegisteredUsers") val restrictedToRegisteredUsers: Boolean?,
    @Json(name = "termsAndConditions") val termsAndConditions: String?,
    @Json(name = "game") val game: GamesItemDto?,
    @Json(name = "reward") val reward: PredictionRewardDto?,
    @Json(name = "homeScore") val homeScore: Int?,
    @Json(name = "awayScore") val awayScore: Int?,
    @Json(name = "result") val result: String?,
    @Json(name = "sponsor") val sponsor: PredictionSponsorDto?,
    @Json(name = "incentiveTitle") val incentiveTitle: String?,
    @Json(name = "incentiveSubtitle") val incentiveSubtitle: String?,
    @Json(name = "unregisteredTitle") val unregisteredTitle: String?,
    @Json(name = "unregisteredSubtitle") val unregisteredSubtitle: String?
)
