/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: told of the device's push client id.
 */
package com.transsion.push;

public interface IClientIdListener {
    void onSuccess(String clientId);

    void onFail(String message);
}
