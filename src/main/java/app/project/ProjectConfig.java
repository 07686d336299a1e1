/*
 * Marks a screen that edits a template project (the template editor); it adds no members of its own.
 */
package app.project;

public interface ProjectConfig {
}
