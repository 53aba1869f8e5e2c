// Stand-in for the Play billing library, which no registry here serves: only the members the app
// calls. It answers unpaid: no owned subscription, and a purchase flow ends without a purchase.
// Only a test's own call (ownForTest, payForTest) gives it an owned or a completed purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    @IntDef({BillingResponse.OK, BillingResponse.USER_CANCELED})
    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    @StringDef({SkuType.SUBS})
    public @interface SkuType {
        String SUBS = "subs";
    }

    /** The account's owned subscriptions, and the skus whose next purchase flow is paid. */
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<String> paid = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.getSku();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (paid.remove(sku)) {
                    Purchase purchase = new Purchase(sku);
                    owned.add(purchase);
                    listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase));
                } else {
                    listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
                }
            }
        });
        return BillingResponse.OK;
    }

    /** Test seam: the account owns a subscription to sku. */
    public static void ownForTest(String sku) {
        owned.add(new Purchase(sku));
    }

    /** Test seam: the next purchase flow of sku completes. */
    public static void payForTest(String sku) {
        paid.add(sku);
    }

    /** Test seam: back to unpaid. */
    public static void resetForTest() {
        owned.clear();
        paid.clear();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
