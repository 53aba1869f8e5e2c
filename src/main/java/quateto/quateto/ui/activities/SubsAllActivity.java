/*
 * Offers four subscription periods, each button launching the purchase flow for its own SKU string
 * on one shared billing client. onCreate builds that client with purchasesUpdatedListener as the
 * result callback and starts its connection. When setup succeeds, it queries owned subscriptions
 * and sets or clears the stored flag. Unlike SubsActivity, neither the setup check nor a purchase
 * moves to another screen.
 */
package quateto.quateto.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import quateto.quateto.R;
import quateto.quateto.helpers.SharedPref;

public class SubsAllActivity extends AppCompatActivity {

    BillingClient mBillingClient;



    @OnClick(R.id.btnSubsWeek)
    public void btnSubsWeek(){
        subscriptions("vpn_so_fast_weekly");
    }

    @OnClick(R.id.btnSubsMonth)
    public void btnSubsMonth(){
        subscriptions("vpn_so_fast_monthly");
    }

    @OnClick(R.id.btnSubs6Month)
    public void btnSubs6Month(){
        subscriptions("vpn_so_fast_6_monthly");
    }

    @OnClick(R.id.btnSubsYear)
    public void btnSubsYear(){
        subscriptions("vpn_so_fast_yearly");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs_rev);
        ButterKnife.bind(this);
        getSubscribe();
    }

    /**
     * OK with a non-null list sets the flag; every other outcome, including a cancelled flow,
     * shows a toast and leaves the flag as it was.
     */
    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
            if (responseCode == BillingClient.BillingResponse.OK
                    && purchases != null) {
                SharedPref.setSubscription(true);
            } else {
                Toast.makeText(SubsAllActivity.this, "CANCELLED", Toast.LENGTH_LONG).show();
            }
        }
    };

    private void getSubscribe() {

        mBillingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    Purchase.PurchasesResult subResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    // A failed query skips both branches, so the stored flag is left unchanged.
                    if (subResult.getResponseCode() == BillingClient.BillingResponse.OK) {
                        List<Purchase> list = subResult.getPurchasesList();
                        // Only the first owned purchase is compared, and only against the exact
                        // string "try_free": a list whose first entry has any other SKU clears the
                        // flag, as does an empty or null list.
                        if (list != null && list.size() != 0 && list.get(0).getSku().equals("try_free")) {
                            SharedPref.setSubscription(true);
                        } else {
                            SharedPref.setSubscription(false);
                        }
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Builds a subscription-type request for the given SKU; mBillingClient must already exist,
     * which onCreate ensures before any tap can be handled.
     */
    private void subscriptions(String sku) {

        BillingFlowParams.Builder params = BillingFlowParams.newBuilder()
                .setSku(sku)
                .setType(BillingClient.SkuType.SUBS);
        mBillingClient.launchBillingFlow(this, params.build());

    }

}
