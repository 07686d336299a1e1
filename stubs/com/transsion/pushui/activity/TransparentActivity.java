/*
 * Stand-in for the Transsion push SDK, which no registry serves.
 */
package com.transsion.pushui.activity;

public class TransparentActivity extends androidx.appcompat.app.AppCompatActivity {
    public Object Router;

    public Object StatusBarHelper;
}
