/*
 * Lazily created singleton holding the latest release map, written by DistListener and read by
 * DistributeModule.checkForUpdate; the map is static, so it is shared regardless of instance and
 * stays null until a release arrives.
 */
package com.cytaria.helper;

import com.facebook.react.bridge.WritableMap;

public class UpdatePackageDetail {

    private static UpdatePackageDetail updatePackageDetail;
    private static WritableMap updateInfo;
    
    private UpdatePackageDetail() {
    }

    public static UpdatePackageDetail getInstance() {
        if (updatePackageDetail == null) {
            updatePackageDetail = new UpdatePackageDetail();
        }
        return updatePackageDetail;
    }

    public WritableMap getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(WritableMap updateInfo) {
        UpdatePackageDetail.updateInfo = updateInfo;
    }
}
