package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the in-app billing library (a billing service is not rebuilt here). It connects at
 * once and answers unpaid: nothing is purchased and a purchase fails, unless a test's own call to
 * markPurchasedForTest has marked the product bought.
 */
public class BillingProcessor {
    private static final Set<String> purchasedForTest = new HashSet<>();

    private final IBillingHandler handler;
    private boolean connected;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** For tests only: the product counts as bought from now on. */
    public static void markPurchasedForTest(String productId) {
        purchasedForTest.add(productId);
    }

    public void initialize() {
        connected = true;
        handler.onBillingInitialized();
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isPurchased(String productId) {
        return purchasedForTest.contains(productId);
    }

    public boolean purchase(Activity activity, String productId) {
        if (!isPurchased(productId)) {
            handler.onBillingError(3, new IllegalStateException("billing is not available")); // 3: billing unavailable
            return false;
        }
        handler.onProductPurchased(productId, new PurchaseInfo());
        return true;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
