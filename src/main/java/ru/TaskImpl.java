/*
 * The task that a ValueHolder of index 5 holds (the pool's fifth kind of task).
 */
package ru;

public class TaskImpl {
}
