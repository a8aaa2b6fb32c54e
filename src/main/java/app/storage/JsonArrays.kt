package app.storage

import org.json.JSONArray

/** The array's items as text; null when an item cannot be read. */
fun JSONArray.toStringArray(): Array<String>? = runCatching { Array(length()) { getString(it) } }.getOrNull()
