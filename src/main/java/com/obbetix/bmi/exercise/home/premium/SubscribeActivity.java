/*
 * Shows the paid-subscription screen and connects it to the billing library. onCreate binds the
 * back button and the views, and view setup ends by attaching click handlers and calling
 * loadProducts. loadProducts builds a BillingConnector and connects it with a listener. That
 * listener fills the purchases list, which gates both purchase buttons, and writes the
 * subscription state into AdPolicy. The restore link only reads that AdPolicy state. The activity
 * finishes once the subscription check reports, and onDestroy releases the connector.
 */
package com.obbetix.bmi.exercise.home.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.BillingListener;
import com.biz.adlibs.BillingConfig;
import com.biz.adlibs.PurchaseInfo;
import com.biz.adlibs.ProductInfo;
import com.biz.adlibs.BillingError;
import com.biz.adlibs.BillingConnector;
import com.dorrovia.yuandu.YdAppApplication;
import com.obbetix.base.Logger;
import com.obbetix.base.system.SafeToast;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.MainActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.SplashActivity;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.yinmiju.google_iab.enums.ProductType;

import java.util.ArrayList;
import java.util.List;

public class SubscribeActivity extends BaseActivity {

    private TextView termsView, privacyPolicyView;

    private BillingConnector billingConnector;

    /**
     * Filled by onProductsLoaded; while it is empty, taps on either purchase button do nothing, so
     * purchases can only start after the product details have arrived.
     */
    private final List<ProductInfo> purchases = new ArrayList<ProductInfo>();

    private TextView priceText;

    private TextView restoreView;

    private TextView refundView;


    private void openPrivacyPolicy(View v) {
        String url = "https://policies.example/privacy";
        openUrl(url);

    }

    private void openRefundPolicy(View v) {
        String url = "https://policies.example/refund";
        openUrl(url);
    }

    private void openTermsPolicy(View v) {
        String url = "https://policies.example/terms";
        openUrl(url);
    }

