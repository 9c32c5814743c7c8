/*
 * Small helpers for use-case tests: proxy doubles, the app's preference store, Moshi parsing, and
 * a signed-in state written straight into preferences.
 */
package jp.jalmebex.testing

import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import jp.jalmebex.api.di.ApiModule
import jp.jalmebex.model.auth.UserToken
import jp.jalmebex.model.userme.Profile
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.PreferenceKey
import jp.jalmebex.sharedpreference.PreferenceRepository
import jp.jalmebex.sharedpreference.PreferenceRepositoryImpl

/** A repository double answering only the calls a test feeds it; any other call fails the test. */
inline fun <reified T> fake(noinline answer: (String, List<Any?>) -> Any? = { name, _ -> error("unexpected call $name") }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        when (method.name) {
            "toString" -> T::class.java.simpleName
            "hashCode" -> 0
            "equals" -> false
            else -> answer(method.name, args?.toList().orEmpty())
        }
    } as T

/** The app's own preference store over Robolectric's SharedPreferences. */
fun preferences(): PreferenceRepository = PreferenceRepositoryImpl(PreferenceImpl(ApplicationProvider.getApplicationContext()))

/**
 * Parses with the app's own Moshi; a JSON null makes the !! throw.
 */
fun <T> json(type: Class<T>, text: String): T = ApiModule.provideMoshi().adapter(type).fromJson(text)!!

/**
 * The refresh token follows the access token, so token("a2") carries refresh-a2.
 */
fun token(access: String) = UserToken(access, 3600, 7, "refresh-$access", null, "Bearer", 7)

/**
 * profileValues is spliced in as raw JSON, so it must itself be valid JSON. For example,
 * signIn(40) stores {"id": 40, "values": {}} as the active profile.
 */
fun PreferenceRepository.signIn(profileId: Int, access: String = "a1", profileValues: String = "{}") {
    putObject(PreferenceKey.USER_TOKEN, token(access))
    putObject(PreferenceKey.ACTIVE_USER_PROFILE, json(Profile::class.java, """{"id": $profileId, "values": $profileValues}"""))
}
