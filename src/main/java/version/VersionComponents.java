/*
 * Builds component specs that publish a VersionInfo2 entry. The entry is either a fixed name and
 * version, or one computed later from Context by LibraryVersionComponent.
 */
package version;

import android.content.Context;

import component.ComponentSpec;
import component.Dependency;
import component.ValueFactory;

public class VersionComponents {
  public static ComponentSpec<?> create(String string, String string2) {
    LibraryVersion libraryVersion = new LibraryVersion(string, string2);
    ComponentSpec.Builder builder = ComponentSpec.builder(VersionInfo2.class);
    // The name and version are checked for null right here, because the LibraryVersion is built
    // before the spec exists rather than at resolve time.
    builder.kind = 1;
      builder.factory = new ValueFactory(libraryVersion);
    return builder.build();
  }

  public static ComponentSpec<?> createWithContext(String string, VersionProvider<Context> versionProvider) {
      ComponentSpec.Builder builder = ComponentSpec.builder(VersionInfo2.class);
      builder.kind = 1;
      // Declaring Context as a dependency lets the container hand it to
      // LibraryVersionComponent.create.
      builder.addDependency(new Dependency(Context.class, 1, 0));
      builder.factory = new LibraryVersionComponent(string, versionProvider);
    return builder.build();
  }

  public static interface VersionProvider<T> {
    public String getVersion(T target);
  }

}
