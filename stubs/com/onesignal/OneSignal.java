/*
 * Stand-in for the OneSignal push SDK (a push service, not rebuilt here): only the call that
 * MyApplication makes. It registers with no server and delivers no notifications.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private OneSignal() {}

    public static void initWithContext(Context context, String appId) {
    }
}
