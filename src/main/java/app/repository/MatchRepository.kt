package app.repository

import app.database.dao.GuestDao
import app.database.entities.ExternalIdentitiesEntity

/** The stored guest (the guest local data source): the single row of [GuestDao]. */
class MatchRepository(private val dao: GuestDao) {

    suspend fun load(): ExternalIdentitiesEntity? = dao.getAll().firstOrNull()

    /** Stores [guest] in place of the one stored; a null guest stores nothing. */
    suspend fun save(guest: ExternalIdentitiesEntity?) {
        if (guest != null) dao.insert(guest)
    }
}
