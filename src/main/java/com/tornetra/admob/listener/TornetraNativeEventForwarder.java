/*
 * TornetraNativeEventForwarder of com.tornetra.admob.listener.
 */
package com.tornetra.admob.listener;

public class TornetraNativeEventForwarder {}
