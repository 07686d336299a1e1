/*
 * Listens for download entity changes and, when the entity's URL is in the adapter's URL list,
 * stores the entity at that position in the item list and refreshes that row. urls and items must
 * stay parallel, index for index. Both values of k run identical code.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.fentedex.news.adapter.holder.DownloadEnterMeViewHolder;

import app.model2.DownloadEntity;
import qs.o_2;

public final class DownloadObserver implements Observer<DownloadEntity> {
    public final DownloadEnterMeViewHolder.DownloadEnterAdapter adapter;

    public DownloadObserver(DownloadEnterMeViewHolder.DownloadEnterAdapter adapter, int kind) {
        this.adapter = adapter;
        k = kind;
    }

    @Override
    public void onChanged(DownloadEntity entity) {
        if(k==0){
        // Also requires a non-null entity; a null change is ignored.
        if (o_2.H(adapter.urls, entity != null ? entity.url : null) && entity != null) {
            // indexOf gives the first match, so with duplicate URLs only the first row is updated.
            adapter.items.set(adapter.urls.indexOf(entity.url), entity);
            adapter.notifyItemChanged(adapter.urls.indexOf(entity.url));
        }
        }else{
            if (o_2.H(adapter.urls, entity != null ? entity.url : null) && entity != null) {
                adapter.items.set(adapter.urls.indexOf(entity.url), entity);
                adapter.notifyItemChanged(adapter.urls.indexOf(entity.url));
            }
        }
    }

    // Distinguishes the registrations of this observer; both update the adapter alike.
    public final int k;
}
