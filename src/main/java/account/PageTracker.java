/*
 * Keeps one process-wide ordered list of page nodes plus a current node, and renders that list as
 * a compact path string. setCurrentPage replaces current and cancels any pending clearTask. reset
 * empties the list and, if asked, puts current back and schedules clearTask one second later.
 * getPathString joins each node's label, or its name when the label is empty, with semicolons, and
 * isPush tests the start of that path.
 */
package account;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.a_2;

import app.util9.AppUtilHolder;

import java.util.Iterator;
import java.util.LinkedList;

public class PageTracker {

    public static volatile PageTracker instance;
    public final LinkedList<PageNode> pages = new LinkedList<>();
    public final Runnable clearTask = new a_2(this);

    public PageNode current;
    @SuppressWarnings("unused")
    public PageNode previous;

    /**
     * Double-checked creation: the volatile field lets other threads see the fully built instance.
     */
    public static PageTracker getInstance() {
        if (instance == null) {
            synchronized (PageTracker.class) {
                if (instance == null) {
                    instance = new PageTracker();
                }
            }
        }
        return instance;
    }

    /**
     * When retainCurrent is false or current is null, the list ends empty and delay is ignored.
     */
    public void reset(boolean retainCurrent, boolean delay) {
        pages.clear();
        if (retainCurrent && current != null) {
            pages.add(current);
            if (delay) {
                AppUtilHolder.postDaemonDelayed(clearTask, 1000L);
            }
        }
    }

    @Nullable
    public String getPathString() {
        Iterator<PageNode> iterator = pages.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();

        for (; ; ) {
            PageNode next = iterator.next();
            // Example: a node labelled MainActivity and a node with an empty label named
            // NewsFragment give MainActivity;NewsFragment, which is shortened to MainA;NewsF on
            // return.
            sb.append(TextUtils.isEmpty(next.label) ? next.name : next.label);
            if (iterator.hasNext()) {
                sb.append(';');
            } else {
                return sb.toString().replaceAll("Activity","A").replace("Fragment","F");
            }
        }
    }

    @NonNull
    public final String getPageName(@NonNull Activity activity) {
        // A PageReferable activity's own refer wins unless it is empty; otherwise the simple class
        // name is used.
        if (activity instanceof PageReferable) {
            String refer = ((PageReferable) activity).getPageRefer();
            if (!TextUtils.isEmpty(refer)) {
                return refer;
            }
        }
        return activity.getClass().getSimpleName();
    }

    public boolean isPush() {
        String path = getPathString();
        // True only when the first node's text starts with push; an empty list gives null and
        // therefore false.
        return path != null && path.startsWith("push");
    }


    public void setCurrentPage(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // Removes a clearTask that reset may have posted, before current is replaced.
        AppUtilHolder.removeDaemonCallbacks(clearTask);
        // id is the name's hashCode, and both name and label hold the name, so getPathString shows
        // the name itself.
        current = new PageNode(name.hashCode(), name, name);
    }

    /**
     * Adds a started screen to the page path, named as getPageName names it; starting the same
     * screen again while it is the last page adds nothing.
     */
    public static void track(@NonNull Activity activity) {
        PageTracker tracker = getInstance();
        int id = activity.hashCode();
        PageNode last = tracker.pages.peekLast();
        if (last != null && last.id == id) {
            return;
        }
        String name = tracker.getPageName(activity);
        tracker.pages.add(new PageNode(id, name, name));
    }
}
