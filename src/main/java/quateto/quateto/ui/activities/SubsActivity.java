/*
 * Shows a subscription offer and checks for an existing subscription. onCreate builds a billing
 * client whose purchase results go to purchasesUpdatedListener, then starts its connection. Once
 * setup succeeds, any owned subscription sets the stored flag and calls close, and an empty result
 * clears the flag. The subscribe button launches the purchase flow on the same client, so it
 * relies on onCreate having built it. close opens ConnectionActivity unless the screen was started
 * with isBack true, then finishes.
 */
package quateto.quateto.ui.activities;

import android.content.Intent;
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

public class SubsActivity extends AppCompatActivity {

    /**
     * With isBack true the activity only finishes, without opening another screen.
     */
    @OnClick(R.id.btnClose)
    void close() {
        if (!isBack)
            startActivity(new Intent(SubsActivity.this, ConnectionActivity.class));
        finish();
    }

    @OnClick(R.id.btnSubs)
    void subs() {
        subscriptions();
    }

    BillingClient mBillingClient;

    boolean isBack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subs);
        ButterKnife.bind(this);
        getSubscribe();
        // Read after getSubscribe, yet in time for close: the setup callback arrives later, after
        // onCreate has returned.
        isBack = getIntent().getBooleanExtra("isBack", false);
    }

    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
            // A successful purchase only updates the stored flag; the screen stays open. Any other
            // response code, user cancellation included, shows the same toast.
            if (responseCode == BillingClient.BillingResponse.OK
                    && purchases != null) {
                SharedPref.setSubscription(true);
            } else {
                Toast.makeText(SubsActivity.this, "CANCELLED", Toast.LENGTH_LONG).show();
            }
        }
    };

    private void getSubscribe() {

        mBillingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    // The billing client is ready. You can query purchases here.

                    Purchase.PurchasesResult subResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    // If the query itself fails, the stored flag keeps its previous value.
                    if (subResult.getResponseCode() == BillingClient.BillingResponse.OK) {
                        List<Purchase> list = subResult.getPurchasesList();
                        if (list != null && list.size() != 0) {
                            SharedPref.setSubscription(true);
                            close();
                        } else {
                            SharedPref.setSubscription(false);
                        }
                    }
                }
            }

            // No reconnect is attempted here.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void subscriptions() {

        BillingFlowParams.Builder params = BillingFlowParams.newBuilder()
                .setSku("vpn_so_fast_weekly")
                .setType(BillingClient.SkuType.SUBS);
        mBillingClient.launchBillingFlow(this, params.build());

    }

}
