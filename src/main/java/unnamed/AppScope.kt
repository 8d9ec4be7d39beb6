package unnamed

/** The application-wide scope that app-level bindings are contributed to. */
abstract class AppScope private constructor()
