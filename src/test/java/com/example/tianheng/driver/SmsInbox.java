/*
 * Copies everything written to System.out from open() onward into one shared buffer, and lets a
 * test pull out the latest six-digit code logged for a phone. open() must run before the code is
 * sent, because only bytes written after the Tee is installed are kept. The buffer is never
 * cleared and is shared by all tests in the run, so code() scans all of it and keeps the last
 * match.
 */
package com.example.tianheng.driver;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the SMS codes the server stand-in prints on the console, as a phone would receive them. */
final class SmsInbox {

    /**
     * Every Tee writes here and code() reads it, all under a lock on this object, so a read never
     * sees a half-written line.
     */
    private static final ByteArrayOutputStream seen = new ByteArrayOutputStream();

    private SmsInbox() {
    }

    /** Starts copying the console; call before the code is asked for. */
    static synchronized void open() {
        // A second call would wrap the Tee in another Tee and record every byte twice, so open()
        // stays a one-time install.
        if (System.out instanceof Tee) {
            return;
        }
        System.setOut(new Tee(System.out));
    }

    /** The last code sent to the phone. */
    static String code(String phone) {
        // A console line such as "[sms] code for 13600136000: 123456" matches here and yields
        // 123456.
        Pattern p = Pattern.compile("\\[sms\\] code for " + phone + ": (\\d{6})");
        String code = null;
        synchronized (seen) {
            Matcher m = p.matcher(new String(seen.toByteArray(), StandardCharsets.UTF_8));
            // Loops to the last match so that a code sent again for the same phone wins over an
            // earlier one.
            while (m.find()) {
                code = m.group(1);
            }
        }
        if (code == null) {
            throw new AssertionError("no code was sent to " + phone);
        }
        return code;
    }

    private static final class Tee extends PrintStream {
        Tee(final PrintStream out) {
            // Each byte goes to the real console first and then into seen, so the output still
            // shows while it is recorded.
            super(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (seen) {
                        seen.write(b);
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (seen) {
                        seen.write(b, off, len);
                    }
                }
            }, true);
        }
    }
}
