/*
 * One file uploaded in a multipart request: its original file name and its content.
 */
package app.http.multipart;

import java.io.IOException;
import java.io.InputStream;

public interface FilePart {

    String getFilename();

    InputStream getStream() throws IOException;
}
