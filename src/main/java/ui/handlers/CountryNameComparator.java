/*
 * Orders Country objects by country name, for use in sorting.
 */
package ui.handlers;

import com.galviza.audiolive.common.data.Country;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryNameComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // compareValues ranks a null name before any non-null one.
        return ComparisonsKt.compareValues(((Country) obj).getCountryName(), ((Country) obj2).getCountryName());
    }
}
