/*
 * The segment index of a media representation, as a SegmentSource hands it out.
 */
package za;

public interface SegmentIndex {
}
