/*
 * Model of the zip end-of-central-directory record, holding entry count, directory size, directory
 * offset and disk number, and tagged with its record type.
 */
package zip.model;

import app.bundle.EventBus;

import zipheader.RecordType;

public class EndOfCentralDirectory extends EventBus {

    public int entryCount;
    public long centralDirectorySize;
    public long centralDirectoryOffset;
    public int diskNumber;

    public EndOfCentralDirectory() {
        super();
        this.type = RecordType.END_OF_CENTRAL_DIRECTORY;
    }
}
