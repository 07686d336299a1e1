/*
 * Turns a Location passed in an intent into street addresses using the platform Geocoder, on the
 * worker thread IntentService provides. It reads the ResultReceiver and Location extras and asks
 * for at most 10 addresses. On an exception or an empty result it sends result code 1 with an
 * error-message bundle to the receiver. A missing location ends the call with a toast and no
 * result.
 */
package com.fentedex.news;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import app.bundle.BundleFactory;
import app.util4.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Asynchronous service to fetch addresses for a given location. Failures are sent back to the
 * receiver passed in the intent.
 */
public class FetchAddressIntentService extends IntentService {

    /**
     * Replaced on every handled intent by the receiver taken from that intent's extras.
     */
    public ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        // The string names the worker thread IntentService creates.
        super("fetch");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        resultReceiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER");

        Location location = intent.getParcelableExtra(
                "com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA");
        if (location == null) {
            ToastUtils.showToast("location is null");
            return;
        }

        String errorMessage = "";
        List<Address> addressList = null;
        Geocoder geocoder = new Geocoder(
                this, Locale.getDefault());
        try {
            // The last argument caps the result at 10 addresses; the two catch blocks below turn
            // failures into message keys instead of letting them propagate.
            addressList = geocoder.getFromLocation(
                    location.getLatitude(), location.getLongitude(),
                    10);
        } catch (IOException ioException) {
            errorMessage = "service_not_available";
            Log.e("FetchAddressIntentService", errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            errorMessage = "invalid_lat_long_use";
            Log.e("FetchAddressIntentService", errorMessage + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
        }

        // errorMessage is non-empty only if an exception was caught. An exception's message is
        // therefore kept, and no_address_found is used only when the geocoder simply returned
        // nothing.
        if (addressList == null || addressList.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = "no_address_found";
                Log.e("FetchAddressIntentService", errorMessage);
            }
            Bundle bundle = BundleFactory.create(
                    "com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", errorMessage);
            resultReceiver.send(1, bundle);
        } else {
            for (Address address : addressList) {
                ArrayList<String> addressFragments = new ArrayList<>();
                // getMaxAddressLineIndex is inclusive, hence <=. It is -1 for an address with no
                // lines, which gives an empty join.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    addressFragments.add(address.getAddressLine(i));
                }
                String addressString = TextUtils.join(System.getProperty("line.separator"),
                        addressFragments);
                resultReceiver.send(0, BundleFactory.create(
                        "com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", addressString));
            }
        }
    }
}
