/*
 * Stand-in for the Facebook SDK's AppEventsLogger, an ad-measurement service that no run here
 * may reach: it writes each call with its values to android.util.Log and sends nothing.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    /** Like the SDK's, logs the app-activation event itself. */
    public static void activateApp(Context context){
        Log.i(TAG, "activateApp: logEvent fb_mobile_activate_app");
    }

    public static AppEventsLogger newLogger(Context context){
        return new AppEventsLogger();
    }

    public void logEvent(String eventName){
        Log.i(TAG, "logEvent " + eventName);
    }

    public void logEvent(String eventName, double valueToSum){
        Log.i(TAG, "logEvent " + eventName + " " + valueToSum);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters){
        StringBuilder pairs = new StringBuilder();
        // A null Bundle throws here in this stub, unlike the Facebook SDK, which logs the event
        // without parameters.
        for(String key : new TreeSet<>(parameters.keySet())){
            pairs.append(' ').append(key).append('=').append(parameters.get(key));
        }
        Log.i(TAG, "logEvent " + eventName + " " + valueToSum + pairs);
    }
}
