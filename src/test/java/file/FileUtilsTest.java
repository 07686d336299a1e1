package file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtilsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void deletesANestedTree() throws IOException {
        File root = temp.newFolder("bundle");
        File nested = new File(root, "res/img");
        nested.mkdirs();
        Files.write(new File(root, "index.html").toPath(), new byte[]{1});
        Files.write(new File(nested, "a.png").toPath(), new byte[]{2});

        FileUtils.deleteRecursively(root.getPath());

        assertFalse(root.exists());
    }

    @Test
    public void readsOnlyTheEntryUnderAFolderWithThatName() throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (String[] entry : new String[][]{{"a.png", "top"}, {"res/xa.png", "other"}, {"res/a.png", "wanted"}}) {
                out.putNextEntry(new ZipEntry(entry[0]));
                out.write(entry[1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }

        byte[] found = FileUtils.readZipEntry(new ByteArrayInputStream(zip.toByteArray()), "a.png");
        assertArrayEquals("wanted".getBytes(StandardCharsets.UTF_8), found);
        assertEquals(0, FileUtils.readZipEntry(new ByteArrayInputStream(zip.toByteArray()), "b.png").length);
    }
}
