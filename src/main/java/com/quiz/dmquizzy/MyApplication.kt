/*
 * Initializes app preferences and OneSignal once, when the application process starts and before
 * any activity runs.
 */
package com.quiz.dmquizzy

import android.app.Application

import com.onesignal.OneSignal
import com.quiz.dmquizzy.common.AppPrefs

class MyApplication : Application(){

    override fun onCreate() {
        super.onCreate()

        AppPrefs.init(this)
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

    }
}
