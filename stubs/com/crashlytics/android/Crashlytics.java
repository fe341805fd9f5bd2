/* Stand-in for the Crashlytics SDK, which no registry here serves: reports nothing. */
package com.crashlytics.android;

public class Crashlytics {
}
