/*
 * The short name that the code gives Play Feature Delivery's SplitCompat installer, which only
 * library code merged into app classes hands around (ad.mediation.AdManager keeps it); the app has
 * no feature modules, so nothing builds one.
 */
package com.google.android.play.core.splitcompat;

public abstract class a_2 {
}
