/*
 * Appends timestamped text lines to a logs.txt file in the app's external cache directory, through
 * the shared LogWriter reached as AppLogger.logWriter. Each writeLog call opens the file, writes
 * one line and closes it again, so callers need no setup and no particular order of calls. Any
 * failure while writing goes back to the caller unchanged.
 */
package caltatro.petroldiesel.fuelprice.syncAdapter;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
    /**
     * Holds no state, so every caller can share this one instance.
     */
    public static final LogWriter logWriter = new LogWriter(null);

    public static final class LogWriter {
        private LogWriter() {
        }

        /**
         * Lets AppLogger build logWriter. The marker argument is ignored.
         */
        public /* synthetic */ LogWriter(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @SuppressLint({"SimpleDateFormat"})
        private final String currentTimestamp() {
            // The hh pattern with the a marker gives a 12-hour clock with AM/PM, and it stops at
            // minutes, so lines written within the same minute carry the same timestamp. No locale
            // is given, so the device default locale and time zone apply.
            String timestamp = new SimpleDateFormat("yyyy-MM-dd hh:mm a").format(new Date());
            Intrinsics.checkExpressionValueIsNotNull(timestamp, "SimpleDateFormat(\"yyyy-M… hh:mm a\").format(Date())");
            return timestamp;
        }

        public final void writeLog(Context context, String log) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(log, "log");
            try {
                File externalCacheDir = context.getExternalCacheDir();
                File file = new File(Intrinsics.stringPlus(externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null, "/logs.txt"));
                if (!file.exists()) {
                    file.createNewFile();
                }
                // The true flag opens the file in append mode, so earlier lines are kept and each
                // call adds one line at the end.
                FileWriter fileWriter = new FileWriter(file, true);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                // A call such as writeLog(ctx, "onPerformSync") writes "Log==>>onPerformSync
                // Time_Date ===>>" followed by the timestamp and a newline.
                bufferedWriter.write("Log==>>" + log + " Time_Date ===>>" + currentTimestamp() + "\n");
                // Closing the buffered writer flushes the line to the file.
                bufferedWriter.close();
                fileWriter.close();
            } catch (Throwable throwable) {
                // Any Throwable, including a checked IOException, reaches the caller with its
                // original type, even though writeLog declares no exceptions.
                throw rethrow(throwable);
            }
        }

        // Rethrows checked I/O exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T is erased, so the original throwable is thrown as it is. The
            // RuntimeException return type only exists so that callers can write throw
            // rethrow(...).
            throw (T) thrown;
        }
    }
}
