// Stand-in for the MSA OAID SDK's com.bun.supplier.IIdentifierListener.
package com.bun.supplier;

public interface IIdentifierListener {
    void onSupport(boolean isSupport, IdSupplier supplier);
}
