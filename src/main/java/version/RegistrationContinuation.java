/*
 * One class serves two roles through an untyped libraries field. Built with no arguments, it is a
 * registry holding a set of VersionInfo2 entries. Built with a RegistrationRpc, it is a Task
 * continuation that turns a result Bundle into a string or an IOException. Each method casts the
 * field to the type its role expects, so only the methods matching the constructor used can work.
 */
package version;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import ads.nativead.NativeAdHolder;

import rpc.RegistrationRpc;

public class RegistrationContinuation implements Continuation {
    /**
     * Holds a Set, a NativeAdHolder, a RegistrationRpc or a String, depending on the constructor.
     * getLibraries needs the Set and then needs the RegistrationRpc; any other type fails the cast
     * with ClassCastException.
     */
    public Object libraries;
  public static volatile RegistrationContinuation instance = null;

  public RegistrationContinuation() {
    this.libraries = new HashSet<VersionInfo2>();
  }

  public RegistrationContinuation(Context context, String str) {
    NativeAdHolder googleInstanceId = new NativeAdHolder(context, str);
    this.libraries = googleInstanceId;
  }

  public RegistrationContinuation(RegistrationRpc rpc) {
    this.libraries = rpc;
  }
    public RegistrationContinuation(String alg) {
        this.libraries = alg;
    }

  public Set<VersionInfo2> getLibraries() {
    Object object = this.libraries;
    // The lock is taken on the set itself while a read-only view is made. The view is backed by
    // the set, so later additions still show through it.
    synchronized ((Set<VersionInfo2>)object) {
      return Collections.unmodifiableSet((Set<VersionInfo2>)object);
    }
  }

  @Override
  public Object then(Task task) throws IOException {
    String string;
    Objects.requireNonNull((RegistrationRpc) this.libraries);
    // getResult rethrows an IOException from a failed task directly.
    Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
    if (bundle != null) {
      // Precedence is registration_id first, then unregistered, then error. An error of RST
      // becomes INSTANCE_ID_RESET, and any other error text becomes the exception message. A
      // bundle with none of these keys, or a null bundle, gives SERVICE_NOT_AVAILABLE.
      if ((string = bundle.getString("registration_id")) != null) return string;
      String string2 = bundle.getString("unregistered");
      if (string2 != null) {
        return string2;
      }
      string2 = bundle.getString("error");
      if ("RST".equals(string2)) {
        throw new IOException("INSTANCE_ID_RESET");
      }
      if (string2 != null) throw new IOException(string2);
      String.valueOf(bundle);
      new Throwable();
      throw new IOException("SERVICE_NOT_AVAILABLE");
    }
    throw new IOException("SERVICE_NOT_AVAILABLE");
  }
}
