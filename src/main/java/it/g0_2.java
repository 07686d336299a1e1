/*
 * kotlinx.coroutines' CoroutineScope under the name some callers use.
 */
package it;

import kotlinx.coroutines.CoroutineScope;

public interface g0_2 extends CoroutineScope {
}
