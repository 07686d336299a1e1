/*
 * Receives an f0_2 result together with an origin object.
 */
package billing;

import com.android.billingclient.api.f0_2;

public interface BillingListener {

    void onBillingResult(f0_2 result, Object origin);

}
