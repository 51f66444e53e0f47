/*
 * Holds a purchase's signed JSON and its signature. getSku parses the JSON on every call and
 * returns productId, or null when the JSON can't be parsed or has no productId.
 */
package com.telrano.core.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getSku() {
        try {
            return new JSONObject(originalJson).getString("productId");
        } catch (JSONException e) {
            return null;
        }
    }
}
