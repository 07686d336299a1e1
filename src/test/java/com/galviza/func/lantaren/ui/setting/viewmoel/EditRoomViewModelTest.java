package com.galviza.func.lantaren.ui.setting.viewmoel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galviza.func.lantaren.data.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class EditRoomViewModelTest {

    private static String partText(MultipartBody body, int index) throws IOException {
        Buffer buffer = new Buffer();
        body.part(index).body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void roomEditFormEncodesEachValueByItsType() throws IOException {
        EditRoomViewModel model = new EditRoomViewModel();
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("roomSystemId", 7L);
        form.put("roomName", "Evening talk");
        form.put("tag", Arrays.asList("a", "b"));
        form.put("topic", null);

        MultipartBody body = EditRoomViewModel.Companion.toMultipartBody(model, form);

        assertEquals(4, body.size());
        assertEquals("7", partText(body, 0));
        assertEquals("Evening talk", partText(body, 1));
        assertEquals("[\"a\",\"b\"]", partText(body, 2));
        assertEquals("", partText(body, 3));
    }

    @Test
    public void editWithoutRoomKeyOrValueFailsBeforeAnyRequest() {
        EditRoomViewModel model = new EditRoomViewModel();
        int[] failures = {0};
        EditRoomViewModel.ModifyCallback callback = new EditRoomViewModel.ModifyCallback() {
            @Override
            public void onSuccess(RoomInfo info) {
                throw new AssertionError("no request may succeed");
            }

            @Override
            public void onFailed() {
                failures[0]++;
            }
        };

        model.modifyRoomInfo(null, "roomName", "x", callback);
        model.modifyRoomInfo(new RoomInfo(), "", "x", callback);
        model.modifyRoomInfo(new RoomInfo(), "roomName", null, callback);

        assertEquals(3, failures[0]);
        assertFalse(model.isSaving.getValue());
    }
}
