/*
 * Id accessors plus a creationComplete hook that XML2Forms calls after a build.
 */
package com.jaltatec.form.base;

public interface IComponent {

    String getID();

    void setID(String _id);

    void creationComplete();
}
