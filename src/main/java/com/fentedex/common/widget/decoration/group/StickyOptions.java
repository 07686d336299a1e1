/*
 * Options of a sticky header decoration. The screens pass none, so the decorations run with their
 * defaults.
 */
package com.fentedex.common.widget.decoration.group;

public class StickyOptions {
}
