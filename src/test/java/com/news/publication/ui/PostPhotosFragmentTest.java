package com.news.publication.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PostPhotosFragmentTest {

    @Test
    public void theAddEntryIsNeverSentAndAloneMakesATextPost() {
        PostPhotosFragment fragment = new PostPhotosFragment();
        fragment.imagePaths.add("ADD");
        assertEquals("1", fragment.getPostType());
        assertTrue(fragment.getImagePaths().isEmpty());

        fragment.imagePaths.add(0, "/sdcard/a.jpg");
        assertEquals("2", fragment.getPostType());
        assertTrue(fragment.hasText());
        assertEquals(Collections.singletonList("/sdcard/a.jpg"), fragment.getImagePaths());
        // The grid's own list keeps its add button.
        assertEquals(2, fragment.imagePaths.size());
    }
}
