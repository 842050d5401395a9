/*
 * Stand-in for the ad SDK (an ad service, not rebuilt): the settings that its ad loaders share. A load without a
 * position id fails through onLoadFail, as the service knows no such ad; any other succeeds.
 */
package com.kc.openset.ad;

import android.app.Activity;
import android.text.TextUtils;

public abstract class OSETAdRequest<T extends OSETAdRequest<T>> {
    public static final String NO_POS_ID_CODE = "-1";
    public static final String NO_POS_ID_MESSAGE = "posId is empty";

    protected Activity context;
    protected String posId;
    protected String userId;

    public T setContext(Activity context) {
        this.context = context;
        return self();
    }

    public T setPosId(String posId) {
        this.posId = posId;
        return self();
    }

    public T setUserId(String userId) {
        this.userId = userId;
        return self();
    }

    protected boolean hasPosId() {
        return !TextUtils.isEmpty(posId);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
