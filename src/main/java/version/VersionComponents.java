/*
 * Builds component specs that publish a VersionInfo2 entry. The entry is either a fixed name and
 * version, or one computed later from Context by LibraryVersionComponent.
 */
package version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class VersionComponents {
  public static Component<?> create(String string, String string2) {
    VersionInfo2 libraryVersion = new LibraryVersion(string, string2);
    // The name and version are checked for null right here, because the LibraryVersion is built
    // before the spec exists rather than at resolve time.
    return Component.intoSet(libraryVersion, VersionInfo2.class);
  }

  public static Component<?> createWithContext(String string, VersionProvider<Context> versionProvider) {
      Component.Builder<VersionInfo2> builder = Component.intoSetBuilder(VersionInfo2.class);
      // Declaring Context as a dependency lets the container hand it to
      // LibraryVersionComponent.create.
      builder.add(Dependency.required(Context.class));
      builder.factory(new LibraryVersionComponent(string, versionProvider));
    return builder.build();
  }

  public static interface VersionProvider<T> {
    public String getVersion(T target);
  }

}
