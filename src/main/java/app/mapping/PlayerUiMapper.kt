package app.mapping

import app.content.model.CommonPlayer
import app.mapping.UiTextHelper.toUiModel
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto

/** A player as lists show him; his position only for the competition [mode] (see UiTextHelper.toUiModel). */
fun PlayerDto.toPlayerUiModel(mode: String): CommonPlayer = toUiModel(mode)
