/*
 * Keeps one process-wide cache of favorite IDs in two sets, filled from getFavoriteList with
 * arguments 0 and 1, and announces each change with a local broadcast of action_favorite_list.
 * refreshFavorites either clears both sets when no account is signed in, or fires two independent
 * asynchronous requests. Each successful response replaces its own set with its list and
 * broadcasts again, so listeners may get two broadcasts per refresh, in either order.
 */
package app.favorite;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentedex.common.BaseApp;
import com.fentedex.common.account.AccountHelper;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.network.ApiService;

import app.dispatch.ApiFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收藏状态管理
 */
public class FavoriteManager{
    /**
     * Double-checked locking depends on volatile, which stops another thread from seeing a partly
     * constructed instance.
     */
    public static volatile FavoriteManager instance;
    public static FavoriteManager getInstance(){
        if (instance == null) {
            synchronized (FavoriteManager.class){
                if (null == instance){
                    instance = new FavoriteManager();
                }
            }
        }
        return instance;
    }

    public Call<BaseResponse> favoriteCall;

    /**
     * Each set is replaced by its own successful response, so IDs removed since an earlier refresh
     * do not stay.
     */
    public Set<String> favoriteIds = new HashSet<>();
    public Set<String> secondaryFavoriteIds = new HashSet<>();

    public void refreshFavorites(){
        //未登录直接通知
        if(AccountHelper.getInstance().getAccount() == null){
            favoriteIds.clear();
            secondaryFavoriteIds.clear();
            broadcastFavoriteList();
            return;
        }

        ApiFactory.getService(ApiService.class).getFavoriteList(0).enqueue(new Callback<BaseResponse<List<String>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<String>>> call, Response<BaseResponse<List<String>>> response) {
                // A failed response, a null body or null data leaves the set unchanged and sends
                // no broadcast; onFailure is silent as well.
                if(response.isSuccessful() && response.body() != null && response.body().data != null){
                    favoriteIds.clear();
                    favoriteIds.addAll(response.body().data);
                    broadcastFavoriteList();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<String>>> call, Throwable t) {
            }
        });

        ApiFactory.getService(ApiService.class).getFavoriteList(1).enqueue(new Callback<BaseResponse<List<String>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<String>>> call, Response<BaseResponse<List<String>>> response) {
                if(response.isSuccessful() && response.body() != null && response.body().data != null){
                    secondaryFavoriteIds.clear();
                    secondaryFavoriteIds.addAll(response.body().data);
                    broadcastFavoriteList();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<String>>> call, Throwable t) {
            }
        });
    }

    public final void broadcastFavoriteList() {
        //通知收藏列表已更新
        Intent intent = IntentFactory.createAction("action_favorite_list");
        // LocalBroadcastManager delivers only to receivers in this app's process, using the
        // application context taken from BaseApp.
        LocalBroadcastManager.getInstance(BaseApp.getAppContext2()).sendBroadcast(intent);
    }
}
