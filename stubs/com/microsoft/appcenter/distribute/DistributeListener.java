/* Stand-in for AppCenter Distribute's DistributeListener. */
package com.microsoft.appcenter.distribute;

import android.app.Activity;

public interface DistributeListener {
    boolean onReleaseAvailable(Activity activity, c_2 releaseDetails);

    void onNoReleaseAvailable(Activity activity);
}
