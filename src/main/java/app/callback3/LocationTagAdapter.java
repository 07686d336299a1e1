/*
 * Turns each location model in a flow layout into a new LocationHistoryView showing the city
 * display name. LocationUtils fills the model's display names first, so the name is set before it
 * is read.
 */
package app.callback3;

import android.view.View;

import com.fentedex.news.data.LocationModel;
import com.fentedex.news.offline.FlowItemAdapter;
import com.fentedex.news.offline.FlowLayout;
import com.fentedex.news.widget.LocationHistoryView;

import app.util4.LocationUtils;

import java.util.List;

public class LocationTagAdapter extends FlowItemAdapter
{

	public LocationTagAdapter(List models)
	{
		super(models);
	}

	@Override
	public View getView(FlowLayout view, int position, Object model)
	{
		LocationModel locationModel = (LocationModel) model;
		LocationUtils.fillDisplayNames(locationModel);
		LocationHistoryView locationHistoryView = new LocationHistoryView(view.getContext());
		locationHistoryView.setText(locationModel.getCityDisplayName());
		return locationHistoryView;
	}

}
