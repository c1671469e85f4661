/*
 * Pairs a Play Billing purchase with the product it belongs to. The constructor reads the product
 * name and type from productInfo and every other value from purchase, storing each in a final
 * field. Only product, skuProductType and purchase have getters; the other fields are read only by
 * toString.
 */
package com.biz.adlibs;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.yinmiju.google_iab.enums.SkuProductType;

import java.util.List;

/**
 * Snapshot of a purchase and the product it belongs to.
 */
public class PurchaseInfo {

    private final SkuProductType skuProductType;
    private final ProductInfo productInfo;
    private final Purchase purchase;
    private final String product;
    private final AccountIdentifiers accountIdentifiers;
    private final List<String> products;
    private final String orderId;
    private final String purchaseToken;

    /**
     * signature is computed over originalJson, so the two are kept as a pair.
     */
    private final String originalJson;
    private final String developerPayload;
    private final String packageName;
    private final String signature;

    private final int quantity;
    /**
     * purchaseState holds a Purchase.PurchaseState value such as PURCHASED or PENDING, and
     * purchaseTime counts milliseconds since the epoch.
     */
    private final int purchaseState;
    private final long purchaseTime;

    private final boolean isAcknowledged;
    private final boolean isAutoRenewing;


    /**
     * Neither argument may be null, since both are dereferenced at once and a null throws
     * NullPointerException.
     */
    public PurchaseInfo(ProductInfo productInfo, Purchase purchase) {

        this.productInfo = productInfo;
        this.purchase = purchase;

        // product comes from productInfo and is a single name, while purchase.getProducts() can
        // list several products.
        this.product = productInfo.getProduct();

        this.skuProductType = productInfo.getSkuProductType();
        this.accountIdentifiers = purchase.getAccountIdentifiers();
        this.products = purchase.getProducts();
        this.orderId = purchase.getOrderId();
        this.purchaseToken = purchase.getPurchaseToken();

        this.originalJson = purchase.getOriginalJson();
        this.developerPayload = purchase.getDeveloperPayload();
        this.packageName = purchase.getPackageName();
        this.signature = purchase.getSignature();

        this.quantity = purchase.getQuantity();
        this.purchaseState = purchase.getPurchaseState();
        this.purchaseTime = purchase.getPurchaseTime();

        this.isAcknowledged = purchase.isAcknowledged();
        this.isAutoRenewing = purchase.isAutoRenewing();
    }

    public String getProduct() {
        return product;
    }

    public SkuProductType getSkuProductType() {
        return skuProductType;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    /**
     * Prints every stored field, including purchaseToken and signature. productInfo and purchase
     * appear through their own toString, so the purchase data can show up twice.
     */
    @Override
    public String toString() {
        return "PurchaseInfo{" +
                "skuProductType=" + skuProductType +
                ", productInfo=" + productInfo +
                ", purchase=" + purchase +
                ", product='" + product + '\'' +
                ", accountIdentifiers=" + accountIdentifiers +
                ", products=" + products +
                ", orderId='" + orderId + '\'' +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", originalJson='" + originalJson + '\'' +
                ", developerPayload='" + developerPayload + '\'' +
                ", packageName='" + packageName + '\'' +
                ", signature='" + signature + '\'' +
                ", quantity=" + quantity +
                ", purchaseState=" + purchaseState +
                ", purchaseTime=" + purchaseTime +
                ", isAcknowledged=" + isAcknowledged +
                ", isAutoRenewing=" + isAutoRenewing +
                '}';
    }
}
