/*
 * Model of a central-directory entry, adding start disk, comment bytes and local header offset to
 * FileHeader. Its identity is the file name plus the effective local header offset. That offset
 * comes from the zip64 extra field when one is attached, and from the plain field otherwise.
 */
package zip.model;

import java.util.Objects;

import zipheader.RecordType;

public class CentralDirectoryHeader extends FileHeader {

    public int diskNumberStart;
    public byte[] comment;
    public long localHeaderOffset;

    public CentralDirectoryHeader() {
        super();
        this.type = RecordType.CENTRAL_DIRECTORY;
    }

    // Prefers the offset from the zip64 extra field when present.
    public final long getLocalHeaderOffset(CentralDirectoryHeader header) {
        if (header.zip64ExtraField != null) {
            return header.zip64ExtraField.localHeaderOffset;
        }
        return header.localHeaderOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // An exact class check, so a subclass instance never equals a CentralDirectoryHeader.
        if (obj == null || CentralDirectoryHeader.class != obj.getClass()) return false;
        if (!super.equals(obj)) return false;
        CentralDirectoryHeader that = (CentralDirectoryHeader) obj;
        // For example, two entries named a.txt at offsets 0 and 120 are unequal, while a zip64
        // field offset of 120 matches a plain offset of 120.
        return getLocalHeaderOffset(this) == getLocalHeaderOffset(that);
    }

    @Override
    public int hashCode() {
        // Hashes the same name and effective offset that equals compares, so equal headers get
        // equal hash codes.
        return Objects.hash(fileName, getLocalHeaderOffset(this));
    }

    @Override
    public String toString() {
        return fileName;
    }
}
