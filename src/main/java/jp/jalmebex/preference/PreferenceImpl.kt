/*
 * Keeps app settings in one private SharedPreferences file, with primitives stored under each
 * key's string value and other objects stored as JSON text made by Moshi. Primitive reads take
 * their type from the key's default value, so getValue and getValueAsFlow work only for keys whose
 * default is a String, Int, Boolean, Long or Float. Each write uses apply(), which updates memory
 * at once and finishes the disk write in the background.
 */
package jp.jalmebex.preference

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class PreferenceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : Preference {

    /**
     * Class which have saved preference key value
     */
    private val preference by lazy {
        // Created on first use, so the file is not looked up until a preference is first read or
        // written.
        context.getSharedPreferences("preference", Context.MODE_PRIVATE)
    }

    /**
     * Save String, Int, Boolean, Long, Float type values.
     * Values are written asynchronously with apply()
     */
    override fun putValue(
        preferenceKey: PreferenceKey,
        value: Any
    ) {
        Timber.i("putValue was called key is : ${preferenceKey.value}")
        val editor = preference.edit()

        // The value's runtime type picks the editor call; a Double, for example, reaches the else
        // branch and throws.
        when (value) {
            is String -> {
                editor.putString(preferenceKey.value, value).apply()
            }
            is Int -> {
                editor.putInt(preferenceKey.value, value).apply()
            }
            is Boolean -> {
                editor.putBoolean(preferenceKey.value, value).apply()
            }
            is Long -> {
                editor.putLong(preferenceKey.value, value).apply()
            }
            is Float -> {
                editor.putFloat(preferenceKey.value, value).apply()
            }
            else -> {
                throw IllegalArgumentException("putValue failed the type of value (${value::class.java}) to save is not supported")
            }
        }
    }

    /**
     * Load values based on the type of preference value to return (String, Int, int, boolean, long, float)
     */
    override fun <T> getValue(preferenceKey: PreferenceKey): T {
        // The default value fixes the read type, so a key with an Int default is read with getInt.
        // The result is an unchecked cast to T, so a wrong T fails only where the caller uses it.
        return when (val defaultValue = preferenceKey.getDefaultValue()) {
            is String -> preference.getString(preferenceKey.value, defaultValue) as T
            is Int -> preference.getInt(preferenceKey.value, defaultValue) as T
            is Boolean -> preference.getBoolean(preferenceKey.value, defaultValue) as T
            is Long -> preference.getLong(preferenceKey.value, defaultValue) as T
            is Float -> preference.getFloat(preferenceKey.value, defaultValue) as T
            else -> {
                throw IllegalArgumentException("invalid the type of defaultValue in PreferenceKey. Please use putObject().")
            }
        }
    }

    /**
     * Get value as Flow
     */
    override fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T> {
        // Seeded with the current value, so a collector gets it at once; a StateFlow drops an
        // update equal to the current value.
        val flow = MutableStateFlow(getValue<T>(preferenceKey))
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (preferenceKey.value == key) {
                    flow.value = getValue(preferenceKey)
                }
            }
        preference.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered when this method is called, not when the flow is collected,
        // and is removed only when collection ends or is cancelled.
        return flow.onCompletion {
            preference.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * Using after converting to a JsonObject by moshi adapter
     * Save the values according to the type
     */
    override fun putObject(
        preferenceKey: PreferenceKey,
        value: Any
    ) {
        Timber.i("putObject was called key is : ${preferenceKey.value}")
        // Encoding or write failures are logged and swallowed, so the key keeps its old value and
        // the caller is not told.
        try {
            preference.edit().putString(
                preferenceKey.value,
                getMoshiAdapter(value.javaClass).toJson(value)
            ).apply()
        } catch (e: Exception) {
            Timber.e("Preference.putObject failed : $e")
        }
    }

    /**
     * Use a kotlin object that has been converted to jsonObject via Class type
     */
    override fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T? {
        // A missing key gives null without calling Moshi; stored text that cannot be parsed makes
        // fromJson throw here.
        return if (preference.contains(preferenceKey.value)) {
            getMoshiAdapter(type).fromJson(
                preference.getString(preferenceKey.value, "") ?: ""
            )
        } else null
    }

    /**
     * Get vuid, issue if it doesn't exist
     */
    override fun getVuid(): String {
        // Once stored, the id is reused; otherwise a random UUID with its hyphens removed (32 hex
        // characters) is saved and returned.
        val vuid = if (preference.contains(PreferenceKey.VUID.value)) {
            preference.getString(PreferenceKey.VUID.value, "") ?: ""
        } else {
            val uuid = UUID.randomUUID().toString()
            val vuid = uuid.replace("-", "")
            preference.edit().putString(PreferenceKey.VUID.value, vuid).apply()
            vuid
        }
        return vuid
    }

    private fun <T> getMoshiAdapter(type: Class<T>): JsonAdapter<T> {
        // Builds a new Moshi and adapter on every call; KotlinJsonAdapterFactory maps Kotlin
        // classes through reflection.
        return Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build().adapter(type)
    }

    override fun removeValue(preferenceKey: PreferenceKey) {
        preference.edit().remove(preferenceKey.value).apply()
    }
}
