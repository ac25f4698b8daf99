// Stand-in for the MSA OAID SDK's com.bun.supplier.IdSupplier (native; not on Maven Central).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
