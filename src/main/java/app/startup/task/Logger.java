/*
 * log discards the message whether or not enabled is set; isDebugEnabled only reports the flag.
 */
package app.startup.task;

public class Logger {
        public static boolean enabled = true;
        
        public static void log(String message) {
            if (!enabled) return;
        }
        
        public static boolean isDebugEnabled() {
            return enabled;
        }
    }
