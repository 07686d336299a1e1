/*
 * Stand-in for uCrop (the served 2.2.0 is built on the old support library and has no UCropFragment), which no registry serves.
 */
package com.yalantis.ucrop;

public interface UCropFragmentCallback {}
