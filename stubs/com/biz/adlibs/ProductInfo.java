// Stand-in for the Google Play billing helper library (not rebuilt): a product offered by the store.
package com.biz.adlibs;

import com.yinmiju.google_iab.enums.SkuProductType;

public class ProductInfo {

    private final SkuProductType skuProductType;
    private final String product;

    public ProductInfo(SkuProductType skuProductType, String product) {
        this.skuProductType = skuProductType;
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public SkuProductType getSkuProductType() {
        return skuProductType;
    }
}
