/*
 * The newbie task the user is on, as the room screen reads it: the latest task list that
 * NewbieTaskViewHelper received (null until one arrives), whose room is the one the newbie is
 * welcomed in.
 */
package newbie

import app.newbie.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.newbie.NewbieModel

object NewbieManager {
    val model: NewbieModel?
        get() = NewbieTaskViewHelper.latestModel
}
