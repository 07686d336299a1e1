package app.model3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MusicDataTest {

    /** The room music list marks tracks for deletion with mask 23, as MusicListClickListener does. */
    @Test
    public void markingForDeletionKeepsTheTrackAndSetsOnlyTheFlag() {
        MusicData track = new MusicData(7, "Song", "/music/song.mp3", false, true);

        MusicData marked = MusicData.copy$default(track, 0, null, null, true, false, 23);

        assertEquals(7, marked.musicId);
        assertEquals("Song", marked.name);
        assertEquals("/music/song.mp3", marked.path);
        assertTrue(marked.pendingDelete);
        assertTrue(marked.isPlaying);
        assertFalse(track.pendingDelete);
    }

    @Test(expected = NullPointerException.class)
    public void aCopyWithoutANameFails() {
        MusicData track = new MusicData(7, "Song", "/music/song.mp3", false, false);

        MusicData.copy$default(track, 0, null, null, true, false, 1 | 4);
    }
}
