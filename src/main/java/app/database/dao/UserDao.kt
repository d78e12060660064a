/*
 * Room access to UserTable, whose rows are TeamStats values; getAll returns the first row, or null
 * when the table is empty.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import app.database.entities.TeamStats

@Dao
interface UserDao {

    @Query("SELECT * FROM UserTable")
    suspend fun getAll(): TeamStats?

    @Update
    suspend fun update(userEntity: TeamStats)

    @Delete
    suspend fun delete(userEntity: TeamStats)

    @Insert
    suspend fun insert(user: TeamStats)
}
