/*
 * Splits the marks table into favorites and likes by a fixed kind string and exposes each as a
 * Flow of ids that re-emits when the table changes.
 */
package selrovik.chancellery.online.database

import javax.inject.Inject

private const val FAVORITE = "favorite"
private const val LIKE = "like"

class Repository @Inject constructor(database: Database) {
    private val dao = database.markDao()
    val favorites = dao.getIds(FAVORITE)
    val likes = dao.getIds(LIKE)

    suspend fun toggleFavorite(id: String) = toggle(FAVORITE, id)

    suspend fun toggleLike(id: String) = toggle(LIKE, id)

    /**
     * Removes the mark when present, else adds it.
     */
    private suspend fun toggle(kind: String, id: String) {
        // Example: toggling like on "1" first deletes nothing and inserts, then on the next toggle
        // deletes one row and stops.
        if (dao.delete(kind, id) == 0) dao.insert(Mark(kind, id))
    }
}
