/*
 * Holds the list screen's data: articles from the server and the recommended app names, both as
 * MutableStateFlow the UI collects, plus Repository for the marks. Every network call runs in
 * viewModelScope and turns any exception into a log line, so callers never see failures. Both
 * lists start empty until connectServer is called with the app's package name.
 */
package selrovik.chancellery.online.screens.main

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import selrovik.chancellery.online.Constants
import selrovik.chancellery.online.TAG
import selrovik.chancellery.online.database.Repository
import selrovik.chancellery.online.network.JsonApi
import selrovik.chancellery.online.network.JsonApiRecommended
import selrovik.chancellery.online.pojo.Article

@HiltViewModel
class MainViewModel @Inject constructor(
    val repository: Repository,
    private val jsonApi: JsonApi,
    private val jsonApiRecommended: JsonApiRecommended
) : ViewModel() {
    val articles = MutableStateFlow(listOf<Article>())
    val listRecommended = MutableStateFlow(listOf<String>())

    /**
     * A failed load only logs, so the list stays as it was. The app does not recommend itself.
     */
    fun connectServer(packageName: String) {
        // Example: for package "${RECOMMENDED2}.pro" the filter drops RECOMMENDED2 and keeps
        // RECOMMENDED1 and RECOMMENDED3, set at once before the request starts.
        listRecommended.value = listOf(Constants.RECOMMENDED1, Constants.RECOMMENDED2, Constants.RECOMMENDED3)
            .filterNot { packageName.startsWith(it) }
        viewModelScope.launch {
            try {
                articles.value = jsonApi.getArticles(packageName)
            } catch (e: Exception) {
                Log.i(TAG, "connectServer: $e")
            }
        }
    }

    /**
     * Returns the launched Job; callers may ignore it.
     */
    fun postRecommendedViewOnServer(packageName: String) = viewModelScope.launch {
        try {
            jsonApiRecommended.postView(packageName)
        } catch (e: Exception) {
            Log.i(TAG, "postRecommendedViewOnServer: $e")
        }
    }

    fun postRecommendedClickOnServer(packageName: String, recommended: String) = viewModelScope.launch {
        try {
            jsonApiRecommended.postClick(packageName, recommended)
        } catch (e: Exception) {
            Log.i(TAG, "postRecommendedClickOnServer: $e")
        }
    }

    /**
     * The toggle runs in a coroutine; the change reaches the screen through Repository's flows,
     * not through a return value.
     */
    fun onClickFavorite(id: String) = viewModelScope.launch { repository.toggleFavorite(id) }

    fun onClickLike(id: String) = viewModelScope.launch { repository.toggleLike(id) }
}
