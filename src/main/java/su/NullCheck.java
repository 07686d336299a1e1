package su;

public class NullCheck {
  /**
   * Checks that {@code obj} is not null.
   *
   * @throws IllegalStateException if {@code obj} is null.
   */
  public static void requireNonNull(Object obj, String messageSupplier) {
    if(obj == null) {
      throw new IllegalStateException(androidx.appcompat.view.a_2.a(messageSupplier, " is null"));
    }
  }
}
