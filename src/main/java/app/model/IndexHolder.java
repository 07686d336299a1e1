/*
 * Mutable holder for a single int position.
 */
package app.model;

public class IndexHolder {
  public int position;
}
