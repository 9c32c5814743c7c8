/*
 * Builds the two navigation actions that leave the profile screen, each as a private data class
 * pairing a fixed action id with an argument Bundle. Callers reach them only through the companion
 * factories, which return the NavDirections interface. The arguments getter builds a new Bundle on
 * every read, writing under keys that the destination must read with the same names and types.
 */
package jp.jalmebex.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import java.io.Serializable
import jp.jalmebex.model.userme.Profile

class ProfileFragmentDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over all three arguments, so two actions built
     * from equal values compare equal.
     */
    private data class ProfileToTopActivity(@NonNull
                                            val metaId: Int,
                                            val resumeTime: Long,
                                            @NonNull
                                            val mylistType: String) : NavDirections {
        override val actionId: Int = jp.jalmebex.R.id.profile_to_top_activity

        /**
         * Rebuilt on every access, and resume_time is stored with putLong, so a reader must use
         * getLong to get it back.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putInt("meta_id", this.metaId)
            result.putLong("resume_time", this.resumeTime)
            result.putString("mylist_type", this.mylistType)
            return result
        }
    }

    private data class ProfileToPasscodeFragment(@NonNull
                                                 val profile: Profile,
                                                 val metaId: Int,
                                                 val resumeTime: Long,
                                                 @NonNull
                                                 val newUri: String,
                                                 @NonNull
                                                 val mylistType: String) : NavDirections {
        override val actionId: Int = jp.jalmebex.R.id.profile_to_passcode_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Picks the Bundle writer from Profile's runtime class, trying Parcelable before
            // Serializable, so a Profile that implements both is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
                result.putParcelable("profile", this.profile as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                result.putSerializable("profile", this.profile as Serializable)
            } else {
                // This is thrown only when the arguments are read, not when the action is created,
                // and only if Profile implements neither interface.
                throw UnsupportedOperationException(Profile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putInt("meta_id", this.metaId)
            result.putLong("resume_time", this.resumeTime)
            result.putString("new_uri", this.newUri)
            result.putString("mylist_type", this.mylistType)
            return result
        }
    }

    companion object {
        @NonNull
        fun profileToTopActivity(@NonNull metaId: Int,
                                 resumeTime: Long,
                                 @NonNull mylistType: String): NavDirections {
            return ProfileFragmentDirections.ProfileToTopActivity(metaId, resumeTime, mylistType)
        }

        @NonNull
        fun profileToPasscodeFragment(@NonNull profile: Profile,
                                      metaId: Int,
                                      resumeTime: Long,
                                      @NonNull newUri: String,
                                      @NonNull mylistType: String): NavDirections {
            return ProfileFragmentDirections.ProfileToPasscodeFragment(profile, metaId, resumeTime, newUri, mylistType)
        }
    }


}
