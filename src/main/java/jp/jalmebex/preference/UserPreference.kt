/*
 * Declares the preference store: typed values by key, Flows that follow them, objects kept as
 * JSON, and a generated id that persists once created.
 */
package jp.jalmebex.preference

import kotlinx.coroutines.flow.Flow

interface UserPreference {
  fun <T> getValue(preferenceKey: PreferenceKey): T

  fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T>

  fun putValue(preferenceKey: PreferenceKey, value: Any)

  fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T?

  fun putObject(preferenceKey: PreferenceKey, value: Any)

  fun getVuid(): String

  fun removeValue(preferenceKey: PreferenceKey)
}
