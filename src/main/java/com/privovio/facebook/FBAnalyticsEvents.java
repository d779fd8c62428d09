/*
 * Exposes to JavaScript a fixed table that maps readable event names to the Facebook App Events
 * event name strings, so scripts can pass these strings to the logging methods of FBAnalyticsFuncs
 * instead of typing them out.
 */
package com.privovio.facebook;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class FBAnalyticsEvents extends ReactContextBaseJavaModule {

    public FBAnalyticsEvents(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        // A fresh map is built on each call, and React Native presents its entries as constants on
        // the module named by getName, so FBAnalyticsEvents.addedToCart in JavaScript yields
        // fb_mobile_add_to_cart.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("achievedLevel", "fb_mobile_level_achieved");
        constants.put("addedPaymentInfo", "fb_mobile_add_payment_info");
        constants.put("addedToCart", "fb_mobile_add_to_cart");
        constants.put("addedToWishList", "fb_mobile_add_to_wishlist");
        constants.put("completedRegistration", "fb_mobile_complete_registration");
        constants.put("completedTutorial", "fb_mobile_tutorial_completion");
        constants.put("initiatedCheckout", "fb_mobile_initiated_checkout");
        constants.put("rated", "fb_mobile_rate");
        constants.put("searched", "fb_mobile_search");
        constants.put("spentCredits", "fb_mobile_spent_credits");
        constants.put("unlockedAchievement", "fb_mobile_achievement_unlocked");
        constants.put("viewedContent", "fb_mobile_content_view");
        return constants;
    }

    @Override
    public String getName(){
        // This is the JavaScript-side module name and must stay unique among the registered native
        // modules.
        return "FBAnalyticsEvents";
    }
}
