package com.fentedex.news.newsdetail.types;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fentedex.common.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.newsdetail.ArticleSettings;
import app.util9.PrefsCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsContentJSTest {

    @Before
    public void setUp() {
        BaseApp.appContext2 = RuntimeEnvironment.getApplication();
    }

    @Test
    public void detailTemplateGetsTheTimeCutAtItsFirstDotAndAnEmptySourceWithoutPublisher() {
        ArticleSettings settings = new ArticleSettings();
        settings.query = "12.5";
        settings.path = null;
        NewsContentJS bridge = new NewsContentJS(settings);

        assertEquals("12", bridge.getTime());
        assertEquals("", bridge.getSource());

        settings.query = "3 hours ago";
        assertEquals("3 hours ago", bridge.getTime());
    }

    @Test
    public void detailTemplateGetsTheFontSizeStoredWhenTheArticleWasOpened() {
        assertEquals(1, new NewsContentJS(new ArticleSettings()).getFontStyle());

        PrefsCache.getNewsPrefs().edit().putInt("font_size", 3).commit();
        assertEquals(3, new NewsContentJS(new ArticleSettings()).getFontStyle());
    }
}
