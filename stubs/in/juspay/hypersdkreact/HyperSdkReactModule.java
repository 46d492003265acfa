/* Stand-in for Juspay's HyperSdkReactModule: the permission results it is handed (no payment SDK here). */
package in.juspay.hypersdkreact;

public class HyperSdkReactModule {
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
