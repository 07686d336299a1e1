/*
 * Stand-in for Firebase Auth, which no registry serves.
 */
package com.google.firebase.auth;

public class PhoneMultiFactorInfo {}
