// Stand-in for the workflow platform's log, handed on to SLF4J.
package kd.bos.logging;

import org.slf4j.Logger;

public class Log {
    private final Logger logger;

    Log(Logger logger) { this.logger = logger; }
    public void info(String msg) { logger.info(msg); }
    public void debug(String format, Object arg) { logger.debug(format, arg); }
}
