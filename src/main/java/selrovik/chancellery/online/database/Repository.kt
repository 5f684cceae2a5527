package selrovik.chancellery.online.database

import javax.inject.Inject

class Repository @Inject constructor(database: Database) {
    private val dao = database.articleDao()
    val favorites = dao.getFavorites()
    val likes = dao.getLikes()

    /**
     * Each toggle removes the id when present, else adds it.
     */
    suspend fun toggleFavorite(id: String) {
        if (dao.deleteFavorite(id) == 0) dao.insertFavorite(Favorite(id))
    }

    suspend fun toggleLike(id: String) {
        if (dao.deleteLike(id) == 0) dao.insertLike(Like(id))
    }
}
