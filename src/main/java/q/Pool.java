/*
 * The pool that a ValueHolder of the task kind is built for; the holder keeps nothing of it but
 * its type.
 */
package q;

public class Pool {
}
