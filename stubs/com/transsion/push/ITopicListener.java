/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: told whether a topic (un)subscription went through.
 */
package com.transsion.push;

public interface ITopicListener {
    void onSuccess();

    void onFail(String message);
}
