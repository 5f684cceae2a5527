/*
 * Names the two ad networks, one per ad class in this package.
 */
package selrovik.chancellery.online.ads

enum class AdsState {
    GOOGLE, YANDEX
}
