/*
 * Subscription offer screen. After applying the theme, it picks one of two explanation titles by
 * the stored failure count and shows the stored year and month prices. It then opens a
 * BillingManager and binds the negative and positive buttons to SubscribeClickListener codes 0 and
 * 1. Each stored value is read from PermanentPref first, and from the default preferences only
 * when PermanentPref lacks the key. onDestroy closes the billing connection opened here.
 */
package jp.cynezo.npbdata.screen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import jp.cynezo.npbdata.R;
import unnamed.BillingManager;
import unnamed.BillingListener;
import unnamed.SubscribeClickListener;
import unnamed.ThemeHelper;

public class Subscription extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Created in onCreate. onDestroy reads its connection, so it has to be set by then.
     */
    public BillingManager billingHelper;

    /**
     * Shows the stored year price, or "-" when neither preference store has the key.
     */
    private void setYearPrice() {
        Context context = getApplicationContext();
        TextView yearCostPrice = (TextView) findViewById(R.id.yearcost_price);
        SharedPreferences permanentPref = context.getSharedPreferences("PermanentPref", 0);
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(context);
        yearCostPrice.setText(permanentPref.contains("SubsYearPlanPrice") ?
                permanentPref.getString("SubsYearPlanPrice", "-") :
                defaultPref.contains("SubsYearPlanPrice") ?
                        defaultPref.getString("SubsYearPlanPrice", "-") :
                        "-"
        );
    }

    private void setMonthPrice() {
        Context context = getApplicationContext();
        TextView monthCostPrice = (TextView) findViewById(R.id.monthcost_price);
        SharedPreferences permanentPref = context.getSharedPreferences("PermanentPref", 0);
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(context);
        monthCostPrice.setText(
                permanentPref.contains("SubsMonthPlanPrice") ?
                        permanentPref.getString("SubsMonthPlanPrice", "-") :
                        defaultPref.contains("SubsMonthPlanPrice") ?
                                defaultPref.getString("SubsMonthPlanPrice", "-") :
                                "-"
        );
    }

    /**
     * The count defaults to 100 when neither store has SubsFailCnt, so a missing count reads as
     * many failures. Example: a stored 4 returns true, while a stored 5 returns false.
     */
    public static boolean hasFewSubscriptionFailures(Context context) {
        SharedPreferences permanentPref = context.getSharedPreferences("PermanentPref", 0);
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(context);
        int fail = 100;
        if (permanentPref.contains("SubsFailCnt")) {
            fail = permanentPref.getInt("SubsFailCnt", 100);
        } else if (defaultPref.contains("SubsFailCnt")) {
            fail = defaultPref.getInt("SubsFailCnt", 100);
        }
        return fail < 5;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        TextView subsExplanationTitle = (TextView) findViewById(R.id.explanation_title);

        // Fewer than five recorded failures selects the second title string.
        if (hasFewSubscriptionFailures(getApplicationContext())) {
            subsExplanationTitle.setText(getString(R.string.subscribe_explanation_title_2));
        } else {
            subsExplanationTitle.setText(getString(R.string.subscribe_explanation_title));
        }
        setYearPrice();
        setMonthPrice();

        // The listener is built with this activity and code 0, and is handed to the
        // BillingManager.
        billingHelper = new BillingManager(getApplicationContext(), new BillingListener(this,0));
        ((Button) findViewById(R.id.button_negative)).setOnClickListener(new SubscribeClickListener(this, 0));
        ((Button) findViewById(R.id.button_positive)).setOnClickListener(new SubscribeClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // endConnection is called only while the client reports CONNECTED, and before
        // super.onDestroy runs.
        BillingClient billingClient = billingHelper.connection.billingClient;
        if (billingClient.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }
}
