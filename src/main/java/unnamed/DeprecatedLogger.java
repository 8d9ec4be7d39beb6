/*
 * Declares a deprecated logger with error and warn messages and a log level.
 */
package unnamed;

@Deprecated
public interface DeprecatedLogger {
	@Deprecated
	void error(String str);

	@Deprecated
	int getLogLevel();

	@Deprecated
	void warn(String str);
}
