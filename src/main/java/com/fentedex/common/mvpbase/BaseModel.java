/*
 * Marks the data side of a screen's MVP contract; each contract's Model interface extends it.
 */
package com.fentedex.common.mvpbase;

public interface BaseModel {
}
