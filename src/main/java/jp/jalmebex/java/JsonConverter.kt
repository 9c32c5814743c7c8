package jp.jalmebex.java

import com.squareup.moshi.Moshi
import javax.inject.Inject

class JsonConverter @Inject constructor(
    private val moshi: Moshi
) {
    /**
     * clazz is a raw Class, so a generic type such as List<Item> loses its element type.
     */
    fun <T : Any> toJson(obj: T, clazz: Class<T>): String {
        // return json string
        return moshi.adapter(clazz).toJson(obj)
    }

    fun <T : Any> fromJson(string: String, clazz: Class<T>): T? {
        // return json object. Returns null for a JSON null; throws if the string can't be converted to Class<T>
        return moshi.adapter(clazz).fromJson(string)
    }
}
