/*
 * Declares the Room schema for marks: one table keyed by (kind, id), so an article can be both a
 * favorite and a like but never marked twice with the same kind.
 */
package selrovik.chancellery.online.database

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/**
 * An article id marked as one kind: a favorite or a like.
 */
@Entity(tableName = "marks", primaryKeys = ["kind", "id"])
data class Mark(val kind: String, val id: String)

@Dao
interface MarkDao {
    @Query("SELECT id FROM marks WHERE kind = :kind")
    fun getIds(kind: String): Flow<List<String>>

    @Insert
    suspend fun insert(mark: Mark)

    /**
     * Returns the number of rows deleted, 0 or 1 under the composite key; Repository treats 0 as
     * absent.
     */
    @Query("DELETE FROM marks WHERE kind = :kind AND id = :id")
    suspend fun delete(kind: String, id: String): Int
}

/**
 * The ids of the favorite and of the liked articles.
 */
@androidx.room.Database(entities = [Mark::class], version = 1, exportSchema = false)
abstract class Database : RoomDatabase() {
    abstract fun markDao(): MarkDao
}
