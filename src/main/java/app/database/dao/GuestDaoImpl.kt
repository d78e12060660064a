/*
 * Stores the guest as rows of GuestTableName through MakerDatabase. getAll reads every row into an
 * ExternalIdentitiesEntity, and insert and update write the ContentValues that values builds.
 */
package app.database.dao

import android.content.ContentValues
import app.database.MakerDatabase
import app.database.entities.ExternalIdentitiesEntity
import app.database.int
import app.database.intOrNull
import app.database.string

/** [GuestDao] over the GuestTableName table of [MakerDatabase]. */
class GuestDaoImpl(private val db: MakerDatabase) : GuestDao {

    /**
     * Booleans come back as 0 or 1 and are compared with 0. age and heightFeet use intOrNull, so a
     * stored NULL stays null. An empty table gives an empty list.
     */
    override suspend fun getAll(): List<ExternalIdentitiesEntity> = db.query("SELECT * FROM GuestTableName", emptyArray()) {
        ExternalIdentitiesEntity(
            it.int("id"), it.string("deviceId"), it.string("guestUuid"), it.string("userId"), it.string("attId"),
            it.string("clientDspId"), it.string("language"), it.string("locale"), it.int("major"), it.int("minor"),
            it.intOrNull("age"), it.intOrNull("heightFeet"), it.string("name"), it.int("points"), it.int("level"),
            it.string("avatar"), it.string("email"), it.int("isVerified") != 0, it.int("isActive") != 0,
            it.string("country"), it.int("tickets"), it.int("visits"),
        )
    }

    override suspend fun insert(identity: ExternalIdentitiesEntity) {
        // Replaces rather than throws: inserting a guest whose id already exists overwrites that
        // whole row.
        db.insert("GuestTableName", values(identity), replace = true)
    }

    override suspend fun update(identityEntity: ExternalIdentitiesEntity) =
        db.update("GuestTableName", values(identityEntity), "id", identityEntity.id)

    private fun values(entity: ExternalIdentitiesEntity) = ContentValues().apply {
        // Unlike AuthInfo, id is written even when it is 0. Every guest built with the default id
        // therefore lands in row 0, and a second insert replaces it.
        put("id", entity.id)
        put("deviceId", entity.deviceId)
        put("guestUuid", entity.guestUuid)
        put("userId", entity.userId)
        put("attId", entity.attId)
        put("clientDspId", entity.clientDspId)
        put("language", entity.language)
        put("locale", entity.locale)
        put("major", entity.major)
        put("minor", entity.minor)
        // A null age or heightFeet is stored as NULL, which these two nullable columns accept.
        put("age", entity.age)
        put("heightFeet", entity.heightFeet)
        put("name", entity.name)
        put("points", entity.points)
        put("level", entity.level)
        put("avatar", entity.avatar)
        put("email", entity.email)
        put("isVerified", entity.isVerified)
        put("isActive", entity.isActive)
        put("country", entity.country)
        put("tickets", entity.tickets)
        put("visits", entity.visits)
    }
}
