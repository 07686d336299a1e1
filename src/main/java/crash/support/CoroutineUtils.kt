/*
 * Static helpers for Java callers that keep no shared state. One appends tagged text to a
 * crash-log file after any trailing zero bytes. Others wrap a consumer's failure in a
 * CancellationException, run a coroutine block and resolve its state, and rethrow only fatal JVM
 * errors. There is also a modulo that never returns a negative value.
 */
package crash.support

import android.text.TextUtils
import android.util.Log

import it.p1_2
import it.y_2

import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException

import app.coroutine.threadcontext.s_2

import rs.d_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.channels.ReceiveChannel

object CoroutineUtils {
    @JvmStatic
    fun appendText(fd: String?, tag: String?, content: String?): Boolean {
        // An empty path or tag, or null content, returns false without opening the file.
        if (TextUtils.isEmpty(fd) || TextUtils.isEmpty(tag) || content == null) return false
        // For tag "java" and content "x" this gives "\n\njava:\nx\n\n".
        val writeContent = "\n\n" + tag + ":\n" + content + "\n\n"
        var raf: RandomAccessFile? = null
        return try {
            // "rws" opens for read and write, creates a missing file, and writes content and
            // metadata synchronously.
            raf = RandomAccessFile(fd, "rws")
            var end: Long = 0
            if (raf.length() > 0) { //ensure append
                var buf = raf.channel.map(FileChannel.MapMode.READ_ONLY, 0, raf.length())
                end = raf.length()
                // Steps back over trailing zero bytes so the text overwrites zero padding; a
                // 100-byte file whose last 40 bytes are zero gives end 60.
                while (end > 0 && buf[end.toInt() - 1].toInt() == 0) {
                    end--
                }
            }
            raf.seek(end)
            raf.write(writeContent.toByteArray(charset("UTF-8")))
            true
        } catch (e: Exception) {
            Log.e("xcrash", "FileManager appendText failed", e)
            false
        } finally {
            try {
                raf?.close()
            } catch (ex: Exception) {
            }
        }
    }

    @JvmStatic
    fun cancelConsumer(consumer: ReceiveChannel<*>, cause: Throwable?) {
        // A null cause passes null, a CancellationException passes as is, and any other cause is
        // wrapped with it attached.
        val exception = cause?.let {
            it as? CancellationException
                ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(it) }
        }
        consumer.cancel(exception)
    }

    @JvmStatic
    fun positiveMod(a: Int, b: Int): Int {
        // Kotlin % keeps the sign of a, so -7 mod 3 gives rem -1, which becomes 2; b of 0 throws
        // ArithmeticException.
        val rem = a % b
        return if (rem < 0) rem + b else rem
    }

    @JvmStatic
    fun <T, R> invokeAndResume(scope: s_2<in T>, receiver: R, block: Function2<R, d_2<T>, Any?>): Any? {
        // A throwable from block is wrapped by y_2 and flows into scope.O like any other result.
        val result = try {
            block.invoke(receiver, scope as d_2<T>)
        } catch (e: Throwable) {
            y_2(e, false, 2)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = scope.O(result)
        // the coroutine still waits for its children
        if (state === p1_2.b) return COROUTINE_SUSPENDED
        // A y_2 state rethrows its stored throwable; any other state is unwrapped by p1_2.a.
        if (state is y_2) throw state.a
        return p1_2.a(state)
    }

    @JvmStatic
    fun rethrowIfFatal(throwable: Throwable) {
        when {
            throwable is VirtualMachineError -> { throw throwable }
            throwable is ThreadDeath -> { throw throwable }
            throwable is LinkageError -> { throw throwable }
        }
    }

    @JvmStatic
    fun <T, V> withUndispatchedContext(
        context: CoroutineContext,
        value: V,
        oldValue: Any?,
        block: Function2<V, d_2<T>, Any?>,
        uCont: d_2<T>
    ): Any? {
        // The thread-context elements of the context are set on this thread for the block and
        // set back in finally, so that pairs up even when block throws.
        val elements = threadContextElements(context)
        val oldStates = elements.map { it.updateThreadContext(context) }
        val blockContext: CoroutineContext = context
        return try {
            block.invoke(value, d_2.of(object : Continuation<T> {
                override val context: CoroutineContext = blockContext

                override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
            }))
        } finally {
            for (i in elements.indices.reversed()) {
                @Suppress("UNCHECKED_CAST")
                (elements[i] as ThreadContextElement<Any?>).restoreThreadContext(context, oldStates[i])
            }
        }
    }

    private fun threadContextElements(context: CoroutineContext): List<ThreadContextElement<*>> =
        context.fold(ArrayList()) { list, element ->
            if (element is ThreadContextElement<*>) list.add(element)
            list
        }
}
