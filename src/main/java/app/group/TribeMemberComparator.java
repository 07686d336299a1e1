/*
 * Compares tribe entries through their negated member counts.
 */
package app.group;

import com.fentedex.common.data.TribesBean;

import java.util.Comparator;

import app.util8.CommonUtils;

// Orders tribes by member count, largest first
public final class TribeMemberComparator<T> implements Comparator {
	@Override
	public final int compare(Object p1, Object p2) {
		// Negating both counts flips the ascending comparison: 50 and 10 become -50 and -10, so
		// the 50-member tribe sorts first.
		return CommonUtils.compareNullable(-((TribesBean)p1).getMembers(), -((TribesBean)p2).getMembers());
	}
}
