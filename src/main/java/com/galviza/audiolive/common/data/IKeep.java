/*
 * Marker for the data classes that Gson fills from server JSON and Parcel or Serializable
 * carries between screens, so that shrinking keeps their names and fields.
 */
package com.galviza.audiolive.common.data;

public interface IKeep {
}
