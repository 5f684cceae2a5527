/*
 * Groups app-wide constants in a companion object: two server base addresses, three recommended
 * identifiers, and the language list as code and display-name pairs.
 */
package selrovik.chancellery.online

class Constants {
    /**
     * The companion object lets callers read these as Constants.NAME without creating an instance;
     * languages is a plain val because a List cannot be const.
     */
    companion object {
        /**
         * Both base addresses end with a slash, so a relative path can be appended directly.
         */
        const val SERVER_ADDRESS = "http://203.0.113.10:8080/chancellery/"
        const val SERVER_ADDRESS_RECOMMENDED = "http://203.0.113.10:8080/recommended/"

        /**
         * These three dotted identifiers are separate constants rather than a list, so each one
         * has to be referenced by its own name.
         */
        const val RECOMMENDED1 = "selrovik.ideasld"
        const val RECOMMENDED2 = "truefunapps.notebook"
        const val RECOMMENDED3 = "selrovik.chancellery"

        // Language code and display name
        val languages: List<Pair<String, String>> = listOf(
            Pair("ru", "Русский"),
            Pair("en", "Английский"),
            Pair("cs", "Чешский"),
            Pair("de", "Немецкий"),
            Pair("es", "Испанский"),
            Pair("fr", "Французский"),
            Pair("it", "Итальянский"),
            Pair("pl", "Польский"),
            Pair("ro", "Румынский"),
            Pair("tr", "Турецкий"),
            Pair("ar", "Арабский"),
            Pair("ko", "Корейский"),
            Pair("ja", "Японский"),
            Pair("th", "Тайский"),
            Pair("in", "Индонезийский"),
            Pair("hr", "Хорватский"),
            Pair("nl", "Нидерландский"),
            Pair("el", "Греческий"),
            Pair("fa", "Персидский"),
            Pair("pt", "Португальский"),
            Pair("vi", "Вьетнамский"),
            Pair("iw", "Иврит"),
            Pair("fi", "Финский"),
            Pair("hu", "Венгерский"),
            Pair("sk", "Словацкий"),
            Pair("sl", "Словенский"),
        )
    }
}
