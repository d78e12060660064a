package app.repository

import app.database.dao.UserDao
import app.database.entities.TeamStats

/** The signed-in fan (the fan local data source), kept through [UserDao]. */
class TeamRepository(private val dao: UserDao) {

    suspend fun load(): TeamStats? = dao.getAll()
    suspend fun getAll(): TeamStats? = load()

    suspend fun save(fan: TeamStats) = dao.insert(fan)

    suspend fun update(fan: TeamStats) = dao.update(fan)

    suspend fun delete(fan: TeamStats) = dao.delete(fan)
}
