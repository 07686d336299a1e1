package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.galviza.britenex.R;
import com.zhihu.matisse.internal.entity.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.chain.StackTraceFilter;

@RunWith(RobolectricTestRunner.class)
public class GifSizeFilterTest {

    @Test
    public void chatPickerRefusesOnlyGifsOverTwoMegabytes() {
        Context context = RuntimeEnvironment.getApplication();
        GifSizeFilter filter = new GifSizeFilter();

        StackTraceFilter refused = filter.filter(context, new Item(1, "image/gif", 3 * 1024 * 1024, 0));
        assertNotNull(refused);
        assertEquals(context.getString(R.string.toast_too_large), refused.mac);

        assertNull(filter.filter(context, new Item(2, "image/gif", 1024 * 1024, 0)));
        assertNull(filter.filter(context, new Item(3, "image/jpeg", 3 * 1024 * 1024, 0)));
    }
}
