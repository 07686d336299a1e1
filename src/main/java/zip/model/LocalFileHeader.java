/*
 * Model of a zip local file header; it only sets the local-file-header record type on FileHeader.
 */
package zip.model;

import zipheader.RecordType;

public class LocalFileHeader extends FileHeader {
    public LocalFileHeader() {
        super();
        this.type = RecordType.LOCAL_FILE_HEADER;
    }
}
