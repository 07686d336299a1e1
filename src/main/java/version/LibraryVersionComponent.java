/*
 * Defers building a LibraryVersion until create runs, then reads the version from the Context the
 * dependency container supplies at that moment.
 */
package version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory<VersionInfo2> {
  public final String libraryName;
  public final VersionComponents.VersionProvider<Context> versionProvider;

  public LibraryVersionComponent(String string, VersionComponents.VersionProvider<Context> versionProvider) {
    this.libraryName = string;
    this.versionProvider = versionProvider;
  }

  @Override
  public final VersionInfo2 create(ComponentContainer container) {
    String string = this.libraryName;
    // Context must be available from the container. A null version from the provider makes the
    // LibraryVersion constructor throw NullPointerException.
    String versionName2 = this.versionProvider.getVersion(container.get(Context.class));
    return new LibraryVersion(string, versionName2);
  }
}
