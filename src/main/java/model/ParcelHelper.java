/*
 * Writes two ints to a Parcel in order; a null second value throws when it is unboxed.
 */
package model;

import android.os.Parcel;

public final class ParcelHelper {

  public static void writeIntPair(Parcel dest, int first, Integer second) {
    dest.writeInt(first);
    dest.writeInt(second);
  }
}
