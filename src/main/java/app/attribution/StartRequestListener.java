/*
 * AppsFlyerRequestListener2 (reports a failed AppsFlyer start) under the name that the app's start
 * task passes to AppsFlyer.
 */
package app.attribution;

public class StartRequestListener extends AppsFlyerRequestListener2 {
}
