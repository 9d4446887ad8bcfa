/*
 * Static helpers over one shared logger: callers can test isEnabled before building a message, so
 * no string work is done when FINE is off.
 */
package app.mime;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parser log on java.util.logging, logger "app.mime", at level FINE.
 */
public class MimeTypeLog
{
    private static final Logger LOGGER = Logger.getLogger("app.mime");

    public static boolean isEnabled()
    {
        return LOGGER.isLoggable(Level.FINE);
    }

    public static void log(String message)
    {
        LOGGER.fine(message);
    }
}
