/*
 * Lets Moshi read a @SingleToArray list in either shape. The factory builds one adapter for the
 * whole list and one for its element, and fromJson picks between them by the next token. For
 * example, ["a","b"] reads as two items and a bare "a" reads as ["a"]; writing always emits an
 * array.
 */
package jp.jalmebex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import jp.jalmebex.annotations.SingleToArray

/**
 * Reads a list field marked @SingleToArray whether the JSON holds an array or one bare element;
 * a bare element becomes a one-item list.
 */
class SingleToArrayAdapter(
    private val listAdapter: JsonAdapter<List<Any?>>,
    private val elementAdapter: JsonAdapter<Any?>
) : JsonAdapter<List<Any?>>() {

    override fun fromJson(reader: JsonReader): List<Any?>? =
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) listAdapter.fromJson(reader)
        else listOf(elementAdapter.fromJson(reader))

    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        listAdapter.toJson(writer, value)
    }

    class SingleToArrayAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Without @SingleToArray this returns null and Moshi asks the next factory; the
            // remaining annotations go to the list adapter.
            val otherAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
            if (Types.getRawType(type) != List::class.java) return null
            val listAdapter: JsonAdapter<List<Any?>> = moshi.adapter(type, otherAnnotations)
            val elementAdapter: JsonAdapter<Any?> = moshi.adapter(Types.collectionElementType(type, List::class.java))
            // nullSafe reads and writes JSON null as a null list.
            return SingleToArrayAdapter(listAdapter, elementAdapter).nullSafe()
        }
    }
}
