/* Stand-in for the ad SDK, which no registry here serves: shows no ads. */
package com.appsflyer.adx.custom;

public class Util {
    public static void initSDK() {
    }
}
