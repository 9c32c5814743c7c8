/*
 * Carries the nine navigation arguments of the genre list screen and converts them to and from an
 * Android Bundle. toBundle writes each property under a fixed snake_case key and fromBundle reads
 * the same keys back, so the two must stay in step whenever a property is added or renamed. Every
 * argument is required: fromBundle throws IllegalArgumentException when a key is absent or an
 * object value is null. Both directions throw UnsupportedOperationException if ServiceType or
 * LeanplumPaletteTransfer implements neither Parcelable nor Serializable.
 */
package jp.jalmebex.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.jalmebex.java.LeanplumPaletteTransfer
import jp.jalmebex.java.enums.ServiceType

data class GenreListFragmentArgs(
    val genreId: Int,
    val serviceType: ServiceType,
    val paletteSortOrder: String,
    val rankingPeriod: String,
    val fromSearch: Boolean,
    val sortOrder: String,
    val isRanking: Boolean,
    val paletteName: String,
    val leanplumTransfer: LeanplumPaletteTransfer,
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and its keys are the exact strings fromBundle checks; for
     * example, genreId 12 is stored as genre_id = 12 and read back with getInt.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("genre_id", this.genreId)
        // The check runs against the class at runtime and tests Parcelable first, so a type
        // implementing both is stored with putParcelable, and the cast that follows cannot fail
        // once its check has passed.
        if (Parcelable::class.java.isAssignableFrom(ServiceType::class.java)) {
            result.putParcelable("service_type", this.serviceType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceType::class.java)) {
            result.putSerializable("service_type", this.serviceType as Serializable)
        } else {
            throw UnsupportedOperationException(ServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("palette_sort_order", this.paletteSortOrder)
        result.putString("ranking_period", this.rankingPeriod)
        result.putBoolean("from_search", this.fromSearch)
        result.putString("sort_order", this.sortOrder)
        result.putBoolean("is_ranking", this.isRanking)
        result.putString("palette_name", this.paletteName)
        // The transfer object goes through the same Parcelable-then-Serializable choice, with its
        // own key.
        if (Parcelable::class.java.isAssignableFrom(LeanplumPaletteTransfer::class.java)) {
            result.putParcelable("leanplum_transfer", this.leanplumTransfer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeanplumPaletteTransfer::class.java)) {
            result.putSerializable("leanplum_transfer", this.leanplumTransfer as Serializable)
        } else {
            throw UnsupportedOperationException(LeanplumPaletteTransfer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenreListFragmentArgs {
            // Pointing the bundle at this class's loader lets it unmarshal the app's own classes
            // when service_type and leanplum_transfer are read below.
            bundle.classLoader = GenreListFragmentArgs::class.java.classLoader
            val __genreId: Int
            // The containsKey guard is needed because getInt returns 0 for a missing key, which
            // could not be told apart from a real genre id of 0.
            if (bundle.containsKey("genre_id")) {
                __genreId = bundle.getInt("genre_id")
            } else {
                throw IllegalArgumentException("Required argument \"genre_id\" is missing and does not have an android:defaultValue")
            }

            val __serviceType: ServiceType?
            if (bundle.containsKey("service_type")) {
                // The type's capability is checked again before reading, so an unsupported type
                // fails with UnsupportedOperationException rather than with a cast error.
                if (!Parcelable::class.java.isAssignableFrom(ServiceType::class.java) && !Serializable::class.java.isAssignableFrom(
                        ServiceType::class.java)
                ) {
                    throw UnsupportedOperationException(ServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns whatever object is stored; the nullable cast lets a stored
                // null through to the check below, while a value of another class throws
                // ClassCastException here.
                __serviceType = bundle.get("service_type") as ServiceType?
                if (__serviceType == null) {
                    throw IllegalArgumentException("Argument \"service_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"service_type\" is missing and does not have an android:defaultValue")
            }

            val __paletteSortOrder: String?
            if (bundle.containsKey("palette_sort_order")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and the check below rejects either case as a null argument.
                __paletteSortOrder = bundle.getString("palette_sort_order")
                if (__paletteSortOrder == null) {
                    throw IllegalArgumentException("Argument \"palette_sort_order\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"palette_sort_order\" is missing and does not have an android:defaultValue")
            }

            val __rankingPeriod: String?
            if (bundle.containsKey("ranking_period")) {
                __rankingPeriod = bundle.getString("ranking_period")
                if (__rankingPeriod == null) {
                    throw IllegalArgumentException("Argument \"ranking_period\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ranking_period\" is missing and does not have an android:defaultValue")
            }

            val __fromSearch: Boolean
            // getBoolean returns false for a missing key, so without this guard an absent
            // from_search would silently read as false; is_ranking is guarded the same way.
            if (bundle.containsKey("from_search")) {
                __fromSearch = bundle.getBoolean("from_search")
            } else {
                throw IllegalArgumentException("Required argument \"from_search\" is missing and does not have an android:defaultValue")
            }

            val __sortOrder: String?
            if (bundle.containsKey("sort_order")) {
                __sortOrder = bundle.getString("sort_order")
                if (__sortOrder == null) {
                    throw IllegalArgumentException("Argument \"sort_order\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sort_order\" is missing and does not have an android:defaultValue")
            }

            val __isRanking: Boolean
            if (bundle.containsKey("is_ranking")) {
                __isRanking = bundle.getBoolean("is_ranking")
            } else {
                throw IllegalArgumentException("Required argument \"is_ranking\" is missing and does not have an android:defaultValue")
            }

            val __paletteName: String?
            if (bundle.containsKey("palette_name")) {
                __paletteName = bundle.getString("palette_name")
                if (__paletteName == null) {
                    throw IllegalArgumentException("Argument \"palette_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"palette_name\" is missing and does not have an android:defaultValue")
            }

            val __leanplumTransfer: LeanplumPaletteTransfer?
            if (bundle.containsKey("leanplum_transfer")) {
                if (!Parcelable::class.java.isAssignableFrom(LeanplumPaletteTransfer::class.java) && !Serializable::class.java.isAssignableFrom(
                        LeanplumPaletteTransfer::class.java)
                ) {
                    throw UnsupportedOperationException(LeanplumPaletteTransfer::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                __leanplumTransfer = bundle.get("leanplum_transfer") as LeanplumPaletteTransfer?
                if (__leanplumTransfer == null) {
                    throw IllegalArgumentException("Argument \"leanplum_transfer\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"leanplum_transfer\" is missing and does not have an android:defaultValue")
            }

            // Values are passed by position in constructor order, so reordering the class's
            // properties means reordering this call as well.
            return GenreListFragmentArgs(__genreId,
                __serviceType,
                __paletteSortOrder,
                __rankingPeriod,
                __fromSearch,
                __sortOrder,
                __isRanking,
                __paletteName,
                __leanplumTransfer)
        }
    }
}
