package selrovik.chancellery.online.pojo

/**
 * An entry whose id equals NATIVE_ADS_ID marks the place of a native ad in the list.
 */
data class Article(val id: String, val title: String, val text: String)
