/*
 * The kinds of record in a zip archive, by the signature that starts each (zip4j's
 * HeaderSignature): the zip model's headers and records are tagged with theirs.
 */
package zipheader;

public enum RecordType {
    LOCAL_FILE_HEADER,
    CENTRAL_DIRECTORY,
    END_OF_CENTRAL_DIRECTORY,
    AES_EXTRA_DATA_RECORD
}
