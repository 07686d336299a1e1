/*
 * One share destination: a ResolveInfo set by the constructor, plus a label, a circle and a rank
 * that starts at 0.
 */
package share;

import android.content.pm.ResolveInfo;

import com.fentedex.news.circle.ICircle;

public class ShareTarget {

    public String label;
    public int rank = 0;

    public ResolveInfo resolveInfo;
    public ICircle circle;

    public ShareTarget(ResolveInfo resolveInfo){
        this.resolveInfo = resolveInfo;
    }
}
