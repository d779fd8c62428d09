/*
 * Bridges JavaScript calls to the Facebook App Events logger. initFBAnalytics must run first
 * because it creates the logger, and until then each log method does nothing, since each one
 * checks for a null logger. Event parameters arrive as a JavaScript map, and FBUtils turns them
 * into a Bundle before logging.
 */
package com.privovio.facebook;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class FBAnalyticsFuncs extends ReactContextBaseJavaModule {

    private ReactApplicationContext reactContext;
    /**
     * This stays null until initFBAnalytics runs, and calling init again replaces it with a new
     * logger.
     */
    private AppEventsLogger logger;
    private FBUtils fbUtils;

    public FBAnalyticsFuncs(ReactApplicationContext reactContext){
        super(reactContext);
        this.reactContext = reactContext;
        fbUtils = new FBUtils();
    }

    @ReactMethod
    public void initFBAnalytics(){
        AppEventsLogger.activateApp(reactContext);
        logger = AppEventsLogger.newLogger(reactContext);
    }

    @ReactMethod
    public void logEvent(String event){
        if(logger != null){
            logger.logEvent(event);
        }
    }

    @ReactMethod
    public void logEventWithValue(String event, Double value){
        if(logger != null) {
            logger.logEvent(event, value);
        }
    }

    @ReactMethod
    public void logEventWithValueAndParams(String event, Double value, ReadableMap parameters){

        if(logger != null){
            // Only keys that FBUtils recognises are copied, so any other key in parameters is
            // dropped from the logged event.
            Bundle bundle = fbUtils.mapToBundle(parameters);
            logger.logEvent(event, value, bundle);
        }
    }

    @Override
    public String getName(){
        return "FBAnalyticsFuncs";
    }
}
