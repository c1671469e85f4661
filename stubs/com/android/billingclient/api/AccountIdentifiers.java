// Stand-in for Google Play Billing (not rebuilt; unpaid: this tree never reports a purchase): a purchase's account ids.
package com.android.billingclient.api;

public final class AccountIdentifiers {

    AccountIdentifiers() {
    }
}
