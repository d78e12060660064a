/*
 * Stores the signed-in fan in UserTable through MakerDatabase, mapping rows to TeamStats by column
 * name and back.
 */
package app.database.dao

import android.content.ContentValues
import app.database.MakerDatabase
import app.database.entities.TeamStats
import app.database.int
import app.database.string

/** [UserDao] over the UserTable table of [MakerDatabase]. */
class UserDaoImpl(private val db: MakerDatabase) : UserDao {

    /**
     * Returns the first row SQLite yields, or null when no fan is stored.
     */
    override suspend fun getAll(): TeamStats? = db.query("SELECT * FROM UserTable", emptyArray()) {
        TeamStats(
            it.string("id"), it.string("uuid"), it.string("name"), it.string("surname"), it.string("country"),
            it.string("email"), it.string("avatar"), it.int("noSendDataToThirds") != 0, it.string("userRole"),
            it.string("nickname"), it.string("language"),
        )
    }.firstOrNull()

    /**
     * id is both the match and one of the values written, so the key itself never changes.
     */
    override suspend fun update(userEntity: TeamStats) = db.update("UserTable", values(userEntity), "id", userEntity.id)

    override suspend fun delete(userEntity: TeamStats) = db.delete("UserTable", "id", userEntity.id)

    /**
     * replace is false, so a second insert with an id already stored throws SQLException instead
     * of overwriting; changing an existing row goes through update.
     */
    override suspend fun insert(user: TeamStats) {
        db.insert("UserTable", values(user), replace = false)
    }

    private fun values(entity: TeamStats) = ContentValues().apply {
        put("id", entity.id)
        put("uuid", entity.uuid)
        put("name", entity.name)
        put("surname", entity.surname)
        put("country", entity.country)
        put("email", entity.email)
        put("avatar", entity.avatar)
        // Stored as 1 or 0 and read back in getAll with != 0.
        put("noSendDataToThirds", entity.noSendDataToThirds)
        put("userRole", entity.userRole)
        put("nickname", entity.nickname)
        put("language", entity.language)
    }
}
