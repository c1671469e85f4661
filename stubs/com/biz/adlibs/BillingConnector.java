// Stand-in for the Google Play billing helper library (not rebuilt; unpaid): the products load, the purchase queries come back empty and a purchase fails as billing unavailable.
package com.biz.adlibs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yinmiju.google_iab.enums.ProductType;
import com.yinmiju.google_iab.enums.SkuProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnector {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> productIds = new ArrayList<>();
    private BillingListener listener;

    public BillingConnector(Context context, String publicKey) {
    }

    public BillingConnector setProductIds(List<String> ids) {
        productIds = new ArrayList<>(ids);
        return this;
    }

    public BillingConnector enableAutoAck() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    public BillingConnector build() {
        return this;
    }

    /**
     * Every id comes back as a subscription product and both purchase queries come back empty,
     * without asking Google Play billing as the real connector does.
     */
    public void connect(BillingListener billingListener) {
        listener = billingListener;
        handler.post(() -> {
            if (listener == null) return;
            List<ProductInfo> products = new ArrayList<>();
            for (String id : productIds) {
                products.add(new ProductInfo(SkuProductType.SUBSCRIPTION, id));
            }
            listener.onProductsLoaded(products);
            listener.onPurchasesQueried(ProductType.SUBS, Collections.<PurchaseInfo>emptyList());
            listener.onPurchasesQueried(ProductType.INAPP, Collections.<PurchaseInfo>emptyList());
        });
    }

    /**
     * Always reports BILLING_UNAVAILABLE and never opens a purchase flow.
     */
    public void launchPurchase(Activity activity, String productId) {
        handler.post(() -> {
            if (listener != null) listener.onError(this, BillingError.BILLING_UNAVAILABLE);
        });
    }

    public void handlePurchase(PurchaseInfo purchaseInfo) {
    }

    public void release() {
        listener = null;
    }
}
