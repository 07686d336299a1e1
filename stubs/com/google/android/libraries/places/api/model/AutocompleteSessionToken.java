/*
 * Stand-in for the Places SDK, which no registry serves.
 */
package com.google.android.libraries.places.api.model;

public class AutocompleteSessionToken {}
