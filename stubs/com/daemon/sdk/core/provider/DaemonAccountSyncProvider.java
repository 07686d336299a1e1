/*
 * Stand-in for the keep-alive daemon SDK, which no registry serves.
 */
package com.daemon.sdk.core.provider;

public class DaemonAccountSyncProvider {}
