package unnamed

/**
 * The properties of an application.
 */
internal data class ApplicationInfo(
  /**
   * The application's Id
   */
  val appId: String,

  /**
   * The device model running the application
   */
  val deviceModel: String?,

  /**
   * Version of the sessions SDK
   */
  val sessionSdkVersion: String = "2.0.7",

  /**
   * Operating System version string
   */
  val osVersion: String?,

  /**
   * The log environment this application uses
   */
  val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD,

  val androidAppInfo: AndroidAppInfo
) {

  /**
   * Replaces the generated data-class toString, so a property added to the constructor shows up
   * here only if it is listed by hand.
   */
  override fun toString(): String {
    return "ApplicationInfo(appId=$appId, " +
      "deviceModel=$deviceModel, " +
      "sessionSdkVersion=$sessionSdkVersion, " +
      "osVersion=$osVersion, " +
      "logEnvironment=$logEnvironment, " +
      "androidAppInfo=$androidAppInfo)"
  }
}
