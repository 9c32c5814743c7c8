/*
 * Resolves a ViewModelStore on demand by calling the owner producer and reading that owner's
 * store.
 */
package jp.jalmebex.episode

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreProducer2(private val ownerProducer:Function0<*>)
    : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
