/*
 * Callback taking one argument that ignores the room type it receives, asks the fragment to create
 * the room with false, and returns the shared Unit instance.
 */
package app.cybeza;

import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lang.UnitObject;

public final class RoomTypeSelectHandler extends Lambda implements Function1 {
    public final RoomTypeListFragment fragment;

    public RoomTypeSelectHandler(RoomTypeListFragment roomTypeListFragment) {
        super(1);
        this.fragment = roomTypeListFragment;
    }

    @Override
    public Object invoke(Object roomType) {
        this.fragment.createRoom(false);
        return UnitObject.INSTANCE;
    }
}
