package jp.jalmebex

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
