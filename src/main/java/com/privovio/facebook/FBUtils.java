/*
 * Converts a JavaScript parameter map into an Android Bundle for the App Events logger, copying
 * only known parameter keys, each with a type chosen per key.
 */
package com.privovio.facebook;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

public class FBUtils {

    public Bundle mapToBundle(ReadableMap map){
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iter = map.keySetIterator();

        while (iter.hasNextKey()){
            String key = iter.nextKey();
            putParamToBundle(map, bundle, key);
        }

        return bundle;
    }

    /**
     * Keys not listed are skipped. Int keys must hold numbers, so fb_num_items 3 becomes putInt
     * with 3, and string keys must hold strings. The map's getters decide what happens on any
     * other type.
     */
    private void putParamToBundle(ReadableMap map, Bundle bundle, String key){
        switch (key){
            case "fb_payment_info_available":
            case "fb_success":
            case "fb_max_rating_value":
            case "fb_num_items":
                bundle.putInt(key, map.getInt(key));
                break;
            case "fb_currency":
            case "fb_registration_method":
            case "fb_content_type":
            case "fb_content_id":
            case "fb_search_string":
            case "fb_description":
            case "fb_level":
                bundle.putString(key, map.getString(key));
                break;
        }
    }
}
