package jp.jalmebex.preference

import kotlinx.coroutines.flow.Flow

/**
 * Reads must use the same pair that wrote the key: putValue with getValue for plain types,
 * putObject with getObject for JSON. Reading a key through the other pair is not supported.
 */
interface Preference {

    /**
     * Gets String, Int, Boolean, Long, Float type value from disk.
     * When value type is one of above type, value always can not be null.
     */
    fun <T> getValue(preferenceKey: PreferenceKey): T

    /**
     * put String, Int, Boolean, Long, Float type value.
     * Value type must be one of above type otherwise IllegalArgumentException would throw.
     */
    fun putValue(preferenceKey: PreferenceKey, value: Any)

    /**
     * put kotlin object. It is saved as json.
     */
    fun putObject(preferenceKey: PreferenceKey, value: Any)

    /**
     * get kotlin object that has been put. SharedPreference returns instance from json.
     */
    fun <T> getObject(preferenceKey: PreferenceKey, type: Class<T>): T?

    /**
     * Get vuid, generating and saving one if it doesn't exist
     */
    fun getVuid(): String

    /**
     * Gets String, Int, Boolean, Long, Float type value from disk.
     * When value type is one of above type, value always can not be null.
     * It can observe value change
     */
    fun <T> getValueAsFlow(preferenceKey: PreferenceKey): Flow<T>

    /**
     * remove data
     */
    fun removeValue(preferenceKey: PreferenceKey)
}
