// Stand-in for MSA's OAID SDK 1.0.13, which no registry serves: what a vendor's supplier overrides.
package com.bun.supplier;

public interface InnerIdSupplier extends IdSupplier {

    void a(SupplierListener listener);

    boolean a();

    String getAAID();

    String getUDID();

    String getVAID();

    boolean isSupported();

    void shutDown();
}
