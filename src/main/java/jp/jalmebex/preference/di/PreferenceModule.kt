/*
 * Hilt module that provides one shared instance each of the preference store and the user
 * preference store. Both are built from the application context, so they are not tied to any
 * activity or fragment lifecycle.
 */
package jp.jalmebex.preference.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import jp.jalmebex.preference.Preference
import jp.jalmebex.preference.PreferenceImpl
import jp.jalmebex.preference.UserPreference
import jp.jalmebex.preference.UserPreferenceImpl
import javax.inject.Singleton

@Module
class PreferenceModule {
    @Singleton
    @Provides
    fun providePreference(@ApplicationContext context: Context):Preference = PreferenceImpl(context)

    @Singleton
    @Provides
    fun provideUserPreference(@ApplicationContext context: Context):UserPreference = UserPreferenceImpl(context)
}
