/*
 * Lets a test host a Hilt fragment using hand-built components made of dynamic proxies. hiltHost
 * builds a chain from the activity component to the fragment component builder to the fragment
 * component. In that chain, the fragment's inject call goes to the test's function, and the view
 * model factory lookup gets factories backed by the test's own view model instances. hiltHost
 * stores the chain in HiltHostActivity's companion before building the activity, which then hands
 * it to Hilt. hostFragment adds one fragment on top of that.
 */
package jp.jalmebex.testing

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import jp.jalmebex.R
import org.robolectric.Robolectric

/** Application for such tests (@Config(application = HiltHostApp::class)): answers Hilt's fragment context flag. */
class HiltHostApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Every call on this component, including the flag entry point's, answers an empty set.
     */
    private val component = proxy(GeneratedComponent::class.java,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint::class.java) { _, _ -> emptySet<Boolean>() }

    override fun generatedComponent(): Any = component
}

/**
 * Hosts an @AndroidEntryPoint fragment without the app's generated Hilt component: the activity's
 * component builds a fragment component that injects through the test's function and hands Hilt's
 * view model factory the test's view models.
 */
class HiltHostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that views inflated afterwards use the app's theme.
        setTheme(R.style.Theme_Jalmebex)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = component

    companion object {
        /**
         * Shared by every HiltHostActivity. hiltHost must set it before building the activity;
         * reading it before then throws.
         */
        lateinit var component: Any
    }
}

/** A host activity whose fragments inject through [inject] (their _GeneratedInjector interfaces listed in [injectors]). */
fun hiltHost(injectors: List<Class<*>>, inject: (Fragment) -> Unit, vararg viewModels: ViewModel): HiltHostActivity {
    // Keyed by class name, so each view model class yields the same given instance every time it
    // is asked for.
    val providers = viewModels.associate { it.javaClass.name to Provider { it } }
    val viewModelComponent = proxy(ViewModelComponent::class.java, GeneratedComponent::class.java,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) { _, _ -> providers }
    lateinit var viewModelBuilder: ViewModelComponentBuilder
    // lateinit lets the lambda return the builder itself from its setter calls, while build
    // returns the view model component.
    viewModelBuilder = proxy(ViewModelComponentBuilder::class.java) { name, _ -> if (name == "build") viewModelComponent else viewModelBuilder }
    val factories = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(providers.keys, viewModelBuilder)
    // getHiltInternalFactoryFactory returns the view model factories. Any other call that is not
    // an Object method is taken as an injector's inject(fragment).
    val fragmentComponent = proxy(FragmentComponent::class.java, GeneratedComponent::class.java,
        DefaultViewModelFactories.FragmentEntryPoint::class.java, *injectors.toTypedArray()) { name, args ->
        if (name == "getHiltInternalFactoryFactory") factories else inject(args[0] as Fragment)
    }
    lateinit var fragmentBuilder: FragmentComponentBuilder
    fragmentBuilder = proxy(FragmentComponentBuilder::class.java) { name, _ -> if (name == "build") fragmentComponent else fragmentBuilder }
    HiltHostActivity.component = proxy(GeneratedComponent::class.java,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java) { _, _ -> fragmentBuilder }
    return Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
}

/** Hosts one fragment with its injector; [inject] sets its members. */
inline fun <reified F : Fragment> hostFragment(fragment: F, injector: Class<*>, crossinline inject: (F) -> Unit, vararg viewModels: ViewModel) =
    hiltHost(listOf(injector), { inject(it as F) }, *viewModels).also {
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

/**
 * Object methods are answered by identity, so each proxy acts as a distinct key. Every other call
 * reaches answer, with an empty array when there are no arguments.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> proxy(type: Class<T>, vararg more: Class<*>, answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(type.classLoader, arrayOf(type, *more)) { self, method, args ->
        when (method.name) {
            "toString" -> type.simpleName
            "hashCode" -> System.identityHashCode(self)
            "equals" -> self === args?.get(0)
            else -> answer(method.name, args ?: emptyArray())
        }
    } as T
