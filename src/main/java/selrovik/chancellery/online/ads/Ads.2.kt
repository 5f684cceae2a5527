package selrovik.chancellery.online.ads

/**
 * This is a String, so compare it with String values.
 */
const val NATIVE_ADS_ID = "-1"
