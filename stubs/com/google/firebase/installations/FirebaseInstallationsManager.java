/*
 * The name that the code gives the registration and refresh of Firebase Installations
 * (firebase-installations, served as FirebaseInstallations): refresh(forceRefresh) gets the
 * installation's auth token, fetching a new one when forced or when it has expired.
 */
package com.google.firebase.installations;

public class FirebaseInstallationsManager {
    private final FirebaseInstallations installations;

    public FirebaseInstallationsManager(FirebaseInstallations installations) {
        this.installations = installations;
    }

    public void refresh(boolean forceRefresh) {
        installations.getToken(forceRefresh);
    }
}
