/*
 * Stand-in for the OneID SDK, which no registry serves.
 */
package com.transsion.sdk.oneid.data;

public class OdIdInfo {}
