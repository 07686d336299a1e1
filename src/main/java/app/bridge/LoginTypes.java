/*
 * Login types passed to the login service; DEFAULT leaves the choice to the service.
 */
package app.bridge;

public class LoginTypes {
    public static final int DEFAULT = 0;
}
