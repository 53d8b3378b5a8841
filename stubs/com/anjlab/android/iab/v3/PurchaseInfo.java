package com.anjlab.android.iab.v3;

/** Stand-in for the in-app billing library: the details of a purchase, which the app does not read. */
public class PurchaseInfo {
}
