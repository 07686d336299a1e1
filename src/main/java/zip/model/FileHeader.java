/*
 * Base model for zip entry headers, shared by local and central-directory headers, holding sizes,
 * offsets, name, extra fields and zip64 and AES extras.
 */
package zip.model;

import java.util.List;

import app.bundle.EventBus;

public abstract class FileHeader extends EventBus {

    public int versionNeeded = 1; //version needed to extract
    public boolean encrypted;

    public boolean hasDataDescriptor;
    public int method;   //compress method
    public long crc;
    public long compressedSize = 0;
    public long uncompressedSize = 0;
    public int diskNumber;
    public long offset = 0;
    public String fileName;
    public List<ExtraField> extraFields;
    public boolean zip64;
    public boolean directory;
    public Zip64ExtraField zip64ExtraField;
    public byte[] data;
    public AesExtraField aesExtraField;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof FileHeader)) return false;
        FileHeader header = (FileHeader) obj;
        // Two headers count as equal when their fileName values match, whatever their sizes or
        // offsets; fileName must be set on this instance first.
        return fileName.equals(header.fileName);
    }
}
