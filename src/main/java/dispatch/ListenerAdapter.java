/*
 * Result listeners of the dispatcher's streams: the notification list's pulled messages (stored
 * and shown through app.callback3.CallbackDispatcher2's notification kind), and the place
 * predictions of a location search (each as a Location, the whole list emitted once).
 */
package dispatch;

import com.fentedex.common.data.Location;
import com.fentedex.news.fcm.NotificationListFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.ArrayList;

import app.callback3.CallbackDispatcher2;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.BiConsumer;

public final class ListenerAdapter implements BiConsumer<Object, Throwable>, OnSuccessListener<FindAutocompletePredictionsResponse> {
    public final Object target;
    public final Object argument;

    public ListenerAdapter(NotificationListFragment fragment, NotificationListFragment.NotificationSource source) {
        this.target = fragment;
        this.argument = source;
    }

    public ListenerAdapter(ArrayList list, ObservableEmitter emitter) {
        this.target = list;
        this.argument = emitter;
    }

    @Override
    public void accept(Object result, Throwable error) throws Exception {
        new CallbackDispatcher2((NotificationListFragment) target, (NotificationListFragment.NotificationSource) argument).accept(result, error);
    }

    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response) {
        ArrayList list = (ArrayList) target;
        for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
            Location location = new Location();
            location.id = prediction.getPlaceId();
            location.name = prediction.getPrimaryText(null).toString();
            location.detail = prediction.getSecondaryText(null).toString();
            list.add(location);
        }
        ObservableEmitter emitter = (ObservableEmitter) argument;
        emitter.onNext(list);
        emitter.onComplete();
    }
}
