/*
 * Keeps a plain-text log named logs.txt in the app cache directory: writeLogs appends to it,
 * readLogs returns its whole content and deleteLogs removes it. Failures are reported through
 * LogSwitch rather than thrown.
 */
package com.eltaza.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class LogsFile {
    private File         fileLog;
    private final String TAG = getClass().getSimpleName();

    /**
     * Package-private, so only classes in this package can create it; the file itself is created
     * lazily on the first write.
     */
    LogsFile(Context context) {
        fileLog = new File(context.getCacheDir(), "logs.txt");
    }

    public void writeLogs(String logs) {
        try {
            if (!fileLog.exists()) {
                boolean ret = fileLog.createNewFile();
                if (!ret) {
                    LogSwitch.e(TAG, "create log file fail!");
                    return;
                }
            }
            // The file is opened in append mode and no separator is added, so callers must include
            // their own line breaks.
            FileOutputStream fos = new FileOutputStream(fileLog, true);
            fos.write(logs.getBytes(StandardCharsets.UTF_8));
            fos.close();
        } catch (Exception e) {
            LogSwitch.e(TAG, e);
        }
    }

    public String readLogs() {
        // Returns null both when the file is missing and when its content is empty or only
        // whitespace.
        String logs = null;
        if (fileLog.exists()) {
            StringBuilder sb = new StringBuilder();
            try {
                FileInputStream fis = new FileInputStream(fileLog);
                InputStreamReader inputStreamReader = new InputStreamReader(fis, StandardCharsets.UTF_8);
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a trailing newline, and the trim below removes the last one
                    // along with any leading whitespace. If reading fails midway, the lines read
                    // so far are still returned.
                    sb.append(line).append("\n");
                }
                reader.close();
                inputStreamReader.close();
                fis.close();
            } catch (Exception e) {
                LogSwitch.e(TAG, "getLogs", e);
            }
            String logsTemp = sb.toString().trim();
            if (logsTemp.length() != 0) {
                logs = logsTemp;
            }
        }
        return logs;
    }

    public void deleteLogs() {
        // A file that does not exist also takes the else branch and is logged as deleted.
        if (fileLog.exists() && !fileLog.delete()) {
            LogSwitch.e(TAG, "delete log file fail!");
        } else {
            LogSwitch.d(TAG, "logs has be deleted!");
        }
    }

}
