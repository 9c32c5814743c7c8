/*
 * Turns byte arrays back into objects: deserialize reads one Java-serialized object as T, giving
 * null on any exception, while deserializeBitmap decodes image bytes, giving null for null input.
 */
package jp.jalmebex.java

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.ObjectInputStream
import java.io.Serializable

object Deserializer {

    inline fun <reified T : Serializable> deserialize(serializeArray: ByteArray): T? {
        return try {
            ByteArrayInputStream(serializeArray).use { byteStream ->
                ObjectInputStream(byteStream).use { objectStream ->
                    objectStream.readObject() as T
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun deserializeBitmap(serializeArray: ByteArray?): Bitmap? {
        return if (serializeArray == null) {
            null
        } else {
            BitmapFactory.decodeByteArray(serializeArray, 0, serializeArray.size)
        }
    }
}
