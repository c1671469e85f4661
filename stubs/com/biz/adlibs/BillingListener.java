// Stand-in for the Google Play billing helper library (not rebuilt): the callbacks of BillingConnector.
package com.biz.adlibs;

import androidx.annotation.NonNull;

import com.yinmiju.google_iab.enums.ProductType;

import java.util.List;

public interface BillingListener {
    void onProductsLoaded(@NonNull List<ProductInfo> productList);

    void onSubscriptionChecked(@NonNull List<PurchaseInfo> activeSubList);

    void onPurchaseSuccess(@NonNull PurchaseInfo purchaseInfo);

    void onPurchaseFailed(@NonNull PurchaseInfo purchaseInfo);

    void onPurchasesQueried(@NonNull ProductType type, @NonNull List<PurchaseInfo> purchaseList);

    void onError(@NonNull BillingConnector billingConnector, @NonNull BillingError error);
}
