/*
 * Retrofit endpoints for the article list of one package and for a single article fetched by id.
 */
package selrovik.chancellery.online.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import selrovik.chancellery.online.pojo.Article

interface JsonApi {
    @GET("articles")
    suspend fun getArticles(@Query("package") packageName: String): List<Article>

    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") id: String): Article
}
