package mappers.classification

import app.mappers3.ModelMappers
import app.teamstats.Group
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/** A group of a competition's classification as the game models hold it. */
fun GroupDto.toGroupModel(): Group = ModelMappers.toGroup(this)
