/*
 * Serves article data and device settings to JavaScript in the detail WebView. Each getter reads
 * the current ArticleSettings on every call, so setNews changes what later calls return.
 */
package com.fentedex.news.newsdetail.types;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.galviza.britenex.R;

import app.newsdetail.ArticleSettings;

import compat.drawable.ResourceUtils;

import java.util.Objects;

import app.services.LayoutUtils;

public class NewsContentJS{

	public ArticleSettings news = null;

	public NewsContentJS(ArticleSettings news) {
		this.news = news;
	}
	
	@JavascriptInterface
	public String getContentUrl(){
		return news.host;
	}
	
	@JavascriptInterface
	public String getTitle(){
		return news.scheme;
	}
	
	@JavascriptInterface
	public String getSource(){
		return news.path == null ? "" : news.path;
	}
	
	/**
	 * Cuts the query at the first dot when one appears after position 0, so "12.5" yields "12";
	 * otherwise, including null, the query is returned as is.
	 */
	@JavascriptInterface
	public String getTime(){
		if (news.query!=null) {
			int idx = news.query.indexOf('.');
			if (idx>0) {
				return news.query.substring(0, idx);
			}
		}
		return news.query;
	}
	@JavascriptInterface
	public String getBody(){
		return news.source == null ? "" : news.source;
	}
	@JavascriptInterface
	public boolean isNoPic() {
		return false;
	}

	@JavascriptInterface
	public int getFontStyle() {
		return news.fontSize;
	}

	/**
	 * Masks off the alpha byte and prints six hex digits, so a color of 0xFF1A2B3C gives
	 * "#1A2B3C".
	 */
	@JavascriptInterface
	public String getTextColor() {
		Objects.requireNonNull(news);
		return String.format("#%06X", (0xFFFFFF & ResourceUtils.getColor(
				BaseApp.getAppContext(), R.color.color_87)));
	}

	@JavascriptInterface
	public String getLogoImg() {
		return news.language;
	}

	/**
	 * True when either the layout direction or the locale is right-to-left.
	 */
	@JavascriptInterface
	public boolean isRTL() {
		int initFlag = App.initFlag;
		Context context = BaseApp.getAppContext();
		return LayoutUtils.isLayoutRtl(context) || LayoutUtils.isLocaleRtl();
	}

	/**
	 * Converts the pixel width to density-independent pixels, rounded to the nearest: 1080 px at
	 * density 2.75 is 392.7, returned as 393.
	 */
	@JavascriptInterface
	public int getScreenWidth() {
		int initFlag = App.initFlag;
		Context context = BaseApp.getAppContext();
		return (int) (context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setNews(ArticleSettings news) {
		this.news = news;
	}
}
