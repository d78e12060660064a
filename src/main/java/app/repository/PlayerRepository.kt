package app.repository

import app.database.dao.AuthInfoDao
import app.database.entities.AuthTokenEntity

/** The stored session tokens (the auth local data source), kept through [AuthInfoDao]. */
class PlayerRepository(private val dao: AuthInfoDao) {

    suspend fun load(): AuthTokenEntity? = dao.getAll()

    suspend fun save(token: AuthTokenEntity) = dao.insert(token)

    suspend fun update(token: AuthTokenEntity) = dao.update(token)

    suspend fun delete(token: AuthTokenEntity) = dao.delete(token)
}
