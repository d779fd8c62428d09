/*
 * Exposes to JavaScript readable names for the Facebook App Events parameter keys, for use as keys
 * of the parameters map passed to logEventWithValueAndParams.
 */
package com.privovio.facebook;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class FBAnalyticsParams extends ReactContextBaseJavaModule {

    public FBAnalyticsParams(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        // Each value here must match a case in FBUtils.putParamToBundle, which decides whether it
        // is copied as an int or a string, and a key missing there is left out of logged events.
        final Map<String, Object> constants = new HashMap<>();
        constants.put("contentID", "fb_content_id");
        constants.put("contentType", "fb_content_type");
        constants.put("currency", "fb_currency");
        constants.put("description", "fb_description");
        constants.put("level", "fb_level");
        constants.put("maxRatingValue", "fb_max_rating_value");
        constants.put("numberOfItems", "fb_num_items");
        constants.put("paymentInfoAvailable", "fb_payment_info_available");
        constants.put("registrationMethod", "fb_registration_method");
        constants.put("searchString", "fb_search_string");
        constants.put("success", "fb_success");
        return constants;
    }

    @Override
    public String getName(){
        return "FBAnalyticsParams";
    }

}
