/*
 * Builds the photo-post screen: photos arrive from a shared stream in the arguments, from a
 * restored draft, or from a picker fragment embedded in the layout. Every source ends in the
 * shared imagePaths list, which the grid adapter shows directly. Selections from the picker go
 * through handleSelection, either through the interface callback deliverResult or through onActivityResult
 * with request code 1002. Once photos are present, hideMatisse removes the picker. imagePaths may
 * end with the "ADD" entry, so the size checks below count it as an item.
 */
package com.news.publication.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.data.Post;
import com.news.publication.adapter.PostPhotosAdapter;
import com.news.publication.widget.MyCallBack;
import com.galviza.britenex.R;
import com.zhihu.matisse.ui.MatisseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.group.ClickAction;
import app.group.PhotoPathMapper;
import app.group.PostPhotosResultConsumer;

import io.reactivex.Observable;

import app.util9.ResponseTransformer;

import media.MatisseLauncher;

import picker.MatisseMimeTypes;
import picker.PickerHost;

/**
 * The picker calls back through MatisseFragment.MatisseResultCallback, which is implemented by deliverResult below.
 */
public final class PostPhotosFragment extends BasePostFragment implements MatisseFragment.MatisseResultCallback {
    public RecyclerView recyclerView;
    public PostPhotosAdapter adapter;
    public Fragment matisseFragment;
    /**
     * The adapter is handed this same list instance, so changes made here show up in the grid
     * after a notify call.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Backs _$_findCachedViewById, mapping view id to view; it is emptied in onDestroyView so
     * views from a destroyed hierarchy are never returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @SuppressLint("CheckResult")
    @SuppressWarnings("unchecked")
    public final void handleSelection(@NonNull Intent data) {
        hideMatisse();
        ArrayList<Uri> extras = data.getParcelableArrayListExtra("extra_result_selection");
        Observable.fromIterable(extras)
            .map(new PhotoPathMapper(this, 1))
            .compose(ResponseTransformer.INSTANCE)
            .toList()
            .subscribe(new PostPhotosResultConsumer(this, 1));
    }

    @Override
    public boolean hasText() {
        // With the "ADD" entry in the list, a size above one means at least one real photo; for
        // example, one photo plus "ADD" gives size 2 and returns true.
        return imagePaths.size() > 1 ||
            super.hasText();
    }

    @Override
    public String getPostType() {
        // A list with exactly one entry gives type "1", and any other size gives "2"; an empty
        // list also gives "2".
        return imagePaths.size() == 1 ? "1" : "2";
    }

    @Override
    public List<String> getImagePaths() {
        // Works on a copy so the adapter's list keeps its "ADD" entry; List.remove(Object) drops
        // only the first match.
        List<String> paths = new ArrayList<>(imagePaths);
        // "ADD" is the placeholder item for the add button
        paths.remove("ADD");
        return paths;
    }

    @Override
    public void cancel() {
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached, and in that case nothing is finished.
        if (activity != null) activity.finish();

    }

    @Override
    public void deliverResult(Intent intent) {
        handleSelection(intent);
    }

    /**
     * Only a draft with at least one image replaces the list; a draft with none leaves the current
     * list and the picker as they are.
     */
    @Override
    public void bindDraft(Post post) {
        if (post.imagePaths != null && !post.imagePaths.isEmpty()) {
            imagePaths.clear();
            imagePaths.addAll(post.imagePaths);
            // Adds the "ADD" entry back at the end, after the draft paths.
            imagePaths.add("ADD");
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            hideMatisse();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 matches the request code given to the picker in onViewCreated; cancelled results
        // are ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            handleSelection(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Shared media in EXTRA_STREAM, either a single Uri or a non-empty list, clears the saved
        // draft before any view is built.
        super.onCreate(savedInstanceState);
        Uri streamUri = null;
        if (getArguments() != null) {
            streamUri = getArguments().getParcelable(Intent.EXTRA_STREAM);
        }
        List<Uri> uris = null;
        if (getArguments() != null) {
            uris = getArguments().getParcelableArrayList(Intent.EXTRA_STREAM);
        }
        if (streamUri != null || (uris != null && !uris.isEmpty())) {
            clearDraft();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_activity_post_images, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rcv_img);
        updateSubmitButton();
        // The adapter is built on each view creation, and it reads imagePaths live.
        adapter = new PostPhotosAdapter(getActivity(), this, imagePaths, ClickAction.postPhotosClick);
        // Refreshes the submit button whenever the adapter reports a full change, an insert or a
        // removal.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateSubmitButton();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateSubmitButton();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                updateSubmitButton();
            }
        });
        // Three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(adapter);

        // MyCallBack gets the adapter so touch gestures on grid items can act on it.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new MyCallBack(adapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);


        if (getArguments() != null) {
            Uri streamUri = getArguments().getParcelable(Intent.EXTRA_STREAM);
            // Single shared Uri: mapped with mode 0 and delivered as a one-element list.
            if (streamUri != null) {
                Observable.just(streamUri)
                        .map(new PhotoPathMapper(this, 0))
                        .compose(ResponseTransformer.INSTANCE)
                        .toList()
                        .subscribe(new PostPhotosResultConsumer(this, 0));
            }
        }
        if (getArguments() != null) {
            ArrayList<Uri> streamUris = getArguments().getParcelableArrayList(Intent.EXTRA_STREAM);
            // List of shared Uris: mapped with mode 2. Only one of the two reads of the same key
            // can return non-null for a given value type.
            if (streamUris != null) {
                Observable.fromIterable(streamUris)
                        .map(new PhotoPathMapper(this, 2))
                        .compose(ResponseTransformer.INSTANCE)
                        .toList()
                        .subscribe(new PostPhotosResultConsumer(this, 2));
            }
        }
        Uri streamUri = null;
        if (getArguments() != null) {
            streamUri = getArguments().getParcelable(Intent.EXTRA_STREAM);
        }
        List<Uri> uris = null;
        if (getArguments() != null) {
            uris = getArguments().getParcelableArrayList(Intent.EXTRA_STREAM);
        }
        // The picker is embedded only when nothing was shared. Request code 1002 ties its results
        // to onActivityResult.
        if (streamUri == null && (uris == null || uris.isEmpty())) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            matisseFragment = MatisseLauncher.createPickerFragment(MatisseMimeTypes.allMimeTypes(), 9, 1002, new PickerHost(PostPhotosFragment.this), getContext());
            ft.add(R.id.container, matisseFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Nulls the reference after hiding, so later calls do nothing and the picker is hidden at most
     * once. commitAllowingStateLoss lets this run even after the state has been saved.
     */
    public final void hideMatisse() {
        if (matisseFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.hide(matisseFragment);
            ft.commitAllowingStateLoss();
            matisseFragment = null;
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Returns the cached view if there is one; otherwise it looks the id up under the root
        // view and caches only a non-null result. It returns null before the view exists or after
        // it is destroyed.
        Map<Integer, View> cache = viewCache;

        View v = cache.get(id);
        if (v == null) {
            View view = getView();
            if (view == null) {
                return null;
            }

            v = view.findViewById(id);
            if (v != null) cache.put(id, v);
        }

        return v;
    }
}
