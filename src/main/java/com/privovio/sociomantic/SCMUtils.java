/*
 * Turns JavaScript maps and arrays into Sociomantic library objects: product lists, single
 * products with optional properties, and customer records. Each conversion walks the map's keys
 * and dispatches on the key name to one setter, so unknown keys are ignored. The key strings must
 * match the values that SociomanticProductParams and SociomanticCustomerParams expose to
 * JavaScript. SociomanticFuncs calls these helpers before reporting to the library.
 */
package com.privovio.sociomantic;

import android.util.Log;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.privovio.Utils;
import com.sociomantic.SociomanticCustomer;
import com.sociomantic.SociomanticProduct;

import java.util.ArrayList;
import java.util.List;

public class SCMUtils {
    private Utils utils = new Utils();

    /**
     * Each array element must be a map with an identifier string, which becomes the product ID,
     * and its other keys are then applied through addPropertiesToProduct. The identifier key
     * matches no case there, so it is not set twice. An empty array gives an empty list.
     */
    public List<SociomanticProduct> convertToSCMProductsList(ReadableArray array){
        List<SociomanticProduct> productsList = new ArrayList<>();

        for(int i = 0; i < array.size(); i++){
            SociomanticProduct product = new SociomanticProduct(array.getMap(i).getString("identifier"));
            addPropertiesToProduct(product, array.getMap(i));
            productsList.add(product);
        }

        return  productsList;
    }

    public void addPropertiesToProduct(SociomanticProduct product, ReadableMap map){
        ReadableMapKeySetIterator iter = map.keySetIterator();
        while (iter.hasNextKey()){
            String key = iter.nextKey();
            setProductParameter(product, key , map);
        }
    }

    /**
     * The score, amount and price values are read as doubles and narrowed to float. The category
     * value must be an array, which Utils converts to a list.
     */
    private void setProductParameter(SociomanticProduct product, String key , ReadableMap map){
        switch (key){
            case "brand":
                product.setBrand(map.getString(key));
                break;
            case "description":
                product.setDescription(map.getString(key));
                break;
            case "quantity":
                product.setQuantity(map.getInt(key));
                break;
            case "score":
                product.setScore((float)map.getDouble(key));
                break;
            case "category":
                product.setCategories(utils.readableArrayToList(map.getArray(key)));
                break;
            case "currency":
                product.setCurrency(map.getString(key));
                break;
            case "amount":
                product.setAmount((float)map.getDouble(key));
                break;
            case "photo":
                product.setImageUrl(map.getString(key));
                break;
            case "fn":
                product.setProductName(map.getString(key));
                break;
            case "price":
                product.setPrice((float)map.getDouble(key));
                break;
        }
    }

    public SociomanticCustomer createCustomer(ReadableMap map){
        SociomanticCustomer customer = new SociomanticCustomer();

        ReadableMapKeySetIterator iter = map.keySetIterator();
        while(iter.hasNextKey()){
            String key = iter.nextKey();
            setCustomerParameter(customer ,key, map);
        }

        return customer;
    }

    /**
     * Gender, agegroup and education take numbers that index the library's enum values() arrays.
     * After the shift, agegroup 1 selects AgeGroup.values()[0], while gender 0 selects
     * Gender.values()[0] directly. A number outside an array's range throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setCustomerParameter(SociomanticCustomer customer, String key, ReadableMap map){
        switch (key){
            case "targeting":
                // Any value under targeting turns targeting on, and that number becomes the
                // segment.
                customer.setTargeting(true);
                customer.setSegment(map.getInt(key));
                Log.e("Sociomantic target: ", map.getInt(key) + "");
                break;
            case "identifier":
                Log.e("Sociomantic id: ", map.getString(key));
                customer.setIdentifier(map.getString(key));
                break;
            case "mhash":
                Log.e("Sociomantic email: ", map.getString(key));
                customer.setEmail(map.getString(key));
                break;
            case "gender":
                int gender = map.getInt(key);
                Log.e("Sociomantic gender: ", SociomanticCustomer.Gender.values()[gender].toString());
                customer.setGender(SociomanticCustomer.Gender.values()[gender]);
                break;
            case "agegroup":
                // age groups are passed 1-based
                int ageGroup = map.getInt(key) - 1;
                Log.e("Sociomantic age: ", SociomanticCustomer.AgeGroup.values()[ageGroup].toString());
                customer.setAgeGroup(SociomanticCustomer.AgeGroup.values()[ageGroup]);
                break;
            case "education":
                int education = map.getInt(key);
                Log.e("Sociomantic edu: ", SociomanticCustomer.Education.values()[education].toString());
                customer.setEducation(SociomanticCustomer.Education.values()[education]);
                break;
        }
    }
}
