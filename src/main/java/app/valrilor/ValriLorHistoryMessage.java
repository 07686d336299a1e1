/*
 * Bus event posted when the lucky-pan history is opened from the pan screen.
 */
package app.valrilor;

import app.util5.RxBus;

public class ValriLorHistoryMessage extends RxBus.RxEvent {
}
