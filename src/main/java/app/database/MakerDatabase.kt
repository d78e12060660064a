/*
 * Keeps the app's local data in a SQLite file through SQLiteOpenHelper. onCreate lays out the four
 * tables the first time the file is opened. The DAO implementations are built lazily over this
 * same helper and do all their reads and writes through query, insert, update and delete, each of
 * which moves to Dispatchers.IO before touching the database. The Cursor extensions at the end
 * read one column by name for the DAOs' row mappers.
 */
package app.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.database.dao.AuthInfoDao
import app.database.dao.AuthInfoDaoImpl
import app.database.dao.GuestDao
import app.database.dao.GuestDaoImpl
import app.database.dao.TicketDao
import app.database.dao.TicketDaoImpl
import app.database.dao.UserDao
import app.database.dao.UserDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's local database "maker-app", one table per entity of app.database.entities. Room's
 * annotation processor is not part of this build, so the DAOs are implemented here over SQLite.
 */
class MakerDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {

    /**
     * SQLiteOpenHelper runs this once, on the first readableDatabase or writableDatabase access to
     * a file with no schema; building the helper does not open the file. AuthInfo and
     * TicketTableName use AUTOINCREMENT, so a row inserted without an id gets the next one,
     * starting at 1. Booleans are kept as INTEGER 0 or 1.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE AuthInfo (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT NOT NULL, password TEXT NOT NULL, userUuid TEXT NOT NULL, accessToken TEXT NOT NULL, refreshToken TEXT NOT NULL, fanAccessToken TEXT NOT NULL, fanRefreshToken TEXT NOT NULL, fanIdToken TEXT NOT NULL)")
        db.execSQL("CREATE TABLE GuestTableName (id INTEGER PRIMARY KEY NOT NULL, deviceId TEXT NOT NULL, guestUuid TEXT NOT NULL, userId TEXT NOT NULL, attId TEXT NOT NULL, clientDspId TEXT NOT NULL, language TEXT NOT NULL, locale TEXT NOT NULL, major INTEGER NOT NULL, minor INTEGER NOT NULL, age INTEGER, heightFeet INTEGER, name TEXT NOT NULL DEFAULT '', points INTEGER NOT NULL DEFAULT 0, level INTEGER NOT NULL DEFAULT 0, avatar TEXT NOT NULL DEFAULT '', email TEXT NOT NULL DEFAULT '', isVerified INTEGER NOT NULL DEFAULT 0, isActive INTEGER NOT NULL DEFAULT 0, country TEXT NOT NULL DEFAULT '', tickets INTEGER NOT NULL DEFAULT 0, visits INTEGER NOT NULL DEFAULT 0)")
        db.execSQL("CREATE TABLE UserTable (id TEXT PRIMARY KEY NOT NULL, uuid TEXT NOT NULL, name TEXT NOT NULL, surname TEXT NOT NULL, country TEXT NOT NULL, email TEXT NOT NULL, avatar TEXT NOT NULL, noSendDataToThirds INTEGER NOT NULL, userRole TEXT NOT NULL, nickname TEXT NOT NULL, language TEXT NOT NULL)")
        db.execSQL("CREATE TABLE TicketTableName (id INTEGER PRIMARY KEY AUTOINCREMENT, ticketId INTEGER NOT NULL, ticketCode TEXT NOT NULL, sendTime INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Each DAO is created on first access and reused after that; all of them share this helper and
     * therefore one open database.
     */
    val authInfoDao: AuthInfoDao by lazy { AuthInfoDaoImpl(this) }
    val guestDao: GuestDao by lazy { GuestDaoImpl(this) }
    val userDao: UserDao by lazy { UserDaoImpl(this) }
    val ticketDao: TicketDao by lazy { TicketDaoImpl(this) }

    /** Runs [sql] with [args] bound and reads every row with [read], off the caller's thread. */
    suspend fun <T> query(sql: String, args: Array<String>, read: (Cursor) -> T): List<T> =
        withContext(Dispatchers.IO) {
            readableDatabase.rawQuery(sql, args).use { cursor ->
                val rows = ArrayList<T>()
                // moveToNext starts before the first row, so each row is read once and an empty
                // result gives an empty list; use closes the cursor even when read throws.
                while (cursor.moveToNext()) rows.add(read(cursor))
                rows
            }
        }

    /** Inserts [values] into [table]; [replace] overwrites a row with the same primary key. Returns the row id. */
    suspend fun insert(table: String, values: ContentValues, replace: Boolean): Long =
        withContext(Dispatchers.IO) {
            // With replace, SQLite deletes the row holding the same key and inserts the new one,
            // returning -1 on other errors. Without it, a duplicate key throws SQLException.
            if (replace) {
                writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            } else {
                writableDatabase.insertOrThrow(table, null, values)
            }
        }

    /**
     * Only id is bound, as text; key goes into the SQL as given, so it must be a column name.
     * Against an INTEGER key the bound "5" takes the column's numeric affinity and matches id 5.
     * The count of changed rows is dropped, so an id with no row changes nothing and reports
     * nothing.
     */
    suspend fun update(table: String, values: ContentValues, key: String, id: Any) {
        withContext(Dispatchers.IO) { writableDatabase.update(table, values, "$key = ?", arrayOf(id.toString())) }
    }

    suspend fun delete(table: String, key: String, id: Any) {
        withContext(Dispatchers.IO) { writableDatabase.delete(table, "$key = ?", arrayOf(id.toString())) }
    }

    companion object {
        const val NAME = "maker-app"
    }
}

/**
 * A NULL text column reads as "". A column name the query did not return makes
 * getColumnIndexOrThrow throw IllegalArgumentException.
 */
internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column)) ?: ""

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

/**
 * Checks for NULL before reading, because getInt on a NULL column returns 0 and would turn an
 * unknown age or height into zero.
 */
internal fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }
