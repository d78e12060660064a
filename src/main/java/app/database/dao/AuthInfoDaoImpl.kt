/*
 * Reads and writes the stored sign-in tokens as rows of AuthInfo through MakerDatabase's helpers.
 * Each row becomes an AuthTokenEntity by column name, and each entity goes back into ContentValues
 * for insert and update.
 */
package app.database.dao

import android.content.ContentValues
import app.database.MakerDatabase
import app.database.entities.AuthTokenEntity
import app.database.int
import app.database.string

/** [AuthInfoDao] over the AuthInfo table of [MakerDatabase]. */
class AuthInfoDaoImpl(private val db: MakerDatabase) : AuthInfoDao {

    /**
     * Returns the first row SQLite yields, or null when the table is empty; with no ORDER BY,
     * nothing chooses among several rows.
     */
    override suspend fun getAll(): AuthTokenEntity? = db.query("SELECT * FROM AuthInfo", emptyArray()) {
        AuthTokenEntity(
            it.int("id"), it.string("username"), it.string("password"), it.string("userUuid"),
            it.string("accessToken"), it.string("refreshToken"),
            it.string("fanAccessToken"), it.string("fanRefreshToken"), it.string("fanIdToken"),
        )
    }.firstOrNull()

    /**
     * Matches on id. An entity still at id 0 matches no row, since AUTOINCREMENT ids start at 1
     * and insert does not write the new id back into the entity.
     */
    override suspend fun update(authTokenEntity: AuthTokenEntity) =
        db.update("AuthInfo", values(authTokenEntity), "id", authTokenEntity.id)

    override suspend fun delete(authTokenEntity: AuthTokenEntity) = db.delete("AuthInfo", "id", authTokenEntity.id)

    override suspend fun insert(authTokenEntity: AuthTokenEntity) {
        db.insert("AuthInfo", values(authTokenEntity), replace = false)
    }

    private fun values(entity: AuthTokenEntity) = ContentValues().apply {
        // As with Room's autoGenerate, id 0 means "not set yet": the table gives the row its id.
        if (entity.id != 0) put("id", entity.id)
        put("username", entity.username)
        put("password", entity.password)
        put("userUuid", entity.userUuid)
        put("accessToken", entity.accessToken)
        put("refreshToken", entity.refreshToken)
        put("fanAccessToken", entity.fanAccessToken)
        put("fanRefreshToken", entity.fanRefreshToken)
        put("fanIdToken", entity.fanIdToken)
    }
}
