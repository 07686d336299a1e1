package app.util4;

import it.j1_2;

final public class GlobalHolder {

  public static j1_2 state;
}
