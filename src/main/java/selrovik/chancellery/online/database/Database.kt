package selrovik.chancellery.online.database

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

@Entity(tableName = "favorites")
data class Favorite(@PrimaryKey val id: String)

@Entity(tableName = "likes")
data class Like(@PrimaryKey val id: String)

@Dao
interface ArticleDao {
    @Query("SELECT id FROM favorites")
    fun getFavorites(): Flow<List<String>>

    @Insert
    suspend fun insertFavorite(favorite: Favorite)

    @Query("DELETE FROM favorites WHERE id = :id")
    suspend fun deleteFavorite(id: String): Int

    @Query("SELECT id FROM likes")
    fun getLikes(): Flow<List<String>>

    @Insert
    suspend fun insertLike(like: Like)

    @Query("DELETE FROM likes WHERE id = :id")
    suspend fun deleteLike(id: String): Int
}

/**
 * The ids of the favorite and of the liked articles.
 */
@androidx.room.Database(entities = [Favorite::class, Like::class], version = 1, exportSchema = false)
abstract class Database : RoomDatabase() {
    abstract fun articleDao(): ArticleDao
}
