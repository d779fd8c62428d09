/*
 * Stand-in for the Sociomantic SDK, an ad retargeting service that no registry serves: it writes
 * each report, with the client ID, the region and all it was given, to android.util.Log and sends
 * nothing.
 */
package com.sociomantic;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class Sociomantic {
    public enum Region { EU }

    private static final String TAG = "Sociomantic";
    private final String clientId;
    private final Region region;

    public Sociomantic(Context context, String clientId, Region region){
        this.clientId = clientId;
        this.region = region;
    }

    public void reportView(){
        log("reportView");
    }

    public void reportCategories(List<String> categories){
        log("reportCategories " + categories);
    }

    public void reportCategories(List<String> categories, long date){
        log("reportCategories " + categories + " " + date);
    }

    public void reportProductView(SociomanticProduct product){
        log("reportProductView " + product);
    }

    public void reportAddToBasket(List<SociomanticProduct> products){
        log("reportAddToBasket " + products);
    }

    public void reportTransaction(SociomanticTransaction transaction){
        log("reportTransaction " + transaction);
    }

    public void reportLead(SociomanticTransaction transaction){
        log("reportLead " + transaction);
    }

    public void setCustomer(SociomanticCustomer customer){
        log("setCustomer " + customer);
    }

    private void log(String report){
        Log.i(TAG, clientId + " " + region + " " + report);
    }
}
