/*
 * The messaging registration call whose reply bundle RegistrationContinuation reads (its kind built
 * on this type); the continuation needs nothing of it but the type.
 */
package rpc;

public class RegistrationRpc {
}
