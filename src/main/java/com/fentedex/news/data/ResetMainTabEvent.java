/*
 * Posted on the event bus when the main screen's tabs go back to their default configuration.
 */
package com.fentedex.news.data;

import app.event.MessageBuilder;

public class ResetMainTabEvent extends MessageBuilder {
}
