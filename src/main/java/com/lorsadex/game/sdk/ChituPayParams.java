/*
 * Holds what the game sets for a purchase. sdkPay reads only the price, which each ad proxy
 * receives as the amount in onPay.
 */
package com.lorsadex.game.sdk;

/**
 * What the game fills for a purchase; the price is in yuan.
 */
public class ChituPayParams {

    private String productId;
    private String productName;
    /**
     * Stays 0 if setPrice is never called, so the proxies would be told 0.0.
     */
    private float price;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
