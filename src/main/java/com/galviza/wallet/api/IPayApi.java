/*
 * Retrofit service declaration for the wallet and order backend: each method maps to a path
 * relative to the client's base URL. GET calls carry no body, and POST calls send their single
 * @Body argument through the client's converter. Every method returns Object and declares its
 * typed result through the trailing Continuation parameter, with the payload wrapped in
 * ResponseEntity.
 */
package com.galviza.wallet.api;

import com.galviza.audiolive.common.data.ResponseEntity;
import com.galviza.audiolive.common.data.UserAccount;

import app.aristocrat.AristocratOpen;
import app.aristocrat.ClockIn;

import billing2.UserProfile;

import billing2.PayChannel;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface IPayApi {
    /**
     * Catalog lookups take no arguments other than the continuation.
     */
    @GET("order/payChannel/list")
    Object payChannelList(Continuation<? super ResponseEntity<List<PayChannel>>> continuation);

    @GET("order/product/coin/list")
    Object coinList(Continuation<? super ResponseEntity<List<CoinListResponse>>> continuation);

    @GET("order/product/aristocrat/list")
    Object aristocratList(Continuation<? super ResponseEntity<List<AristocracyListItem>>> continuation);

    /**
     * The diamond, game point and both red diamond lists share the DiamondList payload, so all
     * four responses decode into the same shape.
     */
    @GET("order/purchase/diamond/list")
    Object diamondList(Continuation<? super ResponseEntity<DiamondList>> continuation);

    @GET("order/purchase/gamePoint/list")
    Object gamePointList(Continuation<? super ResponseEntity<DiamondList>> continuation);

    @GET("order/purchase/redDiamond/list")
    Object redDiamondList(Continuation<? super ResponseEntity<DiamondList>> continuation);

    @GET("order/purchase/redDiamond/game/list")
    Object redDiamondToGameList(Continuation<? super ResponseEntity<DiamondList>> continuation);

    /**
     * orderInit returns an OrderInitResponse, while orderCheck and orderOrderFail both decode into
     * OrderCheckResponse.
     */
    @POST("order/init")
    Object orderInit(@Body OrderInit orderInit, Continuation<? super ResponseEntity<OrderInitResponse>> continuation);

    @POST("order/check")
    Object orderCheck(@Body OrderCheck orderCheck, Continuation<? super ResponseEntity<OrderCheckResponse>> continuation);

    @POST("order/orderFail")
    Object orderOrderFail(@Body OrderFailed orderFailed, Continuation<? super ResponseEntity<OrderCheckResponse>> continuation);

    @GET("user/userAccount/getAccountInfo")
    Object getAccountInfo(Continuation<? super ResponseEntity<UserAccount>> continuation);

    /**
     * detailId and searchType are sent as query parameters; Retrofit leaves out a query parameter
     * whose value is null, so a null detailId sends only searchType, and the int is always sent.
     */
    @GET("user/userAccount/getDetailInfo")
    Object getDetailInfo(@Query("detailId") String detailId, @Query("searchType") int searchType, Continuation<? super ResponseEntity<List<WalletDetail>>> continuation);

    /**
     * The exchange, aristocrat and clock-in posts report only a Boolean in the ResponseEntity
     * payload.
     */
    @POST("user/userAccount/coinsExchangeGameCoins")
    Object coinsExchangeGameCoins(@Body ExchangeRequest exchangeRequest, Continuation<? super ResponseEntity<Boolean>> continuation);

    @POST("user/userAccount/gameCoinsExchangeRed")
    Object gameCoinsExchangeRed(@Body RedDiamondExchangeRequest redDiamondExchangeRequest, Continuation<? super ResponseEntity<Boolean>> continuation);

    @POST("user/userAccount/diamExchangeCoins")
    Object diamExchangeCoins(@Body DiamondsExchangeRequest diamondsExchangeRequest, Continuation<? super ResponseEntity<Boolean>> continuation);

    @POST("user/userAccount/redExchangeGameCoins")
    Object redExchangeGameCoins(@Body RedDiamondExchangeGameCoinsRequest redDiamondExchangeGameCoinsRequest, Continuation<? super ResponseEntity<Boolean>> continuation);

    @POST("user/userAristocrat/open")
    Object userAristocratOpen(@Body AristocratOpen aristocratOpen, Continuation<? super ResponseEntity<Boolean>> continuation);

    @POST("user/snackUser/clockIn")
    Object clockIn(@Body ClockIn clockIn, Continuation<? super ResponseEntity<Boolean>> continuation);

    /**
     * The VIP level info decodes into a UserProfile.
     */
    @GET("user/userVipLevel/getInfo")
    Object getVipInfo(Continuation<? super ResponseEntity<UserProfile>> continuation);
}
