/*
 * Implements UserPreference on two SharedPreferences files. A private file named by
 * PREFERENCE_NAME holds every key written through putValue or putObject, while the default file
 * holds only the generated id. Primitive reads pick their getter from the key's default value, so
 * putValue and getValue agree only when the stored type matches that default. Objects pass through
 * a Moshi adapter as JSON strings. getValueAsFlow turns change-listener callbacks into StateFlow
 * updates.
 */
package jp.jalmebex.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class UserPreferenceImpl @Inject constructor(
  @ApplicationContext private val context: Context,
) : UserPreference {

  private val preference: SharedPreferences by lazy {
    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
  }

  private val defaultPreference: SharedPreferences by lazy {
    PreferenceManager.getDefaultSharedPreferences(context)
  }

  /**
   * apply updates the in-memory map at once and writes to disk later, so a following getValue sees
   * the new value. A stored type that differs from the key's default type makes later getValue
   * calls fail.
   */
  override fun putValue(preferenceKey: PreferenceKey, value: Any) {
    Timber.i("putValue was called key is : ${preferenceKey.value}")
    val editor = preference.edit()
    when (value) {
      is String -> editor.putString(preferenceKey.value, value).apply()
      is Int -> editor.putInt(preferenceKey.value, value).apply()
      is Boolean -> editor.putBoolean(preferenceKey.value, value).apply()
      is Long -> editor.putLong(preferenceKey.value, value).apply()
      is Float -> editor.putFloat(preferenceKey.value, value).apply()
      else ->
          throw IllegalArgumentException(
              "putValue failed the type of value (${value.javaClass}) to save is not supported")
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T> getValue(preferenceKey: PreferenceKey): T {
    // Example: getValue<Float>(PLAYBACK_RATE) takes the Float branch and returns 1.0f until
    // something is stored. T is cast unchecked, so asking for the wrong T fails with a
    // ClassCastException at the caller.
    return when (val defaultValue = preferenceKey.getDefaultValue()) {
      is String -> preference.getString(preferenceKey.value, defaultValue)
      is Int -> preference.getInt(preferenceKey.value, defaultValue)
      is Boolean -> preference.getBoolean(preferenceKey.value, defaultValue)
      is Long -> preference.getLong(preferenceKey.value, defaultValue)
      is Float -> preference.getFloat(preferenceKey.value, defaultValue)
      else ->
          throw IllegalArgumentException(
              "invalid the type of defaultValue in PreferenceKey. Please use putObject().")
    }
        as T
  }

  override fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T> {
    // StateFlow drops a value equal to the current one, so repeated writes of the same value emit
    // only once.
    val flow = MutableStateFlow(getValue<T>(preferenceKey))
    val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
          if (preferenceKey.value == key) {
            flow.value = getValue(preferenceKey)
          }
        }
    // Each collection registers the listener and reads the current value again; the listener is
    // removed when that collection completes or is cancelled.
    return flow.onStart {
      // Reading again here picks up writes made between building the flow and starting collection.
      flow.value = getValue(preferenceKey)
      preference.registerOnSharedPreferenceChangeListener(listener)
    }.onCompletion {
      preference.unregisterOnSharedPreferenceChangeListener(listener)
    }
  }

  override fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T? {
    // The contains check returns null for an absent key instead of handing Moshi an empty string
    // to parse.
    return if (preference.contains(preferenceKey.value)) {
      val moshiAdapter: JsonAdapter<T> = getMoshiAdapter(type)
      moshiAdapter.fromJson(preference.getString(preferenceKey.value, DEFAULT_STRING) ?: "")
    } else {
      null
    }
  }

  override fun putObject(preferenceKey: PreferenceKey, value: Any) {
    Timber.i("putObject was called key is : ${preferenceKey.value}")
    try {
      // The adapter comes from the runtime class of value. A serialization error is only logged,
      // so the caller is not told and any JSON stored earlier stays.
      preference.edit()
          .putString(preferenceKey.value, getMoshiAdapter(value.javaClass).toJson(value))
          .apply()
    } catch (e: Exception) {
      Timber.e("Preference.putObject failed : $e")
    }
  }

  override fun getVuid(): String {
    return if (defaultPreference.contains(PreferenceKey.VUID.value)) {
      defaultPreference.getString(PreferenceKey.VUID.value, "") ?: ""
    } else {
      // First call: create a random id without dashes and persist it
      val vuid = UUID.randomUUID().toString().replace("-", "")
      // Example: the 36-character UUID string loses its 4 dashes, leaving 32 hex characters that
      // every later call returns.
      defaultPreference.edit().putString(PreferenceKey.VUID.value, vuid).apply()
      vuid
    }
  }

  /**
   * Builds a new Moshi with reflective Kotlin support on each call, so no adapter is cached
   * between calls.
   */
  private fun <T> getMoshiAdapter(type: Class<T>): JsonAdapter<T> {
    return Moshi.Builder().add(
      KotlinJsonAdapterFactory()
    ).build().adapter(type)
  }

  override fun removeValue(preferenceKey: PreferenceKey) {
    // Affects only the named file, so the id kept by getVuid survives. Afterwards getValue returns
    // the default and getObject returns null.
    preference.edit().remove(preferenceKey.value).apply()
  }

  companion object {
    private const val PREFERENCE_NAME = "user_preferences"
    private const val DEFAULT_STRING = ""
  }
}
