/* Stand-in for AppCenter Distribute's ReleaseDetails (obfuscated name distribute.c_2). */
package com.microsoft.appcenter.distribute;

import android.net.Uri;

public class c_2 {
    /** version code */
    public int b;
    /** version name */
    public String c;
    /** size in bytes */
    public long d;
    /** release notes */
    public String e;
    /** release notes URL */
    public Uri f;
    /** download URL */
    public Uri g;
    /** mandatory update */
    public boolean h;
}
