/*
 * Room access to the AuthInfo table, read as one AuthTokenEntity and written through update,
 * delete and insert.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.database.entities.AuthTokenEntity

@Dao
interface AuthInfoDao {
    /**
     * Room yields the first row, or null when the table is empty.
     */
    @Query("SELECT * FROM AuthInfo")
    suspend fun getAll(): AuthTokenEntity?

    @Update
    suspend fun update(authTokenEntity: AuthTokenEntity)

    @Delete
    suspend fun delete(authTokenEntity: AuthTokenEntity)

    @Insert
    suspend fun insert(authTokenEntity: AuthTokenEntity)

}
