package app.search.history;

/**
 * Posted on the event bus after the stored search history was cleared or changed; the search
 * screen builds its history rows again.
 */
public class HistoryClearedEvent extends HistoryChangedEvent {}
