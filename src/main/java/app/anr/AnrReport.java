/*
 * Builds a plain-text ANR report from the process error state, three groups of recorded messages
 * (history, current and pending) and a free-form error string. toString writes a timestamp and the
 * app start and running times, then the error-state block, then each message group through
 * appendMessage, and the error string last. appendMessage reads shared state from the AnrDetector
 * singleton: startUptime for relative times, and the looperMonitor's stack sampler for each
 * message's stack. The detector and its monitor must therefore be set up before a report is
 * rendered.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AnrReport {

    /**
     * May be null; toString then writes only the section markers for the error state.
     */
    public final ActivityManager.ProcessErrorStateInfo errorState;
    /**
     * The message lists may be null, and toString then skips that group; numbering restarts at 0
     * in each group.
     */
    public final List<MessageRecord> history;
    public final MessageRecord current;
    public final List<MessageRecord> pending;
    /**
     * Written after the "anr error end" marker as the report's last text; a null value is appended
     * as "null" by StringBuffer.
     */
    public final String anrError;

    /**
     * The raw lists are stored as given, not copied, so later changes to the caller's lists appear
     * in the rendered report.
     */
    public AnrReport(ActivityManager.ProcessErrorStateInfo errorState, List history, MessageRecord current, List pending, String anrError) {
        this.errorState = errorState;
        this.history = history;
        this.current = current;
        this.pending = pending;
        this.anrError = anrError;
    }

    /**
     * Writes one record as a summary line, an optional extra line, an optional stack block and a
     * blank line; a null message writes nothing, which leaves the current-message section empty.
     */
    public final void appendMessage(StringBuffer sb, MessageRecord message, int index) {
        if (message == null) {
            return;
        }

        // The "when" field is printed relative to the detector's startUptime, on the same clock:
        // when=15000 with startUptime=12000 prints "when: 3000".
        sb.append("#").append(index)
                .append(" cpuTime: " + message.cpuTime)
                .append(" count: " + message.count)
                .append(" delay: " + message.delay)
                .append(" when: " + (message.when - AnrDetector.getInstance().startUptime))
                .append(" type: " + message.messageType.toString())
                .append(" what: " + message.what)
                .append(" " + message.arg1)
                .append(" " + message.arg2);


        // Only SYSTEM messages get a symbolic name; unknown codes fall back to the number, so
        // what=999 shows "999" both after "what:" and here.
        if (message.messageType == MessageRecord.MessageType.SYSTEM) {
            sb.append(" ");
            // Message codes of the framework's main thread handler
            switch (message.what) {
                case 110:
                    sb.append("BIND_APPLICATION");
                    break;
                case 111:
                    sb.append("EXIT_APPLICATION");
                    break;
                case 113:
                    sb.append("RECEIVER");
                    break;
                case 114:
                    sb.append("CREATE_SERVICE");
                    break;
                case 115:
                    sb.append("SERVICE_ARGS");
                    break;
                case 116:
                    sb.append("STOP_SERVICE");
                    break;
                case 118:
                    sb.append("CONFIGURATION_CHANGED");
                    break;
                case 119:
                    sb.append("CLEAN_UP_CONTEXT");
                    break;
                case 120:
                    sb.append("GC_WHEN_IDLE");
                    break;
                case 121:
                    sb.append("BIND_SERVICE");
                    break;
                case 122:
                    sb.append("UNBIND_SERVICE");
                    break;
                case 123:
                    sb.append("DUMP_SERVICE");
                    break;
                case 124:
                    sb.append("LOW_MEMORY");
                    break;
                case 127:
                    sb.append("PROFILER_CONTROL");
                    break;
                case 128:
                    sb.append("CREATE_BACKUP_AGENT");
                    break;
                case 129:
                    sb.append("DESTROY_BACKUP_AGENT");
                    break;
                case 130:
                    sb.append("SUICIDE");
                    break;
                case 131:
                    sb.append("REMOVE_PROVIDER");
                    break;
                case 132:
                    sb.append("ENABLE_JIT");
                    break;
                case 133:
                    sb.append("DISPATCH_PACKAGE_BROADCAST");
                    break;
                case 134:
                    sb.append("SCHEDULE_CRASH");
                    break;
                case 135:
                    sb.append("DUMP_HEAP");
                    break;
                case 136:
                    sb.append("DUMP_ACTIVITY");
                    break;
                case 137:
                    sb.append("SLEEPING");
                    break;
                case 138:
                    sb.append("SET_CORE_SETTINGS");
                    break;
                case 139:
                    sb.append("UPDATE_PACKAGE_COMPATIBILITY_INFO");
                    break;
                case 141:
                    sb.append("DUMP_PROVIDER");
                    break;
                case 142:
                    sb.append("UNSTABLE_PROVIDER_DIED");
                    break;
                case 143:
                    sb.append("REQUEST_ASSIST_CONTEXT_EXTRAS");
                    break;
                case 144:
                    sb.append("TRANSLUCENT_CONVERSION_COMPLETE");
                    break;
                case 145:
                    sb.append("INSTALL_PROVIDER");
                    break;
                case 146:
                    sb.append("ON_NEW_ACTIVITY_OPTIONS");
                    break;
                case 149:
                    sb.append("ENTER_ANIMATION_COMPLETE");
                    break;
                case 154:
                    sb.append("LOCAL_VOICE_INTERACTION_STARTED");
                    break;
                case 155:
                    sb.append("ATTACH_AGENT");
                    break;
                case 156:
                    sb.append("APPLICATION_INFO_CHANGED");
                    break;
                case 158:
                    sb.append("RUN_ISOLATED_ENTRY_POINT");
                    break;
                case 159:
                    sb.append("EXECUTE_TRANSACTION");
                    break;
                case 160:
                    sb.append("RELAUNCH_ACTIVITY");
                    break;
                default:
                    sb.append(Integer.toString(message.what));
                    break;
            }
        }

        // The key is printed as the id, and the newline ends the summary line.
        sb.append(" id: " + message.key)
                .append('\n');

        // The extra line appears only when extra is non-null.
        if (message.extra != null) {
            sb.append(" extra: " + message.extra)
                    .append('\n');
        }

        // requireNonNull throws if the detector has no monitor yet, which aborts rendering the
        // whole report.
        LooperMonitor monitor = AnrDetector.getInstance().looperMonitor;
        Objects.requireNonNull(monitor);
        // The sampler's stacks are looked up by the monitor's key for this record; no entry means
        // no stack block is written.
        List<String> stack = monitor.stackSampler.stacksByKey.get(monitor.buildRecordKey(message));
        if (stack != null) {
            sb.append(" stack: ").append('\n');
            // The entries are appended back to back, and this loop adds no separator between them.
            for (int i = 0; i < stack.size(); i++) {
                sb.append(stack.get(i));
            }
        }
        // A blank line separates consecutive records.
        sb.append('\n');
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        // This is the time the report is rendered, not the time the ANR was detected.
        sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date())).append('\n');
        sb.append("app start_time: ").append(AnrDetector.getInstance().startTime).append("  ").append(AnrDetector.getInstance().startUptime).append('\n');
        // Running time is the current uptime minus startUptime in milliseconds; an uptime of 50000
        // with startUptime 20000 prints 30000.
        sb.append("app running_time:").append(SystemClock.uptimeMillis() - AnrDetector.getInstance().startUptime).append('\n');
        sb.append(" ---------- ").append("ErrorStateInfo").append(" ---------- ").append('\n');
        if (errorState != null) {
            sb.append(errorState.pid).append(" ").append(errorState.processName).append('\n')
                    .append(errorState.shortMsg).append('\n')
                    .append(errorState.longMsg).append('\n')
                    .append("condition:").append(errorState.condition).append('\n')
                    .append("tag:").append(errorState.tag).append('\n')
                    .append("stackTrace:").append(errorState.stackTrace).append('\n');
        }
        sb.append(" ---------- ").append("ErrorStateInfo end").append(" ---------- ").append('\n');

        sb.append(" ---------- ").append("history messages").append(" ---------- ").append('\n');
        if (history != null) {
            for (int i = 0; i < history.size(); i++) {
                appendMessage(sb, history.get(i), i);
            }
        }

        sb.append(" ---------- ").append("current message").append(" ---------- ").append('\n');
        // The current message is always numbered 0.
        appendMessage(sb, current, 0);

        sb.append(" ---------- ").append("pending message").append(" ---------- ").append('\n');
        if (pending != null) {
            for (int i = 0; i < pending.size(); i++) {
                appendMessage(sb, pending.get(i), i);
            }
        }
        sb.append(" ---------- ").append("message end").append(" ---------- ").append('\n');

        // The two markers are written back to back, so the error text follows the end marker
        // rather than sitting between them.
        sb.append(" ---------- ").append("anr error").append(" ---------- ").append('\n');
        sb.append(" ---------- ").append("anr error end").append(" ---------- ").append('\n');

        sb.append(anrError);
        return sb.toString();
    }
}
