package app.event2;

import androidx.annotation.Nullable;

/**
 * 失败回调接口，用于返回失败情况
 */
public interface FailureCallback {

    /**
     * 失败回调
     *
     * @param cause 错误详细内容，可能为 {@code null}
     */
    void onFailure(@Nullable Exception cause);
}
