/*
 * Interface for views that can be set expanded or collapsed and also receive expand events.
 */
package widget;

import androidx.annotation.RestrictTo;

public interface ExpandableView extends ExpandListener {

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setExpanded(boolean expanded);

}
