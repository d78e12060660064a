/*
 * Room access to the GuestTableName table, whose rows are ExternalIdentitiesEntity values, read as
 * a full list.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.database.entities.ExternalIdentitiesEntity

@Dao
interface GuestDao {

    @Query("SELECT * FROM GuestTableName")
    suspend fun getAll(): List<ExternalIdentitiesEntity>

    /**
     * A row whose primary key already exists is replaced rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(identity: ExternalIdentitiesEntity)

    @Update
    suspend fun update(identityEntity: ExternalIdentitiesEntity)
}
