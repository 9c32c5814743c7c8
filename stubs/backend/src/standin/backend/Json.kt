// Backend stand-in: JSON tree helpers (Moshi) shared by the stand-in server's parts.
package standin.backend

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okio.Buffer

typealias Obj = MutableMap<String, Any?>

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Lenient, so the data file may start with a comment line. Integral numbers become Long. */
    fun parse(text: String): Any? {
        val reader = JsonReader.of(Buffer().writeUtf8(text))
        reader.isLenient = true
        return normalize(adapter.fromJson(reader))
    }

    fun write(value: Any?): String = adapter.toJson(value)

    private fun normalize(v: Any?): Any? = when (v) {
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < Long.MAX_VALUE) v.toLong() else v
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k as String] = normalize(x) } }
        is List<*> -> v.mapTo(ArrayList()) { normalize(it) }
        else -> v
    }
}

/** The date form the app parses ("yyyy/MM/dd HH:mm:ss", default zone). */
internal fun formatDate(millis: Long): String = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(Date(millis))

internal fun parseDate(text: String?): Long? = text?.let {
    runCatching { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).parse(it.replace('-', '/'))?.time }.getOrNull()
}

/** Replaces {root} and {days_ago:N} in every string of the tree. */
internal fun expandTemplates(v: Any?, root: String, now: Long): Any? = when (v) {
    is String -> Regex("\\{days_ago:(\\d+)\\}").replace(v.replace("{root}", root)) {
        formatDate(now - it.groupValues[1].toLong() * 86_400_000L)
    }
    is MutableMap<*, *> -> {
        @Suppress("UNCHECKED_CAST")
        val m = v as Obj
        m.entries.forEach { it.setValue(expandTemplates(it.value, root, now)) }
        m
    }
    is MutableList<*> -> {
        @Suppress("UNCHECKED_CAST")
        val l = v as MutableList<Any?>
        for (i in l.indices) l[i] = expandTemplates(l[i], root, now)
        l
    }
    else -> v
}

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.obj(key: String): Obj? = this[key] as? Obj

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.list(key: String): List<Any?>? = this[key] as? List<Any?>

internal fun Map<String, Any?>.str(key: String): String? = this[key]?.let { if (it is Number || it is Boolean) it.toString() else it as? String }

internal fun Map<String, Any?>.int(key: String): Int? = when (val v = this[key]) {
    is Number -> v.toInt()
    is String -> v.trim().toIntOrNull()
    else -> null
}

internal fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is String -> v.toBooleanStrictOrNull()
    is Number -> v.toInt() != 0
    else -> null
}

/** "3,7" or [3, 7] or 3 as a list of ints. */
internal fun Map<String, Any?>.ints(key: String): List<Int> = when (val v = this[key]) {
    is Number -> listOf(v.toInt())
    is String -> v.split(',').mapNotNull { it.trim().toIntOrNull() }
    is List<*> -> v.mapNotNull { (it as? Number)?.toInt() ?: (it as? String)?.trim()?.toIntOrNull() }
    else -> emptyList()
}

/** A copy without the stand-in's own keys (those starting with "_"). */
internal fun Map<String, Any?>.public(): Obj = LinkedHashMap<String, Any?>().also { out ->
    forEach { (k, v) -> if (!k.startsWith("_")) out[k] = v }
}
