/*
 * An immutable name and version pair. Both values are rejected when null at construction, so
 * equals, hashCode and toString never meet a null field.
 */
package version;

public final class LibraryVersion extends VersionInfo2 {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String name, String version) {
    if (name == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = name;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public String getLibraryName() {
    return this.libraryName;
  }

  @Override
  public String getVersion() {
    return this.version;
  }

  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Any VersionInfo2 is accepted and compared through its getters. So this object equals an
    // instance of another subclass that reports the same name and version.
    if (object instanceof VersionInfo2) {
      VersionInfo2 versionInfo2 = (VersionInfo2) object;
      return this.libraryName.equals(versionInfo2.getLibraryName()) && this.version.equals(versionInfo2.getVersion());
    }
    return false;
  }

  public int hashCode() {
    // The name hash is XORed with 1000003, multiplied by 1000003, then XORed with the version
    // hash. Equal pairs always give equal hashes, keeping the equals contract.
    return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
  }

  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("LibraryVersion{libraryName=");
    stringBuilder.append(this.libraryName);
    stringBuilder.append(", version=");
    return android.support.v4.media.d_2.a(stringBuilder, this.version, "}");
  }
}
