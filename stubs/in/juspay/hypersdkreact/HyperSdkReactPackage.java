/* Stand-in for Juspay's HyperSdkReactPackage, listed by MainApplication.getPackages(): registers no modules here. */
package in.juspay.hypersdkreact;

public class HyperSdkReactPackage implements r8.b0_2 {
}
