/*
 * Registers six bridge modules and no views. Three wrap Facebook app-event logging and three wrap
 * Sociomantic reporting, and all are built on the one React context.
 */
package com.privovio;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.privovio.facebook.FBAnalyticsEvents;
import com.privovio.facebook.FBAnalyticsFuncs;
import com.privovio.facebook.FBAnalyticsParams;
import com.privovio.sociomantic.SociomanticCustomerParams;
import com.privovio.sociomantic.SociomanticFuncs;
import com.privovio.sociomantic.SociomanticProductParams;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Hands the app's native modules to React Native.
 */
public class PrivovioPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext){
        // Each call makes new module objects, so any state they hold starts afresh. The tests rely
        // on this by calling BridgeExample.modules() before each test. Arrays.asList gives a
        // fixed-size list.
        return Arrays.<NativeModule>asList(
                new FBAnalyticsEvents(reactContext),
                new FBAnalyticsFuncs(reactContext),
                new FBAnalyticsParams(reactContext),
                new SociomanticFuncs(reactContext),
                new SociomanticCustomerParams(reactContext),
                new SociomanticProductParams(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext){
        return Collections.emptyList();
    }
}
