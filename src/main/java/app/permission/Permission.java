/*
 * Immutable value holding a permission name with its granted and rationale flags, with equality
 * over all three fields.
 */
package app.permission;

public class Permission {
  /** Name of the permission. */
  public final String name;
  /** Whether permission is granted or not. */
  public final boolean granted;
  /** Whether a rationale should be shown before requesting the permission. */
  public final boolean shouldShowRationale;

  public Permission(String name, boolean granted, boolean shouldShowRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRationale = shouldShowRationale;
  }

  /**
   * name is dereferenced in both equals and hashCode, so it must be non-null for either to work.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Permission that = (Permission) o;

    if (granted != that.granted) return false;
    if (shouldShowRationale != that.shouldShowRationale) return false;
    return name.equals(that.name);
  }

  /**
   * Combines the fields with the usual multiplier 31, each flag adding 1 or 0, so equal objects
   * get equal hashes.
   */
  @Override public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + (granted ? 1 : 0);
    result = 31 * result + (shouldShowRationale ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    return "Permission{"
        + "name='"
        + name
        + '\''
        + ", granted="
        + granted
        + ", shouldShowRequestPermissionRationale="
        + shouldShowRationale
        + '}';
  }
}
