// Stand-in for MSA's OAID SDK 1.0.13, which no registry serves.
package com.bun.supplier;

public interface IdSupplier {

    String getOAID();
}
