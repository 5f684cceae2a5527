/*
 * Hilt module in the singleton component that supplies the app's dependencies: a Room database,
 * the Google and Yandex ad wrappers combined into Ads, and two Retrofit clients with Gson
 * conversion. Each client is turned into its own API interface. The two clients are built the same
 * way and differ only in base address, and qualifier names keep their bindings apart.
 */
package selrovik.chancellery.online

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import selrovik.chancellery.online.ads.Ads
import selrovik.chancellery.online.ads.AdsGoogle
import selrovik.chancellery.online.ads.AdsYandex
import selrovik.chancellery.online.database.Database
import selrovik.chancellery.online.network.JsonApi
import selrovik.chancellery.online.network.JsonApiRecommended

@Module
@InstallIn(SingletonComponent::class)
class Dagger {

    /**
     * Opens the database file image_db. If the schema version changes and no migration is given,
     * Room drops and recreates the tables, so stored rows are lost instead of the app failing.
     */
    @Provides
    fun provideDataBase(@ApplicationContext appContext: Context) = Room
        .databaseBuilder(appContext, Database::class.java, "image_db")
        .fallbackToDestructiveMigration()
        .build()

    @Provides
    fun provideAdsGoogle() = AdsGoogle()

    @Provides
    fun provideAdsYa(@ApplicationContext appContext: Context) = AdsYandex(appContext)

    /**
     * Hilt resolves the two ad wrappers from the providers above before it builds Ads.
     */
    @Provides
    fun provideAds(
        @ApplicationContext appContext: Context,
        adsGoogle: AdsGoogle,
        adsYandex: AdsYandex,
    ) = Ads(appContext, adsGoogle, adsYandex)

    @Named("article")
    @Provides
    fun providesArticleRetrofit() = Retrofit.Builder()
        .baseUrl(serverAddress(Constants.SERVER_ADDRESS))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun providesArticleApi(@Named("article") retrofit: Retrofit) =
        retrofit.create(JsonApi::class.java)

    @Named("recommended")
    @Provides
    fun providesRecommendedRetrofit() = Retrofit.Builder()
        .baseUrl(serverAddress(Constants.SERVER_ADDRESS_RECOMMENDED))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    fun providesRecommendedApi(@Named("recommended") retrofit: Retrofit) =
        retrofit.create(JsonApiRecommended::class.java)

    /**
     * The JVM system property chancellery.server (such as http://127.0.0.1:8080/), when set,
     * replaces the scheme, host and port of the address and keeps its path.
     */
    private fun serverAddress(address: String) =
        System.getProperty("chancellery.server")?.let { address.replace(Regex("^\\w+://[^/]+/"), it) } ?: address
}
