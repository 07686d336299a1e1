/*
 * Builds a user-agent string from library/version tokens. The set passed at construction is joined
 * once and cached. getUserAgent appends whatever the shared registry holds at the moment it is
 * called.
 */
package version;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.platforminfo.UserAgentPublisher;

public class UserAgentProvider implements UserAgentPublisher {
  public final String userAgent;
  public final RegistrationContinuation libraryRegistry;

  public UserAgentProvider(Set<VersionInfo2> set, RegistrationContinuation registrationContinuation) {
    this.userAgent = UserAgentProvider.joinLibraryVersions(set);
    this.libraryRegistry = registrationContinuation;
  }

  public static String joinLibraryVersions(Set<VersionInfo2> set) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<VersionInfo2> iterator = set.iterator();
    while (iterator.hasNext()) {
      VersionInfo2 versionInfo2 = iterator.next();
      stringBuilder.append(versionInfo2.getLibraryName());
      stringBuilder.append('/');
      stringBuilder.append(versionInfo2.getVersion());
      // No space follows the last entry, so a set of a/1 and b/2 joins to "a/1 b/2". An empty set
      // yields an empty string.
      if (!iterator.hasNext()) continue;
      stringBuilder.append(' ');
    }
    return stringBuilder.toString();
  }

  @Override
  public String getUserAgent() {
    // The registry is read on every call, so libraries registered after construction still appear.
    // When it is empty, the cached string is returned as is.
    if (this.libraryRegistry.getLibraries().isEmpty()) {
      return this.userAgent;
    }
    String string = this.userAgent;
    String string2 = UserAgentProvider.joinLibraryVersions(this.libraryRegistry.getLibraries());
    // The capacity is the two parts plus one character for the separating space.
    StringBuilder stringBuilder = new StringBuilder(1 + String.valueOf(string).length() + string2.length());
    stringBuilder.append(string);
    stringBuilder.append(' ');
    stringBuilder.append(string2);
    return stringBuilder.toString();
  }
}
