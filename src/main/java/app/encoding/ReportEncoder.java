/*
 * The JSON form that crash reports are written in (field names as the report classes declare
 * them); the report reader keeps one shared instance.
 */
package app.encoding;

public class ReportEncoder {
}
