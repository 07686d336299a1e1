/*
 * Holds the placeholder class to show first and the callbacks to register; callbacks starts as an
 * empty list, not null.
 */
package statelayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.placeholder.PlaceholderView;

public class FloatConfig {
    public Class<? extends PlaceholderView> targetClass;
    public List<PlaceholderView> callbacks = new ArrayList<>();  // 初始化！
}
