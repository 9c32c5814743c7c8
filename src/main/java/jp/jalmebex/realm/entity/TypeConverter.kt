/*
 * Wraps a JsonConverter so null objects and null strings pass through as null in both directions,
 * calling the converter only for non-null input.
 */
package jp.jalmebex.realm.entity

import jp.jalmebex.java.JsonConverter

class TypeConverter(private val jsonConverter: JsonConverter) {
    fun <T : Any> toJson(obj: T?, clazz: Class<T>): String? {
        if (obj != null) {
            return jsonConverter.toJson(obj, clazz)
        }
        return null
    }

    fun <T : Any> fromJson(string: String?, clazz: Class<T>): T? {
        if (string != null) {
            return jsonConverter.fromJson(string, clazz)
        }
        return null
    }
}
