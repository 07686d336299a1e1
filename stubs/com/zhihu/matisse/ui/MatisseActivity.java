/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.ui;

public class MatisseActivity extends androidx.appcompat.app.AppCompatActivity {
    public static Object captures;

    public Object f;

    public Object h;

    public static Object s;
}
