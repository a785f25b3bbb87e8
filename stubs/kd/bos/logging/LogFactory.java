// Stand-in for the workflow platform's log factory, handed on to SLF4J.
package kd.bos.logging;

import org.slf4j.LoggerFactory;

public class LogFactory {
    public static Log getLog(Class<?> clazz) { return new Log(LoggerFactory.getLogger(clazz)); }
}
