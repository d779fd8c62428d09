/*
 * Exposes to JavaScript readable names for the customer keys that SCMUtils.createCustomer
 * recognises, for use in the map passed to SociomanticFuncs.addCustomerData.
 */
package com.privovio.sociomantic;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class SociomanticCustomerParams extends ReactContextBaseJavaModule{

    public SociomanticCustomerParams(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();

        constants.put("customerID", "identifier");
        // The email name maps to mhash, and SCMUtils passes that key's value to setEmail.
        constants.put("email", "mhash");
        constants.put("targeting", "targeting");
        constants.put("ageGroup", "agegroup");
        constants.put("gender", "gender");
        constants.put("education", "education");

        return constants;
    }

    @Override
    public String getName(){ return "SociomanticCustomerParams";}
}
