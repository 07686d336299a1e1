/*
 * Adds a file to a multipart body, using the fileName argument as the form field name and the
 * URL-encoded file name as the filename.
 */
package app.post;

import java.io.File;
import java.net.URLEncoder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartUtils {

	public static void addFilePart(File file, MultipartBody.Builder multipartBuilder, String fileName, RequestBody partBody) {
		multipartBuilder.addFormDataPart(fileName, URLEncoder.encode(file.getName()), partBody);
	}
}
