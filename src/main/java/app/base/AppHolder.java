/*
 * FwApp's process-wide handles (application, appContext) under the name that the preference
 * holders read them by.
 */
package app.base;

import com.galviza.framework.base.FwApp;

public abstract class AppHolder extends FwApp {
}
