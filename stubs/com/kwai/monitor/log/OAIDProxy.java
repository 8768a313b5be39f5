// Stand-in for Kuaishou's ad-attribution SDK (com.kwai.monitor.log), which no registry serves.
package com.kwai.monitor.log;

public interface OAIDProxy {

    String getOAID();
}
