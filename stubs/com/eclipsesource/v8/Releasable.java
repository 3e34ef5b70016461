// Stand-in for J2V8 (com.eclipsesource.j2v8:j2v8): its native V8 library can't load on this JVM,
// so scripts run on Mozilla Rhino (org.mozilla:rhino). Members the app calls only.
package com.eclipsesource.v8;

/** Something holding engine resources until release() is called. */
public interface Releasable {

    void release();
}
