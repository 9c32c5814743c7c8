/*
 * Lets a fragment hold a data binding as a delegated property. The first read binds the view that
 * already exists, sets the view lifecycle owner, and caches the binding as a tag on the root keyed
 * by the property name's hash. Later reads return that tag, while a recreated view has no tag and
 * is bound again. Reading before the view exists throws through requireView.
 */
package jp.jalmebex.android

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : ViewDataBinding> Fragment.dataBinding() =
        object : ReadOnlyProperty<Fragment, T> {
            override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
                val binding = requireView().getTag(property.name.hashCode()) as? ViewDataBinding
                if (binding != null) {
                    // noinspection UNCHECKED_CAST
                    return binding as T
                }
                return bind<T>(requireView()).apply {
                    lifecycleOwner = thisRef.viewLifecycleOwner
                    root.setTag(property.name.hashCode(), this)
                }
            }

            private fun <T : ViewDataBinding> bind(view: View): T {
                return DataBindingUtil.bind<T>(view)!!
            }
        }
