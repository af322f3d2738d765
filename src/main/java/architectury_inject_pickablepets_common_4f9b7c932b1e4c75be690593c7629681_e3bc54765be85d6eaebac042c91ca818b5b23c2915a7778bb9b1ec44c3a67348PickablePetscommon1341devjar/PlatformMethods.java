/*
 * Reports "forge" as the current target platform on every call.
 */
package architectury_inject_pickablepets_common_4f9b7c932b1e4c75be690593c7629681_e3bc54765be85d6eaebac042c91ca818b5b23c2915a7778bb9b1ec44c3a67348PickablePetscommon1341devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
