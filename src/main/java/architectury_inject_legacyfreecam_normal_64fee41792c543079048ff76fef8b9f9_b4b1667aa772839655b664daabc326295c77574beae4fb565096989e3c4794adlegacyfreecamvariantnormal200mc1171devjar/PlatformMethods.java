/*
 * Reports the platform for this variant, returning "forge" just as the common build does.
 */
package architectury_inject_legacyfreecam_normal_64fee41792c543079048ff76fef8b9f9_b4b1667aa772839655b664daabc326295c77574beae4fb565096989e3c4794adlegacyfreecamvariantnormal200mc1171devjar;

public final class PlatformMethods {
  public static String getCurrentTarget() {
    return "forge";
  }
}
