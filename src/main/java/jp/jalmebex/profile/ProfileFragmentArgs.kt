/*
 * Carries the five arguments of the profile screen between a Bundle and a typed value: toBundle
 * writes each field under a fixed snake_case key, and fromBundle reads the same keys back. Both
 * sides must use identical key strings, since a key renamed on one side makes fromBundle throw for
 * a missing argument. No argument has a default, so every key is required.
 */
package jp.jalmebex.profile

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.navigation.NavArgs

/**
 * Both strings must be non-null, while the two Int ids have no range check here, so any value,
 * including zero or a negative number, passes through unchanged.
 */
data class ProfileFragmentArgs(
        @NonNull
        val fromAccount: Boolean,
        @NonNull
        val newUri: String,
        val selectedUserId: Int,
        val metaId: Int,
        @NonNull
        val mylistType: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, so changes made to the returned Bundle never reach this
     * object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("from_account", this.fromAccount)
        result.putString("new_uri", this.newUri)
        result.putInt("selected_user_id", this.selectedUserId)
        result.putInt("meta_id", this.metaId)
        result.putString("mylist_type", this.mylistType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // Sets the class loader before any read, so the Bundle can restore its contents using
            // this app's classes.
            bundle.setClassLoader(ProfileFragmentArgs::class.java.classLoader)
            val __fromAccount: Boolean
            // Presence is checked with containsKey first because getBoolean returns false for an
            // absent key, which would hide a missing argument.
            if (bundle.containsKey("from_account")) {
                __fromAccount = bundle.getBoolean("from_account")
            } else {
                throw IllegalArgumentException("Required argument \"from_account\" is missing and does not have an android:defaultValue")
            }

            val __newUri: String?
            if (bundle.containsKey("new_uri")) {
                __newUri = bundle.getString("new_uri")
                // A key that is present but mapped to null is rejected too, so newUri is known to
                // be non-null after this block.
                if (__newUri == null) {
                    throw IllegalArgumentException("Argument \"new_uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"new_uri\" is missing and does not have an android:defaultValue")
            }

            val __selectedUserId: Int
            // getInt returns 0 for an absent key, so presence is checked separately to tell a
            // missing id from a real id of 0.
            if (bundle.containsKey("selected_user_id")) {
                __selectedUserId = bundle.getInt("selected_user_id")
            } else {
                throw IllegalArgumentException("Required argument \"selected_user_id\" is missing and does not have an android:defaultValue")
            }

            val __metaId: Int
            if (bundle.containsKey("meta_id")) {
                __metaId = bundle.getInt("meta_id")
            } else {
                throw IllegalArgumentException("Required argument \"meta_id\" is missing and does not have an android:defaultValue")
            }

            val __mylistType: String?
            if (bundle.containsKey("mylist_type")) {
                __mylistType = bundle.getString("mylist_type")
                if (__mylistType == null) {
                    throw IllegalArgumentException("Argument \"mylist_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mylist_type\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all five keys were present and both strings were non-null, since
            // each failure above throws IllegalArgumentException instead.
            return ProfileFragmentArgs(__fromAccount, __newUri, __selectedUserId, __metaId, __mylistType)
        }
    }
}
