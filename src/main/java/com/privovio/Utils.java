/*
 * Turns a bridge ReadableArray into a Java list of strings, reading the elements in index order.
 */
package com.privovio;

import com.facebook.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * The array must hold strings only.
     */
    public List<String> readableArrayToList(ReadableArray array){
        // An empty array gives an empty list.
        List<String> list = new ArrayList<>();

        for(int i = 0; i < array.size(); i++){
            list.add(array.getString(i));
        }

        return list;
    }
}
