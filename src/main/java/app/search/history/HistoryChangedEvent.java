package app.search.history;

import app.event.BusEvent;

/** Posted on the event bus after the stored search history has changed. */
public class HistoryChangedEvent extends BusEvent {}
