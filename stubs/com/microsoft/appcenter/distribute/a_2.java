/* Stand-in for AppCenter Distribute's postpone consumer (obfuscated name distribute.a_2): postpones the update. */
package com.microsoft.appcenter.distribute;

import java.util.function.Consumer;

public class a_2 implements Consumer<Boolean> {
    private final Distribute distribute;

    public a_2(Distribute distribute) {
        this.distribute = distribute;
    }

    @Override
    public void accept(Boolean notified) {
        distribute.postpone();
    }
}
