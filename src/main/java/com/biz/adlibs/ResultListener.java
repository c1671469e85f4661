/*
 * Callback pair reporting whether a non-null result payload was accepted or rejected.
 */
package com.biz.adlibs;

import androidx.annotation.NonNull;

public interface ResultListener {
    void onAccepted(@NonNull ResultPayload resultPayload);

    void onRejected(@NonNull ResultPayload resultPayload);
}