    /**
     * Builds a launch intent carrying the entry point under the "entry" extra; onCreate never
     * reads it back.
     */
    public static Intent createIntent(Context context, int i) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra("entry", i);
        // A context that is not an Activity has no task to start into, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Unlike createIntent, this adds no "entry" extra and no NEW_TASK flag, so the caller must
     * pass an Activity context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SubscribeActivity.class));
    }

    private void bindClicks() {

        refundView.setOnClickListener((v) -> openRefundPolicy(v));
        privacyPolicyView.setOnClickListener((v) -> openPrivacyPolicy(v));
        termsView.setOnClickListener((v) -> openTermsPolicy(v));

        restoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restore only reads the subscription state that the billing listener has already
                // stored; it sends no new query.
                if (AdPolicy.isSubscribed()) {

                    showToast(getResources().getString(R.string.restored_purchase));
                    // A 2000 ms delay leaves the long toast on screen before the screen closes.
                    YdAppApplication.postDelayedOnMain(new Runnable() {
                        @Override
                        public void run() {
                            SubscribeActivity.this.finish();
                        }
                    }, 2000L);

                } else {
                    showToast(getResources().getString(R.string.no_restored_purchase));
                }
            }
        });

        // Billing starts here, after all views are bound, so purchase clicks can never find
        // priceText or the other views unset.
        loadProducts();
    }

    private void showToast(String msg) {
        SafeToast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void loadProducts() {
        List<String> list = new ArrayList<>();
        list.add("com.obbetix.bmi.exercise.home.week");
        list.add("com.obbetix.bmi.exercise.home.year");

        // The two subscription ids above are the only products requested, so onProductsLoaded can
        // list at most these two.
        billingConnector = new BillingConnector(this, BillingConfig.PUBLIC_KEY)
                .setProductIds(list)
                .enableAutoAck()
                .enableLogging()
                .build();

        billingConnector.connect(new BillingListener() {
            @Override
            public void onProductsLoaded(@NonNull List<ProductInfo> productList) {
                try {
                    for (ProductInfo product : productList) {
                        // 记录
                        purchases.add(product);
                    }
                } catch (Exception e) {
                    Logger.p("dev", "订阅产品信息：Exception " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onSubscriptionChecked(@NonNull List<PurchaseInfo> activeSubList) {
                try {
                    // An empty active list clears any stored subscription, so a lapsed subscriber
                    // loses the flag.
                    if (activeSubList.isEmpty()) {
                        // 不是订阅用户
                        AdPolicy.setSubscription(false, null);
                    } else {
                        // Products are checked in list order, and isSubscribed guards the first
                        // two branches, so the first week or year entry wins. For example, with
                        // [year, week], year is stored and week is then skipped.
                        for (PurchaseInfo purchaseInfo : activeSubList) {

                            if ( "com.obbetix.bmi.exercise.home.week".equals(purchaseInfo.getProduct()) && !AdPolicy.isSubscribed()) {
                                AdPolicy.setSubscription(true, "com.obbetix.bmi.exercise.home.week");

                            } else if ( "com.obbetix.bmi.exercise.home.year".equals(purchaseInfo.getProduct()) && !AdPolicy.isSubscribed()) {
                                AdPolicy.setSubscription(true, "com.obbetix.bmi.exercise.home.year");

                            } else if ( "com.obbetix.bmi.exercise.home.iab.removeads".equals(purchaseInfo.getProduct()) ) {
                                AdPolicy.setRemoveAds(true);

                            } else {
                                // An unknown product id with no prior subscription is stored as
                                // the weekly plan.
                                if (!AdPolicy.isSubscribed()) {
                                    AdPolicy.setSubscription(true, "com.obbetix.bmi.exercise.home.week");

                                } else {
                                    // With a subscription already set, an unknown id clears it.
                                    // For example, with [week, other], week is stored and then
                                    // cleared by other.
                                    if (
                                            !"com.obbetix.bmi.exercise.home.week".equals(purchaseInfo.getProduct())
                                                    && !"com.obbetix.bmi.exercise.home.year".equals(purchaseInfo.getProduct())
                                    ) {
                                        AdPolicy.setSubscription(false, null);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // Runs after every check, whether or not a subscription was found, so the screen
                // closes as soon as billing reports.
                finish();
            }

            @Override
            public void onPurchaseSuccess(@NonNull PurchaseInfo purchaseInfo) {
            }

            @Override
            public void onPurchaseFailed(@NonNull PurchaseInfo purchaseInfo) {
            }

            @Override
            public void onPurchasesQueried(@NonNull ProductType type, @NonNull List<PurchaseInfo> purchaseList) {
                // Each queried purchase goes back to the connector; the switch below does nothing
                // for either type.
                for (PurchaseInfo purchaseInfo : purchaseList) {
                    billingConnector.handlePurchase(purchaseInfo);
                }
                switch (type) {
                    case INAPP:
                        break;
                    case SUBS:
                        break;
                }
            }

            @Override
            public void onError(@NonNull BillingConnector billingConnector, @NonNull BillingError error) {
            }
        });
    }

    /**
     * Failures such as no app handling ACTION_VIEW for the URL are caught here, so a tap never
     * crashes the screen.
     */
    private void openUrl(String urlString) {
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupBackButton() {
        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SubscribeActivity.this.onBackPressed();
            }
        });
    }

    private void setupViews() {
        // Despite its name, the view with id vPaymentYearly launches the weekly product.
        RelativeLayout product_id_weekly = this.findViewById(R.id.vPaymentYearly);
        product_id_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check depends on onProductsLoaded having run; before that the tap is
                // ignored.
                if (!purchases.isEmpty()) {

                    Logger.p("dev", " billingConnector purchase....");
                    final String product_id_week = "com.obbetix.bmi.exercise.home.week";
                    billingConnector.launchPurchase(SubscribeActivity.this, product_id_week);

                }
            }
        });

        RelativeLayout product_id_yearly = this.findViewById(R.id.vPaymentYear);
        product_id_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!purchases.isEmpty()) {

                    final String product_id_year = "com.obbetix.bmi.exercise.home.year";
                    billingConnector.launchPurchase(SubscribeActivity.this, product_id_year);

                }
            }
        });

        priceText = findViewById(R.id.privacy_tip_3);

        // The two price strings are fixed text filled into the resource format, not taken from the
        // loaded ProductInfo.
        priceText.setText(String.format(getString(R.string.privacy_tip_3), "$2.99 per week", "$45.99 per year"));

        restoreView = findViewById(R.id.restore_tip);
        refundView = findViewById(R.id.restore_refund_tip);
        privacyPolicyView = findViewById(R.id.privacyPolicy);
        termsView = findViewById(R.id.termsUse);

        // bindClicks needs the four TextViews found just above; calling it earlier would hit null
        // views.
        bindClicks();
    }

    @Override
    public void onBackPressed() {
        // With no MainActivity instance alive, the main screen is opened first so that leaving
        // here does not close the app.
        if (MainActivity.instance == null) {
            SplashActivity.navigateToMain(this);
        }
        SubscribeActivity.this.finish();

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        if (StatusBarTool.isSupport()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 返回按钮
        setupBackButton();

        // 页面视图
        setupViews();

        Logger.p("dev", " SubscribeActivity onCreate....");
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // The connector is only created in loadProducts, so it can be null if the activity is
        // destroyed before setup finished.
        if (billingConnector != null)
            billingConnector.release();
    }

}
