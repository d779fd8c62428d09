/*
 * Stand-in for the Sociomantic SDK's transaction: its ID and products, for the stand-in
 * Sociomantic to log.
 */
package com.sociomantic;

import java.util.Collections;
import java.util.List;

public class SociomanticTransaction {
    private final String transactionId;
    private final List<SociomanticProduct> products;

    public SociomanticTransaction(String transactionId){
        this(transactionId, Collections.<SociomanticProduct>emptyList());
    }

    public SociomanticTransaction(String transactionId, List<SociomanticProduct> products){
        this.transactionId = transactionId;
        this.products = products;
    }

    @Override
    public String toString(){
        return transactionId + products;
    }
}
