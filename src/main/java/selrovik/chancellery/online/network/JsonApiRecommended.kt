/*
 * Retrofit form posts reporting that recommendations were shown and which one was clicked.
 */
package selrovik.chancellery.online.network

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface JsonApiRecommended {
    @FormUrlEncoded
    @POST("view")
    suspend fun postView(@Field("package") packageName: String)

    @FormUrlEncoded
    @POST("click")
    suspend fun postClick(@Field("package") packageName: String, @Field("recommended") recommended: String)
}
