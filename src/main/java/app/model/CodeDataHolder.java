/*
 * Generic pairing of an int code with a data payload of type T.
 */
package app.model;

public class CodeDataHolder<T> {
  public int code;
  public T data;
}
