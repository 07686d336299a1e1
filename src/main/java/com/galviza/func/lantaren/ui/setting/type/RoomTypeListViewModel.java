/*
 * Holds the state of the room type picker: the room being edited, the types shown, a loading flag,
 * and roomTypeEvents, a bus live data of kotlin Pair values. The constructor builds four fixed
 * types, and refreshDisplayList merges them with customTypes into displayList, which it posts to
 * roomTypes for the fragment to observe. CreateRoomCallback is how room update results come back,
 * and Factory is the only way the view model gets its RoomInfo. buildMultipartBody turns a form
 * map into a multipart request body.
 */
package com.galviza.func.lantaren.ui.setting.type;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galviza.framework.base.FwApp;
import com.galviza.framework.livedata.BusMutableLiveData;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.data.RoomType;
import com.galviza.britenex.R;

import app.post.MultipartUtils;

import app.model3.LowVersionUserList;

import kotlin.Pair;

import app.support.GsonUtils;

import app.util8.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RoomTypeListViewModel extends ViewModel {
    public final RoomInfo roomInfo;
    public final BusMutableLiveData<Pair<RoomType, LowVersionUserList>> roomTypeEvents;

    /**
     * Always the presets first and then the custom types, as rebuilt by refreshDisplayList.
     */
    public final List<RoomType> displayList;
    public final List<RoomType> presetTypes;
    public final List<RoomType> customTypes;

    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<List<RoomType>> roomTypes;

    public boolean hasLoaded;

    public RoomTypeListViewModel(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        this.roomTypeEvents = new BusMutableLiveData<>();
        // Starts false so the first observation sees no loading state.
        this.loading = new MutableLiveData<>(false);
        this.roomTypes = new MutableLiveData<>(new ArrayList<>());
        this.displayList = new ArrayList<>();
        this.presetTypes = new ArrayList<>();
        this.customTypes = new ArrayList<>();

        // Preset ids 1 to 4 each start selected only when roomInfo.type equals that id. For
        // example, a room of type 3 opens with the third preset highlighted, and a null room or a
        // null type selects none.
        RoomType[] types = new RoomType[]{
                new RoomType(Integer.valueOf(1), FwApp.appContext.getString(R.string.room_type1), FwApp.appContext.getString(R.string.room_type1_des), R.drawable.ic_type_10, null, null,
                        roomInfo != null && roomInfo.type != null && roomInfo.type == 1),
                new RoomType(Integer.valueOf(2), FwApp.appContext.getString(R.string.room_type2), FwApp.appContext.getString(R.string.room_type2_des), R.drawable.ic_type_1_8, null, null,
                        roomInfo != null && roomInfo.type != null && roomInfo.type == 2),
                new RoomType(Integer.valueOf(3), FwApp.appContext.getString(R.string.room_type3), FwApp.appContext.getString(R.string.room_type3_des), R.drawable.ic_type_1_4_4, null, null,
                        roomInfo != null && roomInfo.type != null && roomInfo.type == 3),
                new RoomType(Integer.valueOf(4), FwApp.appContext.getString(R.string.room_type_live), FwApp.appContext.getString(R.string.room_type4_des), R.drawable.ic_type_1_n, null, null,
                        roomInfo != null && roomInfo.type != null && roomInfo.type == 4)
        };
        presetTypes.addAll(CommonUtils.newArrayListOf(types));

        // Posts the presets straight away, so a first list exists without waiting for any load.
        refreshDisplayList();
    }

    /**
     * Converts form to multipart body
     */
    public static MultipartBody buildMultipartBody(RoomTypeListViewModel viewModel, Map params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each value picks its part by type, checked in this order: File as a file part, String as
        // a text/plain part, Integer or Long as its decimal text, null as an empty field, and
        // anything else, including other numbers such as Double, as JSON from GsonUtils.toJson3.
        // Example: {"type": 2, "name": null} gives the fields type="2" and name="".
        for (String s2 : (Set<String>) params.keySet()) {
            Object obj = params.get(s2);
            if (obj instanceof File) {

                // If value is a file part
                MediaType mediaType = MediaType.parse("multipart/form-data");
                MultipartUtils.addFilePart((File) obj, builder, s2, RequestBody.create(mediaType, (File) obj));
            } else if (obj instanceof String) {

                // If value is a string
                builder.addFormDataPart(s2, null, RequestBody.create(MediaType.parse("text/plain"), (String) obj));

            } else if (obj instanceof Integer || obj instanceof Long) {

                // If value is a number
                builder.addFormDataPart(s2, obj.toString());

            } else if (obj == null) {

                // If value is null
                builder.addFormDataPart(s2, "");

            } else {

                // If value is a object
                builder.addFormDataPart(s2, GsonUtils.toJson3(obj));
            }

        }

        MultipartBody body = builder.build();
        return body;
    }

    /**
     * Rebuilds the displayed list from the preset and custom room types
     */
    public final void refreshDisplayList() {

        // Clearing first keeps repeated calls from duplicating entries; postValue lets this run
        // off the main thread while observers still get the list on the main thread.
        displayList.clear();
        displayList.addAll(presetTypes);
        displayList.addAll(customTypes);
        this.roomTypes.postValue(displayList);
    }


    /**
     * Success gets the updated RoomInfo; failure carries no detail.
     */
    public interface CreateRoomCallback {
        void onSuccess(RoomInfo roomInfo);

        void onFailed();
    }


    public final static class Factory implements ViewModelProvider.Factory {
        public final RoomInfo roomInfo;

        public Factory(RoomInfo roomInfo) {
            this.roomInfo = roomInfo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Builds a RoomTypeListViewModel whatever modelClass is requested, so this factory
            // suits only that class.
            return (T) new RoomTypeListViewModel(roomInfo);
        }
    }

}
