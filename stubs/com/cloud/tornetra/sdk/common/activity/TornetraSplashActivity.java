/*
 * Stand-in for the Tornetra ad SDK, which no registry serves.
 */
package com.cloud.tornetra.sdk.common.activity;

public class TornetraSplashActivity extends androidx.appcompat.app.AppCompatActivity {}
