/*
 * Reports the platform this build targets as the fixed string "forge".
 */
package architectury_inject_legacyfreecam_common_d278a3f2ddd6441ea8b1f5226309712b_9cbebe06fb39c7b2b6af0987c81b26c194adc3a576e064e585bd6600511abd46legacyfreecamcommon200mc1171devjar;

public final class PlatformMethods {
  public static String getCurrentTarget() {
    return "forge";
  }
}
