/*
 * Stand-in for Matisse, which no registry serves.
 */
package com.zhihu.matisse.internal.ui;

public class SelectedPreviewActivity extends androidx.appcompat.app.AppCompatActivity {}
