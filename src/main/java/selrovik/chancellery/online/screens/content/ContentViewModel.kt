/*
 * Starts one fetch in init and publishes the result into article, which stays null until it
 * arrives; since the fetch runs only in init, recomposing the screen never fetches again.
 */
package selrovik.chancellery.online.screens.content

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import selrovik.chancellery.online.TAG
import selrovik.chancellery.online.network.JsonApi
import selrovik.chancellery.online.pojo.Article

/**
 * Loads the article whose id the content route carries.
 */
@HiltViewModel
class ContentViewModel @Inject constructor(jsonApi: JsonApi, savedStateHandle: SavedStateHandle) : ViewModel() {
    val article = MutableStateFlow<Article?>(null)

    init {
        viewModelScope.launch {
            try {
                // A missing id argument throws inside the try and, like a network or parse error,
                // is only logged, leaving article null.
                article.value = jsonApi.getArticle(savedStateHandle.get<String>("id")!!)
            } catch (e: Exception) {
                Log.i(TAG, "getArticle: $e")
            }
        }
    }
}
