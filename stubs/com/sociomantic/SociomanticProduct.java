/*
 * Stand-in for the Sociomantic SDK's product: it keeps its ID and each property set, for the
 * stand-in Sociomantic to log.
 */
package com.sociomantic;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SociomanticProduct {
    private final String productId;
    private final Map<String, Object> properties = new TreeMap<>();

    public SociomanticProduct(String productId){
        this.productId = productId;
    }

    public void setBrand(String brand){ properties.put("brand", brand); }

    public void setDescription(String description){ properties.put("description", description); }

    public void setQuantity(int quantity){ properties.put("quantity", quantity); }

    public void setScore(float score){ properties.put("score", score); }

    public void setCategories(List<String> categories){ properties.put("categories", categories); }

    public void setCurrency(String currency){ properties.put("currency", currency); }

    public void setAmount(float amount){ properties.put("amount", amount); }

    public void setImageUrl(String imageUrl){ properties.put("imageUrl", imageUrl); }

    public void setProductName(String productName){ properties.put("productName", productName); }

    public void setPrice(float price){ properties.put("price", price); }

    @Override
    public String toString(){
        return productId + properties;
    }
}
