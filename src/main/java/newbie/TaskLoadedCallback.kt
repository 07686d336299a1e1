/*
 * What the newbie-task float does when a notice asks it to reload, once the reply is in (on the
 * main thread, before the reply is drawn): the helper draws the reply itself, so nothing is left
 * to do here.
 */
package newbie

import app.newbie.NewbieTaskViewHelper

class TaskLoadedCallback(val helper: NewbieTaskViewHelper) : () -> Unit {
    override fun invoke() {
    }
}
