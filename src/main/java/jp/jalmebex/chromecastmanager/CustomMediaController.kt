/*
 * Subclasses the Cast SDK UIMediaController unchanged, constructed from an Activity.
 */
package jp.jalmebex.chromecastmanager

import android.app.Activity

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

class CustomMediaController(activity: Activity) : UIMediaController(activity)
