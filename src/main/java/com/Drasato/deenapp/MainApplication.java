/*
 * Gives React Native one host for the app, which lists the core package and then PrivovioPackage;
 * the tests read this same host to reach the app's analytics modules.
 */
package com.Drasato.deenapp;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.privovio.PrivovioPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // This build has no BuildConfig, so it always runs the bundled JavaScript.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // JobsTest.start checks this order: the core package must stay at index 0 and
      // PrivovioPackage at index 1.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(),
          new PrivovioPackage()
      );
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
