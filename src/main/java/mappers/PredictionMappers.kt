/*
 * Builds Prediction models from prediction DTOs and derives a result state. That state comes from
 * the server's result string when present. Otherwise it comes from the linked game's scores and
 * start time compared with the device clock. List conversion maps each item in order.
 */
package mappers

import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsDto
import com.weldaria.maker.repositories.remote.dto.predictions.PredictionsListDto
import app.content.model.Image as ImageModel
import app.mapping3.DateUtils.parseIsoUtc
import java.time.Duration
import java.util.Date
import predictions.Prediction
import predictions.PredictionList
import predictions.PredictionResult
import predictions.PredictionReward
import predictions.PredictionSponsor
import ui.DtoMappers.gamesItemToModel

/**
 * A missing restrictedToRegisteredUsers defaults to true. homeScore and awayScore pass through and
 * may stay null.
 */
fun PredictionsDto.toPrediction(): Prediction = Prediction(
    id = this.id ?: "",
    prediction = this.prediction ?: "",
    restrictedToRegisteredUsers = this.restrictedToRegisteredUsers ?: true,
    termsAndConditions = this.termsAndConditions ?: "",
    game = this.game?.let { gamesItemToModel(it) },
    reward = this.reward?.let {
        PredictionReward(
            id = it.id ?: "",
            name = it.name ?: "",
            incentiveTitle = it.incentiveTitle ?: "",
            incentiveSubtitle = it.incentiveSubtitle ?: "",
            successTitle = it.successTitle ?: "",
            successSubtitle = it.successSubtitle ?: "",
            image = it.image?.let { image -> s_2.l(image) } ?: ImageModel.ImageSamples.sample()
        )
    },
    homeScore = this.homeScore,
    awayScore = this.awayScore,
    result = this.result?.let {
        // Any result string other than the three known ones, such as "void", maps to
        // PREDICTED_ERROR rather than failing.
        when (it) {
            "hit" -> PredictionResult.SUCCESS
            "fail" -> PredictionResult.FAILURE
            "pending" -> PredictionResult.PREDICTED
            else -> PredictionResult.PREDICTED_ERROR
        }
    } ?: run {
        // The order of these checks matters. A score on either side counts as a played game and
        // gives NOT_PREDICTED before time is looked at. A missing game also reaches the time check
        // as null and gives BLOCKED.
        when {
            this.game?.homeScore != null -> PredictionResult.NOT_PREDICTED
            this.game?.awayScore != null -> PredictionResult.NOT_PREDICTED
            this.game?.time == null -> PredictionResult.BLOCKED
            else -> {
                val matchTime = this.game?.time?.let { parseIsoUtc(it) }
                // The clock is read at mapping time, so the same DTO can map to PREDICTABLE now
                // and to BLOCKED if it is mapped again later.
                val now = Date()
                // The gap runs from match time to now, so it is negative for future matches.
                // toHours truncates the result. For example, a match at 18:00 mapped at 10:00
                // gives -8, which is PREDICTABLE. Mapping at 18:59 the next day gives 24, which is
                // still PREDICTABLE. Mapping at 20:00 the next day gives 26, which is BLOCKED.
                val hoursDiff = Duration.between(matchTime?.toInstant(), now.toInstant()).toHours()
                if (hoursDiff <= 24) PredictionResult.PREDICTABLE else PredictionResult.BLOCKED
            }
        }
    },
    sponsor = this.sponsor?.let {
        PredictionSponsor(
            format = it.format ?: "",
            collection = it.collection ?: emptyList(),
            active = it.active ?: false
        )
    },
    incentiveTitle = this.incentiveTitle ?: "",
    incentiveSubtitle = this.incentiveSubtitle ?: "",
    unregisteredTitle = this.unregisteredTitle ?: "",
    unregisteredSubtitle = this.unregisteredSubtitle ?: ""
)

/**
 * total is copied from the DTO, not counted from data, and a null total becomes 0.
 */
fun PredictionsListDto.toPredictionList(): PredictionList = PredictionList(
    total = this.total ?: 0,
    data = this.data?.map { it.toPrediction() } ?: emptyList()
)
