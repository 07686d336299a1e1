/*
 * Bus event posted when the server refuses a verification code (phone bind or check), so that a
 * screen showing the code input can react before the error text arrives.
 */
package app.lantaren.adapter;

import app.util5.RxBus;

public class RoomListDefaultAdapter extends RxBus.RxEvent {
}
