/*
 * Defers building a LibraryVersion until create runs, then reads the version from the Context the
 * dependency container supplies at that moment.
 */
package version;

import android.content.Context;

import component.DependencyContainer;
import component.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {
  public final String libraryName;
  public final VersionComponents.VersionProvider<Context> versionProvider;

  public LibraryVersionComponent(String string, VersionComponents.VersionProvider<Context> versionProvider) {
    this.libraryName = string;
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object create(DependencyContainer container) {
    String string = this.libraryName;
    // Context must be available from the container. A null version from the provider makes the
    // LibraryVersion constructor throw NullPointerException.
    String versionName2 = this.versionProvider.getVersion((Context) container.get(Context.class));
    return new LibraryVersion(string, versionName2);
  }
}
