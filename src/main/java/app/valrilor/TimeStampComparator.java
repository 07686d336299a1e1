/*
 * Orders ValriLorModel items for enqueue. Elements are cast, so only ValriLorModel may be
 * compared.
 */
package app.valrilor;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import app.util8.CommonUtils;

import java.util.Comparator;

// 按 ValriLorModel 的时间戳比较
public final class TimeStampComparator<T> implements Comparator {
    @Override
    public final int compare(Object model1, Object model2) {
        // Both timestamps go to compareNullable, whose null handling decides where models without
        // a timestamp fall.
        return CommonUtils.compareNullable(((ValriLorModel) model1).getTimeStamp(), ((ValriLorModel) model2).getTimeStamp());
    }
}
