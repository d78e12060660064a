package app.mapping

import app.content.model.Image
import app.content.model.Thumbnails
import app.domain.player.PlayerInfo
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.players.PlayerDto
import playerdetail.PreferredFoot

/** A player as stats rows show him; a missing image becomes one at imageMainUrl. */
fun PlayerDto.toPlayerInfo(): PlayerInfo = PlayerInfo(
    id = id.orEmpty(),
    positionId = position?.id.orEmpty(),
    name = name.orEmpty(),
    nickname = nickname.orEmpty(),
    preferredFoot = PreferredFoot("", ""),
    playerMaster = playerMaster.orEmpty(),
    slug = slug.orEmpty(),
    image = image?.let { s_2.l(it) } ?: Image("", "", "", imageMainUrl.orEmpty(), Thumbnails("", "")),
    isClickable = isClickable ?: false,
)
