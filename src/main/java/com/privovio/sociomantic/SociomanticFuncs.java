/*
 * Bridges JavaScript calls to a Sociomantic tracker. initSociomantic creates the tracker for a
 * client ID, and each reporting method does nothing while it is still null. Product and customer
 * data arrive as JavaScript arrays and maps, which SCMUtils converts, while Utils converts
 * category lists, before they are passed to the tracker. Calling initSociomantic again replaces
 * the tracker with a new one.
 */
package com.privovio.sociomantic;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.privovio.Utils;
import com.sociomantic.Sociomantic;
import com.sociomantic.SociomanticProduct;
import com.sociomantic.SociomanticTransaction;

import java.util.List;

public class SociomanticFuncs extends ReactContextBaseJavaModule {

    private Sociomantic sociomantic;
    private Utils utils = new Utils();
    private SCMUtils scmUtils = new SCMUtils();

    public SociomanticFuncs(ReactApplicationContext reactContext){
        super(reactContext);
    }

    @ReactMethod
    public void initSociomantic(String clientID){
        // The region is fixed to EU, and the application context comes from the React bridge.
        sociomantic = new Sociomantic(getReactApplicationContext(), clientID, Sociomantic.Region.EU);
    }

    @ReactMethod
    public void reportView(){
        if(sociomantic != null){
            sociomantic.reportView();
        }
    }

    @ReactMethod
    public void reportCategories(ReadableArray categories){
        if(sociomantic != null){
            sociomantic.reportCategories(utils.readableArrayToList(categories));
        }
    }

    @ReactMethod
    public void reportCategoriesWithDate(ReadableArray categories, Double date){
        if(sociomantic != null){
            // JavaScript numbers arrive as Double, so the date is truncated to a long, for example
            // 1.5 becomes 1. A null date throws when it is unboxed.
            sociomantic.reportCategories(utils.readableArrayToList(categories), date.longValue());
        }
    }

    @ReactMethod
    public void reportProduct(String productID){
        if(sociomantic != null){
            SociomanticProduct product = new SociomanticProduct(productID);
            sociomantic.reportProductView(product);
        }
    }

    @ReactMethod
    public void reportProductWithParameters(String productID, ReadableMap parameters){
        if(sociomantic != null){
            // The productID argument sets the identifier, and the parameters are then applied on
            // top through the same key dispatch that basket items use.
            SociomanticProduct product = new SociomanticProduct(productID);
            scmUtils.addPropertiesToProduct(product, parameters);
            sociomantic.reportProductView(product);
        }
    }

    @ReactMethod
    public void reportProductsInBasket(ReadableArray array){
        if(sociomantic != null){
            // Each array element must carry its own identifier key, which convertToSCMProductsList
            // reads to create the product.
            List<SociomanticProduct> products = scmUtils.convertToSCMProductsList(array);
            sociomantic.reportAddToBasket(products);
        }
    }

    @ReactMethod
    public void reportSale(String orderID, ReadableArray orderedProducts, ReadableMap transactionParams){
        if(sociomantic != null){
            List<SociomanticProduct> products = scmUtils.convertToSCMProductsList(orderedProducts);
            SociomanticTransaction transaction = new SociomanticTransaction(orderID, products);
            sociomantic.reportTransaction(transaction);
        }
    }

    @ReactMethod
    public void reportLead(String orderID, ReadableArray orderedProducts){
        if(sociomantic != null){
            sociomantic.reportLead(new SociomanticTransaction(orderID));
        }
    }

    @ReactMethod
    public void addCustomerData(ReadableMap customerData){
        if(sociomantic != null){
            sociomantic.setCustomer(scmUtils.createCustomer(customerData));
        }
    }

    @ReactMethod
    public void resetCustomerData(){
        if(sociomantic != null){
            // Sets the tracker's customer to null in place of the one given through
            // addCustomerData.
            sociomantic.setCustomer(null);
        }
    }

    @Override
    public String getName(){ return "SociomanticFuncs";}
}
