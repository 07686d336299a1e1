/*
 * TornetraCustomEventError of com.tornetra.admob.util.
 */
package com.tornetra.admob.util;

public class TornetraCustomEventError {}
