/*
 * Loads the native SXVideoSDK library at class load and exposes its license calls.
 */
package com.quaveren;

public class SXVideoSDK {
    public static SXVideoSDK instance = new SXVideoSDK();
    static {
        System.loadLibrary ( "SXVideoSDK" );
    }

    public static native void _initLicense(String serialNumber);
    public native boolean _isLicenseValid();
}
