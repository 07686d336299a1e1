/*
 * Kotlin's null checks (app.bundle.Preconditions2, over kotlin.jvm.internal.Intrinsics) under the
 * name the room search and room-info screens use.
 */
package preconditions;

public class Preconditions2 extends app.bundle.Preconditions2 {
}
