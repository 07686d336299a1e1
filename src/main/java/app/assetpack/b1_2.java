/*
 * The asset module service of the Play Store (IAssetModuleService) as its client calls it: each
 * request names the app's module, carries its parameters as Bundles and answers on a callback.
 */
package app.assetpack;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface b1_2 {
    void J(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException;

    void l(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException;

    void m(String moduleName, Bundle params, d1_2 callback) throws RemoteException;

    void q(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException;

    void A(String moduleName, Bundle params, d1_2 callback) throws RemoteException;

    void B(String moduleName, Bundle params, Bundle bundle, d1_2 callback) throws RemoteException;

    void a(String moduleName, List<Bundle> bundleList, Bundle bundle, d1_2 callback) throws RemoteException;
}
