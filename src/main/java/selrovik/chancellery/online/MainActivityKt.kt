package selrovik.chancellery.online

const val TAG = "aaabbb"
