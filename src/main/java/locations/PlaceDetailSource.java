/*
 * The details of a place picked on the location screen, as a stream of one item: the place that
 * Places returned for the pick, handed on on the stream's scheduler.
 */
package locations;

import android.app.Activity;

import com.google.android.libraries.places.api.model.Place;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PlaceDetailSource implements ObservableOnSubscribe<Place> {
    public final Activity activity;
    public final Place place;

    public PlaceDetailSource(Activity activity, Place place) {
        this.activity = activity;
        this.place = place;
    }

    @Override
    public void subscribe(ObservableEmitter<Place> emitter) {
        if (place != null) {
            emitter.onNext(place);
        }
        emitter.onComplete();
    }
}
