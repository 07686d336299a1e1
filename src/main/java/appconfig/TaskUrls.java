/*
 * The task-center page address under the name the room screen reads: TaskCenterUrlProvider
 * builds it (scheme, wap host, country and language) each time it is invoked.
 */
package appconfig;

import app.gameconfig.TaskCenterUrlProvider;

public final class TaskUrls {
    public static final TaskCenterUrlProvider taskPageUrl = TaskCenterUrlProvider.instance;

    private TaskUrls() {
    }
}
