/*
 * Exposes to JavaScript readable names for the product property keys that SCMUtils reads when it
 * builds Sociomantic products.
 */
package com.privovio.sociomantic;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class SociomanticProductParams extends ReactContextBaseJavaModule {

    public SociomanticProductParams(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();

        constants.put("category", "category");
        // Several names differ from their keys: productName maps to fn and salePrice maps to
        // price. productID maps to identifier, which convertToSCMProductsList reads to create each
        // product.
        constants.put("productName", "fn");
        constants.put("salePrice", "price");
        constants.put("amount", "amount");
        constants.put("currency", "currency");
        constants.put("productImageURL", "photo");
        constants.put("brand", "brand");
        constants.put("description", "description");
        constants.put("quantity", "quantity");
        constants.put("score", "score");
        constants.put("productID", "identifier");

        return constants;
    }

    @Override
    public String getName(){ return "SociomanticProductParams";}
}
