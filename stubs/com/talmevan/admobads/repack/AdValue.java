// Stand-in for the ads SDK (an ad service that cannot be had here): plain, only what the components call.
package com.talmevan.admobads.repack;

public final class AdValue {
    public final String currencyCode;
    public final int precisionType;
    public final long valueMicros;

    AdValue(String currencyCode, int precisionType, long valueMicros) {
        this.currencyCode = currencyCode;
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }
}
