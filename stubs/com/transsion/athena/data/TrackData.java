/*
 * Stand-in for the Athena analytics SDK, which no registry serves.
 */
package com.transsion.athena.data;

import android.os.Bundle;

public class TrackData {
    public void add(String p0, Bundle p1) {
    }
}
